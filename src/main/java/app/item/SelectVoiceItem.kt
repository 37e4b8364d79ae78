/*
 * Mutable record of two entries; only the second entry's title, content and image URL may be null.
 */
package app.item

data class SelectVoiceItem(
    var title1: String,
    var content1: String,
    var imageUrl1: String,
    var btnIndex1: Int,
    var title2: String?,  // Nullable String
    var content2: String?,
    var imageUrl2: String?,
    var btnIndex2: Int
)
