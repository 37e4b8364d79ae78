package util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * The file path behind an image's uri: a file uri's own path, or the media store's data column
 * for a content uri; the uri's text where the store names no file.
 */
object PathUtil {
    fun getRealPath(context: Context, uri: Uri): String {
        if (uri.scheme == null || uri.scheme == "file") return uri.path ?: uri.toString()
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(0)?.let { return it }
            }
        }
        return uri.toString()
    }
}
