/*
 * Shows a bottom sheet with a four-column grid of 32 fixed sticker drawables and passes taps on a
 * sticker to a click listener. That listener is the one given to the constructor or, if that is
 * null, the host activity. bindInputs subscribes to the view model's image list and dismiss
 * outputs and keeps both subscriptions in disposeBag, while bindOutputs sends the init signal.
 * Once shown, the sheet is fixed at half the screen height and cannot be dragged.
 */
package com.peldator.trost2.newtrost.scene.snapshot.snapshot.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding2.SnapshotCustomDialogBinding
import app.ui.sheet.BaseBottomSheetFragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.LayoutResourceIds
import app.res2.StyleRes as StyleResourceIds
import com.peldator.trost2.domain.mypage.ProfileImageListener
import com.peldator.trost2.newtrost.scene.setting.mypage.info.model.UserProfileImageData
import diary.ProfileImageViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

class ProfileImageDialog constructor(val listener: StickerAdapter.ItemClickListener?) : BaseBottomSheetFragment<ProfileImageViewModel>() {
    /**
     * The system re-creates the sheet through this constructor (after a rotation or a process
     * restore); the host activity is then its listener.
     */
    constructor() : this(null)

    lateinit var profileImageListener : ProfileImageListener
    lateinit var adapter : StickerAdapter
    private lateinit var bnd: SnapshotCustomDialogBinding

    override fun bindInputs() {
        // Switches to the main thread before the observer runs, and ImageUrlArrayObserver ignores
        // every emitted list.
        viewModel.output.imageUrlArray
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ImageUrlArrayObserver)
            .apply { disposeBag.add(this) }

        // Any emission closes the sheet, and this subscription lives in disposeBag like the one
        // above.
        viewModel.output.dismiss
            .subscribe { dismiss() }
            .apply { disposeBag.add(this) }
    }


    override fun bindOutputs() {
        viewModel.input.init.onNext(Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, the sheet builds its view model as the snapshot screen does.
        if (savedInstanceState != null) viewModel = ProfileImageViewModel(ProfileImageViewModel.ProfileImageDependency())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val metrics = this.requireContext().resources.displayMetrics
        // Set before super.onCreateDialog, which builds the dialog with the fragment's current
        // theme, so the transparent style takes effect.
        setStyle(STYLE_NORMAL, StyleResourceIds.transparent_bottom_sheet_theme)
        return super.onCreateDialog(savedInstanceState).apply {
            // Sizing waits for the show listener because the sheet's internal container is looked
            // up in the shown dialog.
            setOnShowListener { configureBottomSheet(this@ProfileImageDialog, metrics, it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        bnd = DataBindingUtil.inflate(
            inflater,
            LayoutResourceIds.dialog_snapshot_custom,
            null,
            false
        )
        // Order matters because the grid position reported on a tap is the index into this list,
        // so position 0 is the first sticker.
        val imgArr = listOf(
            DrawableResources.img_sticker_trost,
            DrawableResources.img_sticker_loudspeaker,
            DrawableResources.img_sticker_message,
            DrawableResources.img_sticker_heart_searching,
            DrawableResources.img_sticker_heart,
            DrawableResources.img_sticker_broken_heart,
            DrawableResources.img_sticker_heart_hurted,
            DrawableResources.img_sticker_blue_heart,
            DrawableResources.img_sticker_hand_finger,
            DrawableResources.img_sticker_hand_scissors,
            DrawableResources.img_sticker_hand_rock,
            DrawableResources.img_sticker_hand_paper,
            DrawableResources.img_sticker_sun,
            DrawableResources.img_sticker_cloudy,
            DrawableResources.img_sticker_rainy,
            DrawableResources.img_sticker_rainbow,
            DrawableResources.img_sticker_circus,
            DrawableResources.img_sticker_melody,
            DrawableResources.img_sticker_rhythm,
            DrawableResources.img_sticker_balloon,
            DrawableResources.img_sticker_twinkle,
            DrawableResources.img_sticker_star,
            DrawableResources.img_sticker_confetti,
            DrawableResources.img_sticker_gift,
            DrawableResources.img_sticker_diamond,
            DrawableResources.img_sticker_popcorn,
            DrawableResources.img_sticker_coin,
            DrawableResources.img_sticker_money,
            DrawableResources.img_sticker_yellow_ribborn,
            DrawableResources.img_sticker_yellow_ribborn_flutter,
            DrawableResources.img_sticker_red_ribborn,
            DrawableResources.img_sticker_red_ribborn_flutter

        )

        val rv = bnd.rv
        // Four columns lay the 32 stickers out in 8 rows, so position 5 sits in row 2, column 2.
        rv.layoutManager = GridLayoutManager(context, 4)
        adapter = StickerAdapter(requireContext(), imgArr)
        rv.adapter = adapter
        // With no constructor listener, this cast throws if the activity is null or does not
        // implement the interface.
        adapter.setClickListener(listener ?: activity as StickerAdapter.ItemClickListener)
        adapter.notifyDataSetChanged()

        return bnd.root
    }

    /**
     * Accepts the view model's image list and discards it, so those emissions change nothing on
     * screen.
     */
    private object ImageUrlArrayObserver : Consumer<List<UserProfileImageData>> {
        override fun accept(imageUrlArray: List<UserProfileImageData>) {
            // The image list is not used by this dialog.
        }
    }

    private fun configureBottomSheet(
        profileImage: ProfileImageDialog,
        metrics: DisplayMetrics,
        di: DialogInterface
    ) {
        // Both !! operators throw if the dialog is gone or the Material sheet container cannot be
        // found.
        val bottomSheetInternal =
            profileImage.dialog!!.findViewById<View>(R.id.design_bottom_sheet)!!
        // Sets the sheet to half the screen, so a display 2000 pixels tall gives a sheet 1000
        // pixels tall.
        bottomSheetInternal.layoutParams.height = metrics.heightPixels / 2
        val bs = BottomSheetBehavior.from(bottomSheetInternal)
        // Peek height equals the layout height, so the collapsed sheet already shows the whole
        // half-screen view.
        bs.peekHeight = metrics.heightPixels / 2
        // Turns off drag gestures, so the sheet cannot be swiped up or down to close.
        bs.isDraggable = false
        bs.isFitToContents = false
        // Takes effect because isFitToContents is false, and it puts the half-expanded state at
        // half the parent height, matching the fixed size.
        bs.halfExpandedRatio = 0.5f
    }

    //////////////////////////////////////////
    // override
    //////////////////////////////////////////
    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
