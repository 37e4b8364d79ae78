/*
 * Holds an album name, its cover image URI and the images it contains.
 */
package gallery

import android.net.Uri
import gallery.image.ImageFile

data class Album(val key: String, val uri: Uri, val value: List<ImageFile>)
