/*
 * Runs the medicine self-check page in a web view and passes its outcome on to
 * MedicineSelfCheckResultActivity. The URL and title arrive as intent extras. When the page
 * reaches a "test/medicine/" action, openResult starts the result screen and closes this one.
 */
package com.peldator.trost2.feature.mental.therapy.medicine.selfcheck

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.MedicineSelfCheckActivityBinding
import app.di.AppDependencies
import app.extension.onClick
import app.extension.getStringOrNull
import app.headbar.HeadBarScroller
import app.headbar.HeadBarScroller.initHeadBar
import com.peldator.trost2.R
import com.peldator.trost2.feature.counseling.eap.DalneFenViewIds as IdResources

class MedicineSelfCheckActivity : InjectableMedicineSelfCheckActivity() {
    private lateinit var binding: MedicineSelfCheckActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.medicine_self_check_activity)
        initHeadBar(this, IdResources.header, HeadBarScroller.ScrollTarget.WebView)
        setupViews(binding)
        setupActions(binding)
    }

    private fun setupViews(viewBinding: MedicineSelfCheckActivityBinding) {
        viewBinding.btnBack.onClick(::closeOnClick)
        val setting = AppDependencies.setting
        viewBinding.webview.tokenize(setting)
        intent.getStringOrNull("title")?.let {
            viewBinding.tvTitle.text = it
        }
        if (intent.hasExtra("URL")) {
            intent.getStringExtra("URL")?.let {
                viewBinding.webview.loadUrl(it)
            }
        }
    }

    private fun closeOnClick(view: View) {
        finish()
    }

    private fun setupActions(viewBinding: MedicineSelfCheckActivityBinding) {
        viewBinding.webview.addActionForBlock("test/medicine/", ::openResult)
    }

    private fun openResult(url: String) {
        val intent = Intent(context, MedicineSelfCheckResultActivity::class.java).apply {
            // Only the URL is passed, so the result screen's title stays as its layout defines it.
            putExtra("URL", url)
            // If a result screen is already in the task, these flags clear whatever lies above it
            // and reuse it instead of adding a second one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
        // Finishing here removes the questionnaire from the back stack, so pressing back on the
        // result screen does not return to it.
        finish()
    }
}
