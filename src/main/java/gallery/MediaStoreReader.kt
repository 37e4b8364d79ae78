/*
 * Queries the external image collection through the content resolver, newest first by date taken,
 * and groups the rows into albums. getMedia sets the shared column-name fields before it reads any
 * rows. toMediaItem reads albumNameColumn, so it only works after getMedia has set that field. The
 * result puts one album holding every image first, followed by one album per bucket name in
 * case-insensitive order.
 */
package gallery

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import gallery.image.ImageFile
import java.io.File

class MediaStoreReader {

    companion object {
        /**
         * Ignores case, so "apple" sorts before "Banana". Because names differing only in case
         * compare as equal, the sorted map merges them under the first key it meets.
         */
        private object AlbumNameComparator : Comparator<String> {
            override fun compare(albumName1: String, albumName2: String): Int {
                return albumName1.compareTo(albumName2, true)
            }
        }

        /**
         * The cover is the group's first image, which is the newest because rows arrive in
         * date-taken descending order. groupByTo never creates an empty group, so index 0 always
         * exists.
         */
        private fun toAlbum(entry: Map.Entry<String, List<ImageFile>>): Album =
            Album(entry.key, entry.value[0].uri, entry.value)

        /**
         * Turns the row's file path into a file URI. A row with a null bucket name yields null and
         * is skipped by the caller's mapNotNull.
         */
        internal fun toMediaItem(cursor: Cursor): ImageFile? {
            val album =
                cursor.getString(cursor.getColumnIndex(albumNameColumn))
            val imagePath =
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))

            val imageUri = Uri.fromFile(File(imagePath))

            return if (album == null) null
            else ImageFile(imageUri, album)
        }

        @Suppress("BlockingMethodInNonBlockingContext")
        internal suspend fun getMedia(context: Context): List<Album> {
            try {
                val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                dateTakenColumn = MediaStore.Images.ImageColumns.DATE_TAKEN
                albumNameColumn = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
                val sortOrder = "$dateTakenColumn DESC"
                val projection = arrayOf(
                    MediaStore.Images.ImageColumns.DATA,
                    albumNameColumn,
                    dateTakenColumn
                )

                val cursor = context.contentResolver.query(
                    collection,
                    projection,
                    null,
                    null,
                    sortOrder
                )

                // A null cursor gives an empty list, and use closes the cursor afterwards.
                // generateSequence hands back the same cursor on each step, which works because
                // mapNotNull reads the current row before the next moveToNext.
                return cursor?.use {
                    val mediaItems = generateSequence {
                        if (cursor.moveToNext()) cursor else null
                    }.mapNotNull {
                        toMediaItem(cursor = it)
                    }.toList()

                    val newAlbumsMap = mediaItems
                        .asSequence()
                        .groupByTo(
                            destination = sortedMapOf(AlbumNameComparator),
                            keySelector = ImageFile::album
                        )

                    val newAlbums = newAlbumsMap.map(::toAlbum).toList()

                    // The newest image is the cover of the all-photos album. Uri.EMPTY is used
                    // when no image was found.
                    val allItems: ImageFile =
                        if (mediaItems.size > 0) {
                            mediaItems[0]
                        } else
                            ImageFile(Uri.EMPTY, "모든 사진")

                    // The album holding every image comes first, ahead of the per-bucket albums.
                    val newAllAlbum = Album("모든 사진", allItems.uri, mediaItems)
                    val updatingAlbums = mutableListOf(newAllAlbum)

                    updatingAlbums.addAll(newAlbums)

                    updatingAlbums

                } ?: listOf()

            } catch (e: Exception) {
                // Any failure, including one from the query itself, is printed and then rethrown
                // as a plain IllegalStateException.
                e.printStackTrace()
                throw IllegalStateException()
            }
        }

        private lateinit var albumNameColumn: String
        private lateinit var dateTakenColumn: String
    }
}
