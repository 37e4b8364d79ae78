/*
 * Lets the user pick images from the device's media store and returns them to the caller. onCreate
 * reads all albums, shows the first album's images in a four-column grid, fills an album bottom
 * sheet and wires the buttons. The selection lives in two places: in the adapter, and in the
 * selected flag on each ImageFile of currentImages. The adapter's callback keeps the two in step,
 * and the select button reads the flags. Tapping an image opens PickerImageViewerActivity on a
 * window of nearby images. The access-limit link asks for media permissions again, and the result
 * reloads everything.
 */
package com.peldator.trost2.feature.counseling.chat.imagepicker.activity

import picker.adapter.ImagePickerAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.ActivityImagePickerBinding
import com.peldator.trost2.AppColors
import app.json.ext.toArrayList
import gallery.Album
import gallery.MediaStoreReader
import app.helper.AppUtils
import gallery.image.ImageFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import picker.ChatRoomActionListener
import picker.GridSpacingItemDecoration
import app.res.LayoutIds
import app.res.StringIds
import app.res.ViewIds

class ImagePickerActivity : ImagePickerActivityBase(), ChatRoomActionListener {

    private var _binding: ActivityImagePickerBinding? = null

    // Album clicks are ignored while the album bottom sheet is collapsed
    private var albumMenuClosed: Boolean = true
    /**
     * The list shown in the grid, whose selected flags count as the selection; it must be set
     * before clearSelection runs, because reading an unset lateinit throws.
     */
    private lateinit var currentImages: List<ImageFile>

    /**
     * Replaced on every album switch or reload; clearSelection checks isInitialized because the
     * first setupImageAdapter call runs before any adapter exists.
     */
    private lateinit var mAdapter: ImagePickerAdapter

