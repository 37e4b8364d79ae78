/*
 * Feeds a ViewPager with one page per chat message record, showing either a picture or a video
 * thumbnail and passing taps on a page back through MediaViewerCallback. instantiateItem inflates
 * a page and loads its picture. Pictures and server thumbnails come through Glide, and a local
 * video's thumbnail is built from the file. The page is then added to the container and returned.
 * destroyItem takes that same view back out, and isViewFromObject matches pages by equality with
 * it.
 */
package com.peldator.trost2.feature.counseling.chat.mediaviewer

import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC
import com.bumptech.glide.request.RequestOptions
import app.res.LayoutIds
import app.res.ViewIds
import chat.upload.MessageRecord

class MediaViewerAdapter(_view: MediaViewerCallback, _layoutInflater: LayoutInflater, _mData: ArrayList<MessageRecord>): PagerAdapter() {

    var layoutInflater: LayoutInflater = _layoutInflater
    /**
     * Kept by reference, so add and addAll also change the list the caller passed in.
     */
    var mData: ArrayList<MessageRecord> = _mData
    var view: MediaViewerCallback = _view

    /**
     * Receives taps on pages; each page gets its tap handler in instantiateItem.
     */
    interface MediaViewerCallback {
        fun startProgress()
        fun stopProgress()
        fun onClickImage()
        fun onClickVideo()
    }

    /**
     * Works because instantiateItem returns the inflated page view itself as the key object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int { return mData.size }

    /**
     * The appended item becomes the last page.
     */
    fun add(item: MessageRecord) {
        mData.add(item)
    }

    fun addAll(items: List<MessageRecord>) {
        mData.addAll(items)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (mData.isEmpty()) { return Unit; }

        // Inflated without a parent; it joins the container through addView below.
        val view = layoutInflater.inflate(LayoutIds.layout_media_viewer, null)
        val imageView = view.findViewById<ImageView>(ViewIds.image_media_viewer)
        // Shared by pictures and server video thumbnails: no animation, and Glide chooses disk
        // caching per source.
        val options = RequestOptions().dontAnimate().diskCacheStrategy(AUTOMATIC)

        // A media type other than IMAGE or VIDEO still gets a page, left blank and with no tap
        // listener.
        when(mData[position].mediaType) {
            "IMAGE" -> {
                Glide.with(container.context).
                    load("https://old-api.counseling.example/assets/userUpload/image/" + mData[position].mediaUrl).
                    apply(options).
                    into(imageView)
                view.setOnClickListener {
                    // this.view is the callback field, since the local page view shadows the name
                    // here.
                    this.view.onClickImage()
                }
            }
            "VIDEO" -> {
                // a locally stored video gets its thumbnail from the file, otherwise the server's thumbnail is loaded
                if(mData[position].localUrl.isNotEmpty()) {
                    // The thumbnail is decoded from the file on the calling thread.
                    imageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(mData[position].localUrl, MediaStore.Images.Thumbnails.MINI_KIND))
                } else {
                    // A server video named clip.mp4 loads its thumbnail as clip_t.png from the
                    // video folder.
                    Glide.with(container.context)
                        .load("https://old-api.counseling.example/assets/userUpload/video/" + mData[position].mediaUrl.replace(".mp4", "_t.png"))
                        .apply(options)
                        .into(imageView)
                }

                view.setOnClickListener {
                    this.view.onClickVideo()
                }
            }
        }
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the page view returned by instantiateItem.
        val view = obj as View
        view.findViewById<ImageView>(ViewIds.image_media_viewer).refreshDrawableState()
        container.removeView(view)
    }

    override fun getItemPosition(obj: Any): Int {
        // The default keeps every existing page in place when the data changes.
        return super.getItemPosition(obj)
    }

    companion object {
        const val TAG = "MediaViewerAdapter"
    }
}
