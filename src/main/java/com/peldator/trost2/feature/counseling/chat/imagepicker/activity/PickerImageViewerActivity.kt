/*
 * Shows the images received from the picker full-screen in a swipeable pager, starting at the
 * tapped one. onCreate reads the "images" and "item" extras, builds an ImagePagerAdapter over the
 * list and jumps to the item's index. Tapping a page only finishes the activity. The back button
 * and system back both return the same list under "images" with result code 3041.
 */
package com.peldator.trost2.feature.counseling.chat.imagepicker.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import app.databinding.PickerImageViewerBinding
import gallery.image.ImageFile
import app.res.LayoutIds
import app.res.ViewIds

class PickerImageViewerActivity : PickerImageViewerActivityBase() {
    private var _binding: PickerImageViewerBinding? = null

    private val binding: PickerImageViewerBinding
        get() = _binding!!

    /**
     * The result code sent by onBackPressed; the picker uses 3040 for its own result.
     */
    private val resultCode: Int = 3041
    private lateinit var images: ArrayList<ImageFile>

    inner class ImagePagerAdapter(
        private val images: List<ImageFile>,
    ) : PagerAdapter() {
        private fun onImageClick(
            activity: PickerImageViewerActivity,
            view: View,
        ) {
            activity.finish()
        }

        // Each page's inflated view is itself the key object returned here, so isViewFromObject
        // compares it directly and destroyItem removes it from the container.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view =
                View.inflate(container.context, LayoutIds.item_image_viewer, null).apply {
                    layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                }
            val iv = view.findViewById<ImageView>(ViewIds.iv_image)
            // Glide is given the path string of the image's uri, not the uri itself.
            val uri = images[position].uri.path

            Glide.with(container.context)
                .load(uri)
                .into(iv)

            // A tap finishes without calling setResult, unlike onBackPressed.
            view.setOnClickListener { onImageClick(this@PickerImageViewerActivity, it) }
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, obj: Any) =
            view == obj

        override fun getCount() = images.size

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    private fun setupListeners() {
        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    private fun showImageAt(position: Int) {
        val viewPager = binding.vpImage
        viewPager.adapter = ImagePagerAdapter(images)
        viewPager.currentItem = position
    }

    override fun onBackPressed() {
        val intent = Intent().apply {
            putParcelableArrayListExtra("images", images)
        }
        setResult(resultCode, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PickerImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty list, which gives a pager with no pages.
        images = intent.getParcelableArrayListExtra<ImageFile>("images") ?: arrayListOf()
        // indexOf relies on ImageFile equality; a missing or unmatched item gives -1.
        showImageAt(images.indexOf(intent.getParcelableExtra<ImageFile>("item")))
        setupListeners()
    }
}
