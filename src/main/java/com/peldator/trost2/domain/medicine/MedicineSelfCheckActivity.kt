/*
 * Hosts a WebView page and hands off to MedicineSelfCheckResultActivity. onCreate sets the layout
 * and header, then calls initViews, which applies the setting manager to the webview, sets an
 * optional title from the "title" extra and loads the "URL" extra. onCreate then calls
 * registerActionHandlers, which attaches the "test/medicine/" action. That action starts the
 * result screen with the callback's string as its URL and then finishes this activity.
 */
package com.peldator.trost2.domain.medicine

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication
import databinding.MedicineSelfCheckActivityBinding
import app.extension.getStringOrNull
import app.extension.onClick
import header.HeadBar.HeadBarType

class MedicineSelfCheckActivity : BaseActivity() {
    private lateinit var binding: MedicineSelfCheckActivityBinding

    private fun initViews(binding: MedicineSelfCheckActivityBinding) {
        binding.btnBack.onClick { finish() }

        TrostApplication.getSettingManager().also { settingManager ->
            binding.webview.tokenize(settingManager)
        }

        intent.getStringOrNull("title")?.also {
            binding.tvTitle.text = it
        }

        // Without a "URL" extra nothing is loaded, but the title and tokenize steps above still
        // apply.
        if (intent.hasExtra("URL").not()) return

        // 웹뷰 호출
        intent.getStringExtra("URL")?.let {
            binding.webview.loadUrl(it)
        }
    }

    private fun registerActionHandlers(binding: MedicineSelfCheckActivityBinding) {
        binding.webview.addActionForBlock("test/medicine/") {
            Intent(context, MedicineSelfCheckResultActivity::class.java)
                .putExtra("URL", it)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .run(::startActivity)
                .also { finish() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.medicine_self_check_activity)
        HeadBarHelper.initHeadBar(this, R.id.header, HeadBarType.WebView)

        initViews(binding)
        registerActionHandlers(binding)
    }
}
