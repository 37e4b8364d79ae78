/*
 * Loads the device's media albums on the IO dispatcher while the calling thread waits, shows the
 * first album's images in a four-column grid, and lets the user pick up to maxSelectableCount
 * images. Each image's selected flag in currentImages holds the selection state: the adapter's
 * listener writes these flags, and the select button and the counter read them. The select button
 * returns the picked items as a parcelable list under "images". Albums are listed in a bottom
 * sheet, and tapping one swaps the grid to that album and clears the earlier selection.
 * setContentView must run before setupViews, because every step after it looks up views by id.
 */
package com.peldator.trost2.domain.chatroom.imagepicker

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.google.android.material.bottomsheet.BottomSheetBehavior

import com.peldator.trost2.R

import util.ListUtils
import util.Logger2

import app.res.ViewIds

import image.ImageItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import picker.ImagePickerAdapter

import media.GridSpacingItemDecoration
import media.ImageAlbum
import media.MediaLoader

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity

class ImagePickerActivity : BaseActivity() {

    // 보여지고 있는 이미지들
    private lateinit var currentImages: List<ImageItem>

    private val spanCount: Int = 4 // 갯수

    private val itemSpacing : Int = Logger2.dpTopx(1) // 데코레이션 간격
    /**
     * Passed to the adapter and shown in the button label and the limit toast.
     */
    private val maxSelectableCount = 10 //최대 선택수
    private lateinit var mAdapter : ImagePickerAdapter //어댑터


    companion object {
        @JvmStatic
        val IMAGE_PICKER_REQUEST_CODE = 3040
        @JvmStatic
        val MAX_COUNT_MAGNIFIED_PHOTO = 30
    }

    /**
     * 리스너를 따로 정의
     */
    interface SelectionListener {
        fun onChangedSelect(selectedImages: List<ImageItem>)
        fun onMaxSelected()
        fun onClickImage (
            images : List<ImageItem>,
            index : Int,
            targetView : View
        )
    }

    /**
     * 초기설정
     */
    private fun setupViews(){
        val albums = getImagesFromLocal()
        //리사이클러뷰에 grid레이아웃을 설정한다.
        findViewById<RecyclerView>(ViewIds.rv_images).run {
            layoutManager = GridLayoutManager(this@ImagePickerActivity, spanCount)
            addItemDecoration(
                GridSpacingItemDecoration(itemSpacing = itemSpacing)
            )
        }

        // Needs at least one album, because albums[0] throws on an empty list.
        currentImages = albums[0].value // 첫번째 앨범을 넣는다.
        // The first adapter is created here, so clearSelection runs earlier with mAdapter still
        // uninitialized.
        showImages(currentImages)

        albums.let {
            addAlbums(it)
        }

    }

