/*
 * Shows a review page in a web view and returns its outcome to the caller as a JavaScript string.
 * initViews sets the title and loads the "URL" extra. bindResultCallback registers a handler that
 * converts each URL it receives into a script through UriScriptFactory. The handler then finishes
 * with RESULT_OK and the script in the result intent. MentalTherapyDetailActivity reads that
 * script and runs it in its own web view.
 */
package com.peldator.trost2.domain.mental

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication
import ef.ClickUtils
import app.extension.getStringOrNull
import rb.UriScriptFactory
import u7.MentalTherapyHospitalReviewActivityBinding
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import ve.HeadBar.HeadBarType

class MentalTherapyHospitalReviewActivity : BaseActivity() {

    companion object {
        /**
         * The caller's onActivityResult reads the script under this same key.
         */
        const val KEY_SCRIPT = "script"
    }

    private lateinit var binding: MentalTherapyHospitalReviewActivityBinding

    private fun initViews(binding: MentalTherapyHospitalReviewActivityBinding) {
        val btnClose = binding.btnClose
        ClickUtils.onClick(btnClose) {
            finish()
            setResult(RESULT_CANCELED)
        }

        val settingManager = TrostApplication.getSettingManager()
        binding.webview.tokenize(settingManager)
        val title = getStringOrNull(intent, "title")
        title?.let {
            binding.tvTitle.text = it
        }
        // Without a "URL" extra the web view stays empty, though the result handler is still
        // registered.
        if (!this.intent.hasExtra("URL")) {
            return
        }
        val url = intent.getStringExtra("URL")
        url?.let {
            binding.webview.loadUrl(it)
        }
    }

    private fun bindResultCallback(binding: MentalTherapyHospitalReviewActivityBinding) {
        // Every URL this handler receives ends the screen, carrying the script derived from that
        // URL.
        binding.webview.addActionForBlock {
            val uri = Uri.parse(it)
            val script = UriScriptFactory.of(uri).toScript()

            val intent = Intent()
            intent.putExtra(KEY_SCRIPT, script)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.mental_therapy_hospital_review_activity)
        HeadBarUtil.initHeadBar(this, R.id.header, HeadBarType.WebView)

        initViews(binding)
        bindResultCallback(binding)
    }
}
