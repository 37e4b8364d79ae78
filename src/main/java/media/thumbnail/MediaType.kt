/*
 * Picks which kind of view should render a thumbnail URL.
 */
package media.thumbnail

import android.webkit.MimeTypeMap

enum class MediaType {
    IMAGE, LOTTIE, GRADIENT;

    companion object {
        private fun isImageUrl(url: String): Boolean {
            val extension = url.substringAfterLast('.', "").lowercase()
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            return mimeType?.startsWith("image/") == true
        }

        /**
         * Checks run in order, and URLs that match nothing fall back to IMAGE; "#FF0000" has no
         * dot, so its extension is empty, it has no MIME type, and it reaches GRADIENT.
         */
        fun from(url: String): MediaType {
            return when {
                isImageUrl(url) -> IMAGE
                url.endsWith("json") -> LOTTIE
                url.startsWith("#") -> GRADIENT
                else -> IMAGE
            }
        }
    }
}
