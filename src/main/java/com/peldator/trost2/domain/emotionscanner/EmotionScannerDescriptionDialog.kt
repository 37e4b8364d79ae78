/*
 * Shows a title-less dialog on a transparent window that explains the emotion scanner, filling a
 * title and three content views from string resources parsed as HTML. The layout is inflated
 * through view binding, while the title and confirm button are found by id on the inflated
 * content; pressing confirm dismisses the dialog.
 */
package com.peldator.trost2.domain.emotionscanner

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.databinding2.EmotionScannerDescriptionBinding
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.ViewIds

class EmotionScannerDescriptionDialog(val mContext: Context) : Dialog(mContext){

    private var binding: EmotionScannerDescriptionBinding? = null

    /**
     * Throws if read before onCreate assigns binding.
     */
    private val mbinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android only accepts window features before content is set, so this must stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = EmotionScannerDescriptionBinding.inflate(layoutInflater)
        setContentView(mbinding.root)

        // The cast throws if the layout has no view with this id.
        val titleTv = findViewById<View>(ViewIds.txt_title) as TextView
        titleTv.text = Html.fromHtml(context.getString(StringResourceIds.txt_emotion_scanner_description_title))
        mbinding.txtEmotionScannerDescContent1.text = Html.fromHtml(context.getString(StringResourceIds.txt_emotion_scanner_description_info_1))
        mbinding.txtEmotionScannerDescContent2.text = Html.fromHtml(context.getString(StringResourceIds.txt_emotion_scanner_description_info_2))
        mbinding.txtEmotionScannerDescContent3.text = Html.fromHtml(context.getString(StringResourceIds.txt_emotion_scanner_description_info_3))



        val confirmBtn = findViewById<Button>(ViewIds.dialog_positive_btn)
        confirmBtn?.setOnClickListener {
            dismiss()
        }

    }
}
