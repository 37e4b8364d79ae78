/*
 * Displays a self-check result page and can send the user on to the partner-finding screen.
 * setupViews loads the URL and the optional title from the intent. setupActions logs loading
 * messages and installs a transfer handler through WebViewBridge. A "findPartners" transfer goes
 * to ProfileClientNavigator, whose Intent receives query parameters as extras and optional
 * back-stack flags, the same way the medicine list screen handles it.
 */
package com.peldator.trost2.feature.mental.therapy.medicine.selfcheck

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.MedicineSelfCheckResultActivityBinding
import com.peldator.trost2.R
import com.peldator.trost2.shared.feature.base.extended.WebViewBridge
import app.extension.onClick
import app.extension.getStringOrNull
import app.headbar.HeadBarScroller
import app.headbar.HeadBarScroller.initHeadBar
import app.helper.AppUtils
import app.screen.ProfileClientNavigator
import app.di.AppDependencies
import javax.inject.Inject
import com.peldator.trost2.feature.counseling.eap.DalneFenViewIds as IdResources

class MedicineSelfCheckResultActivity : InjectableMedicineSelfCheckResultActivity() {
    private lateinit var binding: MedicineSelfCheckResultActivityBinding

    @Inject
    lateinit var profileClientNavigator: ProfileClientNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.medicine_self_check_result_activity)
        initHeadBar(this, IdResources.header, HeadBarScroller.ScrollTarget.WebView)
        setupViews(binding)
        setupActions(binding)
    }

    private fun setupViews(viewBinding: MedicineSelfCheckResultActivityBinding) {
        viewBinding.ivClose.onClick(::closeOnClick)
        val setting = AppDependencies.setting
        viewBinding.webview.tokenize(setting)
        intent.getStringOrNull("title")?.let {
            viewBinding.tvTitle.text = it
        }
        // A missing or null "URL" extra leaves the web view empty.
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

    private fun setupActions(viewBinding: MedicineSelfCheckResultActivityBinding) {
        viewBinding.webview.addActionInLoading(this::logDebug)
        WebViewBridge.setTransfer(viewBinding.webview, this::handleTransfer)
    }

    private fun logDebug(message: String) {
        AppUtils.debug(message)
    }

    private fun handleTransfer(target: String, option: String, uri: Uri) {
        // Any other target is ignored.
        if (target == "findPartners") {
            // Here this is the lambda's Intent receiver, not the activity.
            profileClientNavigator.navigateFrom({
                handleFindPartnersOptions(uri, option, this)
            })
        }
    }

    private fun handleFindPartnersOptions(uri: Uri, option: String, intent: Intent): Intent {
        // The options parameter lists extra names separated by "/"; "options=age/area" yields the
        // keys age and area, and no options parameter yields none.
        val keys = uri.getQueryParameter("options")?.split("/") ?: emptyList()
        // Each extra holds the parameter of the same name, or null when the URI does not contain
        // it.
        keys.forEach { key ->
            intent.putExtra(key, uri.getQueryParameter(key))
        }
        // setFlags overwrites any existing flags, so only "removeBeforeDepth" sets CLEAR_TOP plus
        // SINGLE_TOP, and any other option clears the flags to 0.
        return intent.setFlags(
            if (option == "removeBeforeDepth") Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP else 0
        )
    }
}
