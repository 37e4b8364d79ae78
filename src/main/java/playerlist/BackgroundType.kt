/*
 * Maps a background string to a rendering kind that SoundPlayerViewHolder uses to choose how to
 * draw a row's background.
 */
package playerlist

import android.webkit.MimeTypeMap

enum class BackgroundType {
    DEFAULT,
    GRADIENT,
    LOTTIE,
    IMAGE;

    companion object {
        /**
         * The checks run in order, so a leading '#' wins over a 'json' ending. For example,
         * "#a.json" gives GRADIENT, and anything unmatched gives DEFAULT.
         */
        fun from(background: String): BackgroundType {
            return when {
                background.startsWith("#") -> GRADIENT
                background.endsWith("json") -> LOTTIE
                isImageUrl(background) -> IMAGE
                else -> DEFAULT
            }
        }

        private fun isImageUrl(url: String): Boolean {
            // A string with no dot yields an empty extension, which finds no MIME type and so
            // returns false.
            val extension = url.substringAfterLast('.', "").lowercase()
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            return mimeType?.startsWith("image/") == true
        }
    }
}
