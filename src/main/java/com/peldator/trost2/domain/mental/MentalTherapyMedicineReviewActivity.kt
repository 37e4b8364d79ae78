/*
 * Opens a web page and hands a script back to the caller. setupContent wires the close button to a
 * canceled result, passes the setting manager to tokenize, shows the optional title and loads the
 * "URL" extra. setupScriptResult registers a block action on the web view. When that action fires
 * with a URI string, the URI is parsed into a script and returned under KEY_SCRIPT with RESULT_OK,
 * and the screen closes.
 */
package com.peldator.trost2.domain.mental

import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication
import app.extension.onClick
import app.extension.getStringOrNull
import script.ScriptUriParser
import databinding.MedicineReviewBinding
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import header.HeaderType

class MentalTherapyMedicineReviewActivity : BaseActivity() {

    companion object {
        //script 값을 주입하기 위한 그릇
        const val KEY_SCRIPT = "script"
    }
    private lateinit var binding : MedicineReviewBinding

    override fun onCreate(savedInstanceState : android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.mental_therapy_medicine_review_activity)
        //헤드바 생성
        HeadBarUtil.initHeadBar(this, R.id.header,HeaderType.HeadBarType.WebView)

        setupContent(binding)
        setupScriptResult(binding)
    }

    private fun setupContent(binding:MedicineReviewBinding) {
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

        if (!intent.hasExtra("URL")) return

        intent.getStringExtra("URL")?.let {
            binding.webview.loadUrl(it)
        }
    }


    private fun setupScriptResult(binding:MedicineReviewBinding) {
        binding.webview.addActionForBlock{
            // The callback's string is read as a URI, and ScriptUriParser builds the returned
            // script from it.
            val uri = Uri.parse(it)
            val script = ScriptUriParser.of(uri).toScript()

            val resultIntent = Intent()
            resultIntent.putExtra(KEY_SCRIPT, script)
            setResult(RESULT_OK, resultIntent)

            finish()

        }
    }
}
