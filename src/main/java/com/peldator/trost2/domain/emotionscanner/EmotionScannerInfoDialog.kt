/*
 * Shows a title-less dialog on a transparent window with a main title and three title and content
 * pairs about the emotion scanner, each taken from a string resource and parsed as HTML. View
 * binding supplies the paired views, while the main title and the confirm button are looked up by
 * id in the inflated layout; confirm dismisses the dialog.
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
import app.databinding2.DialogEmotionScannerQuestionBinding
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.ViewIds

class EmotionScannerInfoDialog(val mContent: Context) : Dialog(mContent) {

    private var binding: DialogEmotionScannerQuestionBinding? = null

    /**
     * Non-null accessor for binding; it throws if used before onCreate has inflated the layout.
     */
    private val mbinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede setContentView, since Android rejects window feature requests once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogEmotionScannerQuestionBinding.inflate(layoutInflater)
        setContentView(mbinding.root)

        // The cast throws if the inflated layout has no view with this id.
        val titleTv = findViewById<View>(ViewIds.txt_title) as TextView
        titleTv.text = Html.fromHtml(context.getString(StringResourceIds.txt_emotion_scanner_info_dialog_title))
        mbinding.txtEmotionScannerInfoTitle1.text = Html.fromHtml(context.getString(StringResourceIds.txt_emotion_scanner_info_dialog_title_1))
        mbinding.txtEmotionScannerInfoTitle2.text = Html.fromHtml(context.getString(StringResourceIds.txt_emotion_scanner_info_dialog_title_2))
        mbinding.txtEmotionScannerInfoTitle3.text = Html.fromHtml(context.getString(StringResourceIds.txt_emotion_scanner_info_dialog_title_3))

        mbinding.txtEmotionScannerInfoContent1.text = Html.fromHtml(context.getString(StringResourceIds.txt_emotion_scanner_info_dialog_content_1))
        mbinding.txtEmotionScannerInfoContent2.text = Html.fromHtml(context.getString(StringResourceIds.txt_emotion_scanner_info_dialog_content_2))
        mbinding.txtEmotionScannerInfoContent3.text = Html.fromHtml(context.getString(StringResourceIds.txt_emotion_scanner_info_dialog_content_3))


        val confirmBtn = findViewById<Button>(ViewIds.dialog_positive_btn)
        // If the layout has no such button, no listener is set and nothing fails here.
        confirmBtn?.setOnClickListener {
            dismiss()
        }
    }
}
