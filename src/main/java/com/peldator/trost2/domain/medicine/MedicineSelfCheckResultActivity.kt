/*
 * Shows a WebView result page whose transfer callbacks can open ProfileClientActivity. initViews
 * follows the self-check screen: a close button, the setting manager applied to the webview, an
 * optional title, then the "URL" extra is loaded. registerTransferHandler logs loading events
 * through debug. It acts only on the "findPartners" target and ignores every other target. For
 * that target it turns query parameters of the transfer URI into intent extras.
 */
package com.peldator.trost2.domain.medicine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity
import databinding.MedicineSelfCheckResultActivityBinding
import extension.debug
import app.extension.getStringOrNull
import app.extension.onClick
import extension.setTransfer
import header.HeadBar.HeadBarType

class MedicineSelfCheckResultActivity : BaseActivity() {
    private lateinit var binding: MedicineSelfCheckResultActivityBinding

    private fun initViews(binding: MedicineSelfCheckResultActivityBinding) {
        binding.btnClose.onClick {
            finish()
            setResult(Activity.RESULT_CANCELED)
        }

        TrostApplication.getSettingManager().also { settingManager ->
            binding.webview.tokenize(settingManager)
        }

        intent.getStringOrNull("title")?.also {
            binding.tvTitle.text = it
        }

        if (intent.hasExtra("URL").not()) return

        // 웹뷰 호출
        intent.getStringExtra("URL")?.let {
            binding.webview.loadUrl(it)
        }
    }

    private fun registerTransferHandler(binding: MedicineSelfCheckResultActivityBinding) {
        binding.webview.addActionInLoading {
            debug(it)
        }

        binding.webview.setTransfer { target, option, extraUri ->
            when (target) {
                "findPartners" -> {
                    // The "options" parameter lists, separated by "/", which other query
                    // parameters to copy; e.g. options=age/sex&age=30&sex=f yields extras age="30"
                    // and sex="f". Without it, no extras are added.
                    val options: Iterable<String> =
                        extraUri.getQueryParameter("options")?.split("/") ?: emptyList()
                    Intent(context, ProfileClientActivity::class.java).apply {
                        for (key in options)
                            // A listed key that is absent from the URI is put as a null String
                            // extra.
                            putExtra(key, extraUri.getQueryParameter(key))

                        // 인텐트 플래그 Task Action
                        flags = when (option) {
                            "removeBeforeDepth" -> {
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            }

                            else -> {
                                0
                            }
                        }
                    }.run(::startActivity)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.medicine_self_check_result_activity)
        HeadBarHelper.initHeadBar(this, R.id.header, HeadBarType.WebView)

        initViews(binding)
        registerTransferHandler(binding)
    }
}
