/*
 * Keeps the comment bar in step with the comment field as the user types. After each edit it shows
 * the character count, mirrors the text into the preview line, recolors both by emptiness and
 * enables the two post buttons only for non-blank text.
 */
package com.peldator.trost2.domain.mental

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.databinding2.PostContainerCommentBottomBinding
import com.peldator.trost2.AppColors as ColorResources

class EditCommentWatcher(
    private val containerBottom: PostContainerCommentBottomBinding,
    private val activity: SyveVoPostActivity
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        with(containerBottom) {
            tvCount.text = (s?.length ?: 0).toString()

            tvCount.setTextColor(
                ContextCompat.getColor(
                    activity,
                    if (s.isNullOrEmpty()) ColorResources.trost_disablegray else ColorResources.trost_black
                )
            )

            tvPreviewComment.setText(s)
            tvPreviewComment.setTextColor(ContextCompat.getColor(tvPreviewComment.context, if (s.isNullOrEmpty()) ColorResources.trost_lightdarkgray else ColorResources.trost_black))
            tvPreviewComment.clearComposingText()
            // Blank and empty differ here: "  " shows count 2 in black, yet both post buttons stay
            // disabled.
            btnPostCollasped.isEnabled = s.isNullOrBlank() == false
            btnPost.isEnabled = s.isNullOrBlank() == false
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