    /**
     * 버튼 바인딩
     */
    private fun bindButtons(){
        findViewById<AppCompatButton>(ViewIds.btn_select).setOnClickListener{
            // 이미지 중에 Selected가 되어있는 것만 반환한다.
            val filtered = ListUtils.toArrayList(currentImages.filter {
                it.selected
            })

            // With nothing selected, the tap does nothing and the activity stays open.
            if (filtered.isEmpty()) {
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putParcelableArrayListExtra("images", filtered)
            setResult(IMAGE_PICKER_REQUEST_CODE, intent)
            finish()
        }

        findViewById<AppCompatImageButton>(ViewIds.btn_back).setOnClickListener{
            onBackPressed()
        }
    }

    private fun clearSelection(){
        //모든 이미지의 선택을 해제한다
        currentImages.forEach {
            it.selected = false
        }
        // On the first showImages call no adapter exists yet, and touching the lateinit field
        // would throw.
        if (::mAdapter.isInitialized) {
            mAdapter.clearSelectedImage()
        }
    }

    /**
     * 액티비티 생성 시 호출
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_picker)
        setupViews()
        bindButtons()
    }

    /**
     * 현제 선택한 갯수를 Return
     */
    fun getCountOfSelected(): Int {
        return currentImages.filter { it.selected }.size
    }

    /**
     * 로컬 저장소에서 앨범 목록을 가져온다
     */
    private fun getImagesFromLocal(): List<ImageAlbum> = runBlocking(Dispatchers.IO) {
        val images  = ArrayList<ImageAlbum>()
        ///////////////////////////////////////////////////메인 스레드에서 돌기 때문에 해당 함수를 호출시 ANR ///////////////////////////////////////////////
        images.addAll(MediaLoader.getMedia(this@ImagePickerActivity)) //이미지 한뭉텅 갖고옴

        return@runBlocking images
    }

    /**
     * 보여지는 이미지들을 보여드립니다.
     */
    private fun showImages(images: List<ImageItem>) {
        // Clears flags on the outgoing list before it is replaced, so switching albums drops the
        // previous selection.
        clearSelection()
        currentImages = images
        val listener = object : SelectionListener {
            override fun onChangedSelect(selectedImages : List<ImageItem>) {
                //선택된 이미지들을 currentImages에 적용시킴
                selectedImages.let { imageItems ->
                    currentImages.forEach {
                        // Matches by equality, so adapter items that equal the current items are
                        // marked selected, and every other item is unselected.
                        it.selected = imageItems.contains(it)
                    }
                }

                // Grey when nothing is selected, orange once at least one image is picked.
                val textColor = if(selectedImages.isEmpty()) R.color.trost_select_client_type else R.color.trost_orange
                val colorOfApply = ContextCompat.getColor(this@ImagePickerActivity, textColor) //텍스트 컬러지정

                findViewById<AppCompatButton>(ViewIds.btn_select).run {
                    setTextColor(colorOfApply)
                    // For example, three flagged items give "선택완료 (3/10)".
                    text = "선택완료 (${getCountOfSelected()}/${maxSelectableCount})"
                }
            }

            override fun onClickImage(images : List<ImageItem>,index : Int,targetView : View) {
                // The viewer gets a window of at most 30 items plus the tapped item itself.
                val sliced = sliceAroundIndex(images,index) //인덱스 주변으로 최대 30개를 잘라 담기

                val intent = Intent(this@ImagePickerActivity,PickerImageViewerActivity::class.java)

                intent.putParcelableArrayListExtra("images",ListUtils.toArrayList(sliced))
                intent.putExtra("item",images[index])
                startActivity(intent)
            }

            // 최대수 넘겼을 때 토스트
            override fun onMaxSelected() {
                Toast.makeText(this@ImagePickerActivity, "최대 $maxSelectableCount 개까지 가능합니다.",
                    Toast.LENGTH_SHORT).show()
            }

        }
        mAdapter = ImagePickerAdapter(this, images, maxSelectableCount, listener)
        findViewById<RecyclerView>(ViewIds.rv_images).adapter = mAdapter
    }

    /**
     * list를 30개씩 짜르자
     */
    private fun sliceAroundIndex(images: List<ImageItem>, index: Int): List<ImageItem> {

        val maxCount = MAX_COUNT_MAGNIFIED_PHOTO

        // With 30 this is 15, the reach on each side of the tapped index.
        val half = maxCount / 2

        // index 왼쪽이 부족할 경우 0부터
        if (index < half) {
            // For index 5 in 100 images this returns items 0 to 29; for a list of 12 it returns
            // all 12.
            return images.subList(0, if (images.size <= maxCount) images.size else maxCount)
        }

        // For index 50 of 100 this returns 35 to 64; for index 95 it returns 80 to 99, only 20
        // items. The tapped index always falls inside the window.
        return images.subList(index - half, minOf(index + half, images.size))
    }


    /**
     * 앨범 목록을 바텀시트에 추가한다
     */
    private fun addAlbums(albums: List<ImageAlbum>) {
        fun createAlbumView(album: ImageAlbum): View {
            // Inflated without a parent, so layout params are set here to fill the container's
            // width.
            val albumView : View = layoutInflater.inflate(R.layout.item_albums, null).apply {
                layoutParams = ConstraintLayout.LayoutParams (
                    ConstraintLayout
                        .LayoutParams
                        .MATCH_PARENT, //width
                    ConstraintLayout.LayoutParams.WRAP_CONTENT // height
                )
            }
            val ivRepresentative: ImageView =
                albumView.findViewById(R.id.iv_representative)
            // glide로 대표 이미지를 넣는다
            Glide.with(albumView).load(album.uri).into(ivRepresentative)
            // 이름과 개수도 같이 넣는다
            albumView.findViewById<TextView>(R.id.tv_name).run {
                // Shows the album key and its image count, for example "key (42)".
                text = "${album.key} (${album.value.size})"
            }
            // 클릭시 해당 앨범의 이미지들을 리스트로 변경해준다.
            albumView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // if should be dismissed
                    if(isBottomSheetHidden){
                        return
                    }
                    // Rebuilds the adapter with this album's images and resets the button state
                    // only when the listener next fires.
                    showImages(album.value)
                }
            })
            return albumView
        }

        albums.forEach { album ->
            findViewById<LinearLayout>(ViewIds.container_albums).addView(createAlbumView(album))
        }

        // 바텀시트 상태 변화 감지
        with(BottomSheetBehavior.from(findViewById<LinearLayout>(ViewIds.bs_menus))) {

            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Only STATE_COLLAPSED counts as hidden; expanded, dragging, settling and even
                    // STATE_HIDDEN set false.
                    isBottomSheetHidden = when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> true
                        else -> false
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }
    /**
     * Starts true, so album taps do nothing until the sheet first reports a state other than
     * collapsed.
     */
    private var isBottomSheetHidden : Boolean = true

}
