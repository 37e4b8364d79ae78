/*
 * Shows the picked images passed in through the intent as a full-screen, swipeable gallery and
 * hands the list back when the user leaves. onCreate reads the "images" list and the tapped
 * "item", opens the pager at that item's index and wires the back button. Only the back path sets
 * a result; tapping a page just finishes.
 */
package com.peldator.trost2.domain.chatroom.imagepicker

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.peldator.trost2.R
import com.peldator.trost2.common.widget.BaseViewPager
import app.res.ViewIds
import media.ImageItem
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity

class PickerImageViewerActivity : BaseActivity() {

    private lateinit var images: ArrayList<ImageItem>
    private val resultCode = 3041

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picker_image_viewer)

        // A missing "images" extra fails fast with IllegalStateException.
        images = intent.getParcelableArrayListExtra<ImageItem>("images") ?: throw IllegalStateException()
        val item = intent.getParcelableExtra<ImageItem>("item")

        // indexOf compares with equals, so a null or absent item yields -1.
        setupViewPager(images.indexOf(item))
        setupBackButton()
    }

    private fun setupBackButton() {
        findViewById<AppCompatImageButton>(ViewIds.btn_back).setOnClickListener { onBackPressed() }
    }

    /**
     * position selects the first page shown.
     */
    private fun setupViewPager(position: Int) {
        findViewById<BaseViewPager>(ViewIds.vp_image)?.apply {
            adapter = ImagePagerAdapter(images)
            currentItem = position
        } ?: throw IllegalStateException()

    }

    /**
     * Returns code 3041 with the same list; setResult must run before finish so the caller
     * receives it.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putParcelableArrayListExtra("images", images)
        setResult(resultCode, intent)
        finish()
    }

    /**
     * Builds each page view on demand and uses that view as the page key, which destroyItem and
     * isViewFromObject rely on.
     */
    inner class ImagePagerAdapter(private val images: List<ImageItem>) : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return images.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val root = FrameLayout.inflate(container.context, R.layout.item_image_viewer, null).also {
                // -1 is MATCH_PARENT for both width and height.
                it.layoutParams = FrameLayout.LayoutParams(-1, -1)
            }

            val imageView = root.findViewById<ImageView>(R.id.iv_image)
            val item = images[position]
            // Glide is given the Uri's path string, not the Uri itself.
            Glide.with(container.context).load(item.uri.path).into(imageView)

            // Closes without a result, unlike the back button.
            root.setOnClickListener { finish() }

            container.addView(root)
            return root
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj as View
        }
    }

}
