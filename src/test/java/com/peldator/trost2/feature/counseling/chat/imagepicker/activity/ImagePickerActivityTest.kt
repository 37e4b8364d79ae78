/*
 * Checks the image picker against a fake media provider registered under MediaStore.AUTHORITY,
 * which answers every query with the same two camera photos. One test touches a grid cell,
 * confirms the viewer is launched and opens at that position, then checks the first photo's box
 * and presses select. It reads the chosen images back from the activity result. The other test
 * answers the photo-access permission request with every permission granted. It then checks that
 * the album strip and the grid's spacing are not added twice.
 */
package com.peldator.trost2.feature.counseling.chat.imagepicker.activity

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.peldator.trost2.R
import gallery.image.ImageFile
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.idleUntil
import testsupport.touch

/** The chat's image picker: the device's photos are listed, a touched photo opens its viewer, and the photo whose check is touched goes back to the room. */
@RunWith(RobolectricTestRunner::class)
class ImagePickerActivityTest {

    @get:Rule val isolation = Isolation()

    /** The device's photo library: two photos in the camera album. */
    class Photos : ContentProvider() {
        // Returning true marks the provider as loaded, so queries reach it.
        override fun onCreate() = true
        // Ignores the uri, projection, selection, arguments and sort order, so every query gets
        // these same rows with only the path, album name and date-taken columns.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN)).apply {
                // The grid shows sky.jpg at position 0 and sea.jpg at position 1, which the final
                // assert of the first test relies on.
                addRow(arrayOf<Any>("/sdcard/DCIM/Camera/sky.jpg", "Camera", 2L))
                addRow(arrayOf<Any>("/sdcard/DCIM/Camera/sea.jpg", "Camera", 1L))
            }
        // The write operations change nothing and report zero rows.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun aPhotoIsViewedThenChosenForTheRoom() {
        // Registered before the launch so the activity's first media query already reaches it.
        Robolectric.setupContentProvider(Photos::class.java, MediaStore.AUTHORITY)
        val activity = isolation.start(ImagePickerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity::class.java))
        val grid = activity.findViewById<RecyclerView>(R.id.rv_images)
        // Waits until the second cell is bound, which also shows the loaded photos reached the
        // adapter.
        idleUntil { grid.findViewHolderForAdapterPosition(1) != null }

        touch(grid.findViewHolderForAdapterPosition(1)!!.itemView)
        // nextStartedActivity hands back the recorded launch intent, which is then used to start
        // the viewer for real.
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(PickerImageViewerActivity::class.java.name, viewer.component?.className)
        val shown = isolation.start(PickerImageViewerActivity::class.java, viewer)
        // The viewer opens on index 1, the photo that was touched.
        assertEquals(1, shown.findViewById<ViewPager>(R.id.vp_image).currentItem)

        // Touching the check box rather than the cell marks photo 0 as chosen without opening the
        // viewer.
        touch(grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.cb_selected))
        touch(activity.findViewById(R.id.btnSelect))
        shadowOf(Looper.getMainLooper()).idle()

        // The picker reports its own request code as the result code.
        assertEquals(ImagePickerActivity.IMAGE_PICKER_REQUEST_CODE, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        val chosen = shadowOf(activity).resultIntent.getParcelableArrayListExtra<ImageFile>("images")!!
        assertEquals(listOf("/sdcard/DCIM/Camera/sky.jpg"), chosen.map { it.uri.path })
    }

    @Test
    fun theAccessAnswerListsTheAlbumsAgainOnce() {
        Robolectric.setupContentProvider(Photos::class.java, MediaStore.AUTHORITY)
        val activity = isolation.start(ImagePickerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity::class.java))

        touch(activity.findViewById(R.id.tvSetPhotoAccessLimit))
        val request = shadowOf(activity).lastRequestedPermission
        @Suppress("DEPRECATION") // the answer as the system gives it: all granted
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        shadowOf(Looper.getMainLooper()).idle()

        // All photos and the camera album, each listed once; the grid spaced once.
        assertEquals(2, activity.findViewById<LinearLayout>(R.id.container_albums).childCount)
        // A second spacing decoration would show here as a count of 2.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rv_images).itemDecorationCount)
    }
}
