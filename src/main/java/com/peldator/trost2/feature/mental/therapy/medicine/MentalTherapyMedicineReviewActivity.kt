/*
 * Shows a medicine review web page and hands a script back to the screen that started it. The page
 * URL and an optional title come from the launching intent. When the page triggers its block
 * action, finishWithScript builds the script from that URL with MedicineReview and returns it
 * under KEY_SCRIPT with RESULT_OK. The close button finishes the screen instead.
 */
package com.peldator.trost2.feature.mental.therapy.medicine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.MedicineReviewActivityBinding
import app.di.AppDependencies
import app.extension.onClick
import app.extension.getStringOrNull
import app.headbar.HeadBarScroller
import app.headbar.HeadBarScroller.initHeadBar
import com.peldator.trost2.R
import medicine.MedicineReview
import com.peldator.trost2.feature.counseling.eap.DalneFenViewIds as IdResources

class MentalTherapyMedicineReviewActivity : InjectableMentalTherapyMedicineReviewActivity() {
    private lateinit var binding: MedicineReviewActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.mental_therapy_medicine_review_activity)
        initHeadBar(this, IdResources.header, HeadBarScroller.ScrollTarget.WebView)
        setupViews(binding)
        setupActions(binding)
    }

    private fun setupViews(viewBinding: MedicineReviewActivityBinding) {
        viewBinding.btnClose.onClick(::closeOnClick)
        val setting = AppDependencies.setting
        viewBinding.webview.tokenize(setting)
        // When the "title" extra is missing, the title view keeps the text set in the layout.
        intent.getStringOrNull("title")?.let {
            viewBinding.tvTitle.text = it
        }
        // With no usable "URL" extra, the web view loads nothing.
        if (intent.hasExtra("URL")) {
            intent.getStringExtra("URL")?.let {
                viewBinding.webview.loadUrl(it)
            }
        }
    }

    private fun closeOnClick(view: View) {
        finish()
        setResult(RESULT_CANCELED)
    }

    private fun setupActions(viewBinding: MedicineReviewActivityBinding) {
        // This action is registered without a prefix, unlike the other medicine screens, which
        // each pass one.
        viewBinding.webview.addActionForBlock(::finishWithScript)
    }

    private fun finishWithScript(url: String) {
        val uri = Uri.parse(url)
        val script = MedicineReview.of(uri).toScript()
        val intent = Intent().apply {
            putExtra(KEY_SCRIPT, script)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * The caller reads the generated script from its result intent under this key.
         */
        const val KEY_SCRIPT = "script"
    }
}
