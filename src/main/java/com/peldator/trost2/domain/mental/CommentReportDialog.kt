/*
 * A dialog with no title that shows a comment's author and text, lets the user pick a report
 * reason from a radio group, and sends that reason with the comment id to a web page as a
 * JavaScript call. Callers must chain setUrl before the dialog is shown, because onCreate reads
 * the lateinit userName and content fields, which throw if they were never assigned. setWebView
 * supplies the page to call; without it, reporting only dismisses the dialog. The click handlers
 * live in the companion object and receive the binding and dialog as arguments.
 */
package com.peldator.trost2.domain.mental

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import app.databinding2.SyveVoReportDialogBinding
import app.extension.onClick
import app.extension.toPx
import app.helper.AppUtils.debug
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView

class CommentReportDialog constructor(context: Context) : Dialog(context) {

    private lateinit var userName: String
    private lateinit var content: String
    /**
     * Stays -1 when setUrl finds no commentID parameter or one that is not an integer.
     */
    private var commentId: Int = -1
    private var webView: ExtendedWebView? = null

    private lateinit var binding: SyveVoReportDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding =
            SyveVoReportDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(context, DrawableResources.background_white_round_16dp)
        )
        // The width is fixed at 312, passed through toPx, and the height follows the content.
        window?.setLayout(312.toPx(), WindowManager.LayoutParams.WRAP_CONTENT)

        // Runs after inflation, so the binding views exist when the text and listeners are
        // attached.
        bindContent(binding)
    }

    private fun bindContent(binding: SyveVoReportDialogBinding) {
        binding.tvUsername.text = userName
        binding.tvContent.text = content
        // Lets a long comment scroll inside its TextView instead of stretching the dialog.
        binding.tvContent.movementMethod = ScrollingMovementMethod()
        binding.radiogroupReason.setOnCheckedChangeListener { group, checkedId ->
            onReasonChecked(
                binding,
                group,
                checkedId
            )
        }
        binding.btnCancel.onClick {
            onCancelClicked(
                this,
                it
            )
        }
        binding.btnReport.onClick {
            onReportClicked(
                binding,
                this,
                it
            )
        }
    }

    /**
     * Reads clientName, content and commentID from the query string. A missing name or content
     * becomes empty, and an id such as "abc" becomes -1. Returns this so calls can be chained.
     */
    fun setUrl(url: Uri): CommentReportDialog {
        userName = url.getQueryParameter("clientName") ?: ""
        content = url.getQueryParameter("content") ?: ""
        commentId = url.getQueryParameter("commentID")?.toIntOrNull() ?: -1
        return this
    }

    fun setWebView(web: ExtendedWebView): CommentReportDialog {
        webView = web
        return this
    }
    
    companion object {

        private fun onReasonChecked(
            binding: SyveVoReportDialogBinding,
            group: RadioGroup,
            checkedId: Int
        ) {
            // Any checked reason enables the report button; nothing here disables it again.
            binding.btnReport.isEnabled = true
        }

        private fun onCancelClicked(dialog: Dialog, it: View) {
            dialog.dismiss()
        }

        private fun onReportClicked(
            binding: SyveVoReportDialogBinding,
            dialog: CommentReportDialog,
            it: View,
        ) {
            // Takes the text of the first checked radio button in the group, or null when none is
            // checked.
            val reason = binding.radiogroupReason
                .children
                .map { view -> view.asRadioButton() }
                .firstOrNull { radioButton -> radioButton.isChecked }
                ?.text

            // With no reason selected, the click does nothing and the dialog stays open.
            if (reason != null) {
                // Both values are wrapped in double quotes, so id 42 with reason Spam runs
                // commentReport("42", "Spam"); on the page.
                dialog.webView?.useJavascript("commentReport(\"${dialog.commentId}\", \"$reason\");")
                debug("commentReport(\"${dialog.commentId}, $reason\");")
                dialog.dismiss()
            }
        }

        /**
         * Every child of the reason group is treated as a RadioButton.
         */
        private fun View.asRadioButton(): RadioButton {
            return this as RadioButton
        }
    }
}