    private val binding: ActivityImagePickerBinding
        get() = _binding!!

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires; results go to onPermissionResult.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions -> onPermissionResult(this, permissions) }

    /**
     * Blocks the calling thread until MediaStoreReader has read every album on the IO dispatcher,
     * then returns the albums in a new list.
     */
    private fun loadLocalImages(): List<Album> = ArrayList<Album>().apply {
        runBlocking(Dispatchers.IO) {
            addAll(MediaStoreReader.getMedia(this@ImagePickerActivity))
        }
    }

    private fun setupImageAdapter(images: List<ImageFile>) {
        // Clears the flags on whatever currentImages holds at this point: the previous album's
        // list on an album switch, or the freshly loaded list when called from loadAndShowImages.
        clearSelection()
        currentImages = images
        mAdapter = ImagePickerAdapter(
            this,
            images,
            MAX_SELECT_COUNT,
            object : SelectionListener {
                // Receives the adapter's full selection; contains relies on ImageFile equality to
                // mark each image of currentImages as selected or not, and getCountOfSelected then
                // counts those flags.
                override fun onChangedSelect(selectedImages: List<ImageFile>) {
                    currentImages.forEach {
                        it.selected = selectedImages.contains(it)
                    }
                    // The button text uses c_999999 when nothing is selected and c_151515 once at
                    // least one image is.
                    val colorResId =
                        if (selectedImages.isEmpty())
                            AppColors.c_999999
                        else
                            AppColors.c_151515

                    binding.btnSelect.setTextColor(
                        ContextCompat.getColor(
                            this@ImagePickerActivity,
                            colorResId
                        )
                    )
                    // Shows the count from the flags just set against MAX_SELECT_COUNT, for
                    // example 3 and 10 after three picks.
                    binding.btnSelect.text = getString(
                        StringIds.image_picker_selected_photo_number,
                        getCountOfSelected(),
                        MAX_SELECT_COUNT
                    )
                }

                override fun onClickImage(images: List<ImageFile>, position: Int, targetView: View) {
                    // The viewer gets at most 30 neighbouring images, including the tapped one,
                    // which it then finds again in that list.
                    val subImages = getImagesAroundPosition(images, position)
                    val intent = Intent(this@ImagePickerActivity, PickerImageViewerActivity::class.java)
                    // The keys "images" and "item" must match the ones PickerImageViewerActivity
                    // reads in its onCreate.
                    intent.putParcelableArrayListExtra("images", subImages.toArrayList())
                    intent.putExtra("item", images[position])
                    startActivity(intent)
                }

                // Called by the adapter when a pick would pass the limit; the only response is a
                // toast naming the limit.
                override fun onMaxSelected() {
                    val message = getString(
                        StringIds.image_picker_max_image_count_message,
                        MAX_SELECT_COUNT
                    )
                    Toast.makeText(this@ImagePickerActivity, message, Toast.LENGTH_SHORT).show()
                }
            },
        )
        binding.rvImages.adapter = mAdapter
    }

    // Up to 30 images around the clicked position are handed to the viewer
    private fun getImagesAroundPosition(images: List<ImageFile>, position: Int): List<ImageFile> {
        // Near the start, the window is the first 30 images, or all of them if there are fewer:
        // position 5 in 20 images gives indices 0 to 19.
        return if (position < 15) {
            images.subList(0, if (images.size > 30) 30 else images.size)
        } else {
            // Otherwise the window is 15 images before the position and up to 14 after it, cut at
            // the end: position 40 in 100 images gives 25 to 54, and position 40 in 45 images
            // gives 25 to 44.
            images.subList(position - 15, minOf(position + 15, images.size))
        }
    }

    private fun clearSelection() {
        currentImages.forEach { it.selected = false }
        if (::mAdapter.isInitialized) {
            // Also resets the adapter's own selection so it matches the cleared flags.
            mAdapter.clearSelectedImage()
        }
    }

    private fun setupAlbumMenu(albums: List<Album>) {
        // Each row shows a Glide thumbnail from album.uri and a label of key and count, so an
        // album with key K and 12 images reads K (12).
        val addAlbumView: (Album) -> Unit = { album ->
            val view = layoutInflater.inflate(LayoutIds.item_albums, null)
            view.layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            val iv = view.findViewById<ImageView>(ViewIds.iv_representative)
            Glide.with(view).load(album.uri).into(iv)
            val tv = view.findViewById<TextView>(ViewIds.tv_name)
            tv.text = "${album.key} (${album.value.size})"
            view.setOnClickListener { onAlbumClick(this, album, it) }
            binding.containerAlbums.addView(view)
        }

        // A permission result builds the menu again, so the rows of the earlier load go first.
        binding.containerAlbums.removeAllViews()
        albums.forEach(addAlbumView)

        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bsMenus)
        // Replaces any earlier callback, so repeated setupAlbumMenu calls still leave only one.
        bottomSheetBehavior.setBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Only the collapsed state closes the menu; expanded and every other state,
                    // such as dragging or settling, leave album clicks enabled.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        albumMenuClosed = false
                    } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        albumMenuClosed = true
                    } else {
                        albumMenuClosed = false
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            }
        )
    }

    /**
     * Whatever is granted, the launcher's result reaches onPermissionResult.
     */
    private fun requestMediaPermissions() {
        permissionLauncher.launch(getMediaPermissionsOver14())
    }

    private fun setupListeners() {
        binding.btnSelect.setOnClickListener { onSelectButtonClick(this, it) }
        // Sets the starting label with zero selected; onChangedSelect keeps it current after that.
        binding.btnSelect.text = getString(
            StringIds.image_picker_selected_photo_number,
            0, MAX_SELECT_COUNT
        )
        binding.btnBack.setOnClickListener { onBackClick(this, it) }
        binding.tvSetPhotoAccessLimit.setOnClickListener { onSetAccessLimitClick(this, it) }
    }

    private fun updatePhotoAccessLimitGuide() {
        // The guide shows only on Android 14 (API 34) and later, and only while isAllImageGranted
        // returns false.
        val isGuideRequired = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !isAllImageGranted(this)
        binding.groupPhotoAccessLimitGuide.isVisible = isGuideRequired
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before anything below reads binding, whose getter throws on
        // null.
        _binding = ActivityImagePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadAndShowImages()
        setupListeners()
        updatePhotoAccessLimitGuide()
    }

    private fun loadAndShowImages() {
        val albums = loadLocalImages()
        // Sets a new four-column layout manager on each call, so a reload also resets the grid's
        // layout.
        binding.rvImages.layoutManager = GridLayoutManager(this, 4)
        // Spaced once: a permission result loads the images again into the same grid.
        if (binding.rvImages.itemDecorationCount == 0)
            binding.rvImages.addItemDecoration(GridSpacingItemDecoration(itemSpacing))
        // Shows the first album; this needs MediaStoreReader to return at least one album, since
        // albums[0] throws on an empty list.
        currentImages = albums[0].value
        setupImageAdapter(currentImages)
        // Rebuilds the album rows from the same load, so the menu and the grid come from one media
        // read.
        setupAlbumMenu(albums)
    }

    /**
     * Implemented once per adapter inside setupImageAdapter; the adapter calls it on selection
     * changes, on image taps and when the limit is reached.
     */
    interface SelectionListener {
        fun onMaxSelected()
        fun onChangedSelect(selectedImages: List<ImageFile>)
        fun onClickImage(images: List<ImageFile>, position: Int, targetView: View)
    }

    /**
     * Counts the flags on currentImages, so it reflects only the album currently shown.
     */
    fun getCountOfSelected() =
        currentImages.filter { it.selected }.size

    companion object {
        /**
         * Passed to the adapter and used in both selection strings.
         */
        private const val MAX_SELECT_COUNT = 10
        /**
         * One dp converted to pixels for the gap between grid cells.
         */
        private val itemSpacing = AppUtils.dpTopx(1)
        /**
         * Used as the result code, not a request code, in onSelectButtonClick.
         */
        const val IMAGE_PICKER_REQUEST_CODE = 3040

        private fun onAlbumClick(
            activity: ImagePickerActivity,
            album: Album,
            view: View,
        ) {
            // Rows respond only when the sheet is not collapsed; a switch drops the current
            // selection through setupImageAdapter.
            if (activity.albumMenuClosed)
                return
            activity.setupImageAdapter(album.value)
        }

        private fun onPermissionResult(
            activity: ImagePickerActivity,
            permissions: Map<String, Boolean>,
        ) {
            // The granted map is not read: images are loaded again and the guide is checked again,
            // so any change in access shows up.
            activity.loadAndShowImages()
            activity.updatePhotoAccessLimitGuide()
        }

        private fun onSelectButtonClick(activity: ImagePickerActivity, view: View) {
            val selectedImages =
                activity.currentImages.filter { it.selected }.toArrayList()
            // With nothing selected, the button does nothing and the activity stays open.
            if (selectedImages.isEmpty())
                return
            val intent = Intent().apply {
                putParcelableArrayListExtra("images", selectedImages)
            }
            // The chosen images are sent under the key "images", with IMAGE_PICKER_REQUEST_CODE as
            // the result code.
            activity.setResult(IMAGE_PICKER_REQUEST_CODE, intent)
            activity.finish()
        }

        private fun onBackClick(activity: ImagePickerActivity, view: View) {
            // Hands off to the activity's normal back handling.
            activity.onBackPressed()
        }

        private fun onSetAccessLimitClick(activity: ImagePickerActivity, view: View) {
            // Asks for media permissions again so the user can change photo access; the grid
            // reloads when the answer arrives.
            activity.requestMediaPermissions()
        }
    }
}
