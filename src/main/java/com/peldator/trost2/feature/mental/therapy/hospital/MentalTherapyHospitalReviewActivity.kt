/*
 * Shows a hospital review page in a WebView, with the URL and an optional title taken from the
 * launching intent. When the page triggers a block action, onScriptResult parses the action URL,
 * turns it through CenterReview into a script, and returns that script under KEY_SCRIPT with
 * RESULT_OK before finishing. The close button finishes the screen with RESULT_CANCELED. The
 * caller is expected to run the returned script.
 */
package com.peldator.trost2.feature.mental.therapy.hospital

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import center.CenterReview
import app.binding.HospitalReviewActivityBinding
import app.di.AppDependencies
import app.extension.getStringOrNull
import app.extension.onClick
import app.headbar.HeadBarScroller
import com.peldator.trost2.R
import com.peldator.trost2.feature.counseling.eap.DalneFenViewIds as IdResources

class MentalTherapyHospitalReviewActivity : InjectableMentalTherapyHospitalReviewActivity() {
    companion object {
        /**
         * Result extra key under which the generated script string is returned to the caller.
         */
        const val KEY_SCRIPT = "script"
    }

    private lateinit var binding: HospitalReviewActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.mental_therapy_hospital_review_activity)
        HeadBarScroller.initHeadBar(this, IdResources.header, HeadBarScroller.ScrollTarget.WebView)

        setupView(binding)
        setupWebView(binding)
    }

    // ==================================== WebView SetUp ====================================

    private fun setupView(binding: HospitalReviewActivityBinding) {
        binding.btnClose.onClick(::closeWithCancel)

        val setting = AppDependencies.setting
        binding.webview.tokenize(setting)

        val intent = intent

        // title
        intent.getStringOrNull("title")?.let { title ->
            binding.tvTitle.text = title
        }

        // load url
        if (intent.hasExtra("URL")) {
            // When the "URL" extra is missing or null, nothing is loaded and the web view stays
            // empty.
            intent.getStringExtra("URL")?.let { url -> binding.webview.loadUrl(url) }
        }
    }

    private fun closeWithCancel(view: View) {
        finish()
        setResult(Activity.RESULT_CANCELED)
    }

    private fun setupWebView(binding: HospitalReviewActivityBinding) {
        // No prefix is passed here, so the default prefix of addActionForBlock decides which page
        // actions reach onScriptResult.
        binding.webview.addActionForBlock(callback = ::onScriptResult)
    }

    /**
     * The action string is parsed as a URI, so CenterReview reads its values from that URI before
     * the result is set and the screen closes.
     */
    private fun onScriptResult(it: String) {
        val uri = Uri.parse(it)
        val script = CenterReview.of(uri).toScript()

        val intent = Intent()
        intent.putExtra(KEY_SCRIPT, script)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
