/*
 * Shows a web page in a full-screen web view. onCreate inflates the layout and sets up the
 * web-view style header, then setupViews wires the close button to finish with a canceled result.
 * It also hands the setting manager to the web view's tokenize, shows an optional "title" extra
 * and loads the "URL" extra.
 */
package com.peldator.trost2.domain.mental

import androidx.databinding.DataBindingUtil
import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication
import app.extension.onClick
import app.extension.getStringOrNull
import databinding.HospitalWebviewLinkBinding
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import header.HeaderType

class MentalTherapyHospitalWebviewLinkActivity : BaseActivity() {
    private lateinit var binding : HospitalWebviewLinkBinding

    override fun onCreate(savedInstanceState : android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.mental_therapy_hospital_webview_link_activity)

        HeadBarUtil.initHeadBar(this, R.id.header, HeaderType.HeadBarType.WebView)

        setupViews(binding)
    }

    private fun setupViews(binding:HospitalWebviewLinkBinding) {
        binding.btnClose.onClick {
            finish()
            setResult(RESULT_CANCELED)
        }

        TrostApplication.getSettingManager().let {
            binding.webview.tokenize(it)
        }

        intent.getStringOrNull("title")?.let {
            binding.tvTitle.text = it
        }

        // When the caller passes no "URL" extra, the screen keeps its title and close button but
        // loads no page.
        if (!intent.hasExtra("URL")) return

        intent.getStringExtra("URL")!!.let {
            if(it.contains("tel:")) finish()
            binding.webview.loadUrl(it)
        }

    }
}
