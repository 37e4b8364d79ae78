/*
 * Shows an arbitrary web page in a WebView, taking the "URL" and an optional "title" from the
 * launching intent. The header bar is tied to the WebView scroll, and the web view is tokenized
 * with the app settings before any load. A URL containing "tel:" makes the activity finish. The
 * close button finishes with RESULT_CANCELED.
 */
package com.peldator.trost2.feature.mental.therapy.hospital

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.HospitalWebviewLinkActivityBinding
import app.di.AppDependencies
import app.extension.getStringOrNull
import app.extension.onClick
import app.headbar.HeadBarScroller
import com.peldator.trost2.R
import com.peldator.trost2.feature.counseling.eap.DalneFenViewIds as IdResources

class MentalTherapyHospitalWebviewLinkActivity : InjectableMentalTherapyHospitalWebviewLinkActivity() {
    private lateinit var binding: HospitalWebviewLinkActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.mental_therapy_hospital_webview_link_activity)
        HeadBarScroller.initHeadBar(this, IdResources.header, HeadBarScroller.ScrollTarget.WebView)

        setupView(binding)
    }

    // ==================================== WebView SetUp ====================================

    private fun setupView(binding: HospitalWebviewLinkActivityBinding) {
        binding.btnClose.onClick(::closeWithCancel)

        val setting = AppDependencies.setting
        binding.webview.tokenize(setting)

        val intent = intent

        // title
        intent.getStringOrNull("title")?.let { title ->
            binding.tvTitle.text = title
        }

        // load url
        if(intent.hasExtra("URL")) {
            // The !! throws when the "URL" extra exists but does not hold a non-null string.
            val url : String = intent.getStringExtra("URL")!!

            // finish() only schedules the close, so execution still continues to the loadUrl call
            // below for such a URL.
            if(url.contains("tel:")){
                finish()
            }

            binding.webview.loadUrl(url)
        }
    }

    private fun closeWithCancel(view: View) {
        finish()
        setResult(Activity.RESULT_CANCELED)
    }
}
