/*
 * One guide chat message, a thumbnail string paired with its text.
 */
package app.emotion

import com.google.gson.annotations.SerializedName

data class EmotionRecordGuideChatItem(
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("message")
    val message: String
)
