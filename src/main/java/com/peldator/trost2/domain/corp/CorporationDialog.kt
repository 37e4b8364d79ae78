/*
 * Confirmation bottom sheet that shows a corporation's image and code, with submit and cancel
 * buttons. Callers set the code, image URL and OK listener before it is shown, because
 * onCreateView reads _code and _imageUrl once, when it binds the layout. When the dialog appears,
 * the bottom sheet is set to DimensionUtils.toPx(330) high and expanded. From API 27 on, the
 * window also gets a transparent background. Submit passes true to the listener and then
 * dismisses; cancel only dismisses.
 */
package com.peldator.trost2.domain.corp

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import app.databinding2.FragmentCorporationBinding
import app.extension.DimensionUtils
import com.bumptech.glide.Glide
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.peldator.trost2.LayoutResourceIds

class CorporationDialog : BaseCorporationFragment() {
    private lateinit var binding: FragmentCorporationBinding

    var _imageUrl: String = ""
    var _code:String =""

    /**
     * Null until setOnOKClickedListener is called; a submit without a listener just dismisses.
     */
    private var submitListener: SubmitListener? = null

    interface SubmitListener {
        fun onSubmitSet(flag: Boolean)
    }

    private fun bindContent(binding: FragmentCorporationBinding) {
        // Image loading is skipped while the fragment has no context.
        context?.let {
            Glide.with(it)
                .load(_imageUrl)
                .into(binding.corpImage)
        }

        binding.corpCode.text = _code
        binding.submitButton.setOnClickListener {
            onSubmitClicked(it)
        }

        binding.cancelButton.setOnClickListener {
            onCancelClicked(it)
        }
    }

    private fun onSubmitClicked(view: View) {
        submitListener?.onSubmitSet(true)

        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onDialogShown(di: DialogInterface) {
        // The bottom sheet view only exists once the dialog is shown; the !! assertions throw if
        // the dialog or that view is missing.
        val bottomSheet =
            dialog!!.findViewById<View>(R.id.design_bottom_sheet)
        val bottomSheetHeight = DimensionUtils.toPx(330)
        bottomSheet!!.layoutParams.height = bottomSheetHeight
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // The call is gated at API 27 even though the method itself is annotated for API 23.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setTransparentBackground(dialog)
        }
    }

    // Transparent window background with a white layer starting one screen height down.
    @RequiresApi(Build.VERSION_CODES.M)
    private fun setTransparentBackground(dialog: Dialog?) {
        val window : Window? = dialog?.window
        val metrics = DisplayMetrics()
        window?.windowManager?.defaultDisplay?.getMetrics(metrics)

        val layerDrawable = LayerDrawable(arrayOf(ColorDrawable(Color.TRANSPARENT), ColorDrawable(Color.WHITE)))
        // Example: with heightPixels 2340, layer 1, the white one, starts 2340 px below the top of
        // the window.
        layerDrawable.setLayerInsetTop(1, metrics.heightPixels)

        window?.setBackgroundDrawable(layerDrawable)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sizing waits for the show callback, because the sheet view does not exist before
        // then.
        dialog.setOnShowListener(DialogInterface.OnShowListener { dialogInterface ->
            onDialogShown(
                dialogInterface
            )
        })
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent so the dialog attaches the root itself; binding happens at
        // once, using the fields as they are now.
        binding =
            DataBindingUtil.inflate(inflater, LayoutResourceIds.fragment_corporation, null, false)

        bindContent(binding)

        return binding.root
    }

    fun setCode(code: String) {
        _code = code
    }

    fun setImageUrl(imageUrl: String) {
        _imageUrl = imageUrl
    }

    /**
     * Wraps the lambda in a SubmitListener; a later call replaces the earlier listener.
     */
    fun setOnOKClickedListener(listener: (Boolean) -> Unit) {
        submitListener = object : SubmitListener {
            override fun onSubmitSet(flag: Boolean) {
                listener(flag)
            }
        }
    }
}
