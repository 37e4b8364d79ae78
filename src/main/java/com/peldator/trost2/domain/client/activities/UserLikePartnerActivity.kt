/*
 * Hosts a web view of the partners the user follows. The page URL is the server base plus
 * "/mobile/partner/follow/". `UrlPackager` adds a token to it and hands the result back through a
 * callback, which then loads it. The page can ask for native navigation through `setTransfer`, and
 * only the "findPartners" target is handled. Each resume clears the cache and refreshes the page.
 */
package com.peldator.trost2.domain.client.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.peldator.trost2.shared.feature.base.extended.setTransfer
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity
import app.databinding2.WebViewActivityBinding
import app.di.AppDependencies
import app.extension.onClick
import app.headbar.HeadBarScroller
import app.headbar.HeadBarScroller.initHeadBar
import app.helper.UrlPackager

class UserLikePartnerActivity : UserLikePartnerActivityBase() {

    private lateinit var binding: WebViewActivityBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.userlikepartner_activity)
        initHeadBar(this, ViewIds.header, HeadBarScroller.ScrollTarget.WebView)
        bindBackButton(binding)
        setupWebView(binding)
    }

    override fun getScreenName(): String = ""

    override fun onBackPressed() {
        finishActivity()
    }

    private fun bindBackButton(binding: WebViewActivityBinding) {
        binding.btnBack.onClick { onBackPressed() }
    }

    private fun setupWebView(binding: WebViewActivityBinding) {
        val url = AppDependencies.setting.serverUrl + "/mobile/partner/follow/"
        // Loading waits for the packager callback; a null packaged URL throws at `!!`.
        UrlPackager.packageToken(url) { packaged -> loadPartnerUrl(binding, packaged!!) }
        binding.webview.setTransfer { target, option, uri ->
            handleWebTransfer(this, target, option, uri)
        }
    }

    private fun loadPartnerUrl(binding: WebViewActivityBinding, url: String) =
        binding.webview.loadUrl(url)

    private fun handleWebTransfer(activity: UserLikePartnerActivity, target: String, option: String, uri: Uri) {
        // Targets other than "findPartners" are ignored.
        when (target) {
            "findPartners" -> {
                // "options" lists, separated by slashes, the names of the other query parameters
                // to forward. For example, options=partnerID/tab copies partnerID and tab into
                // extras. If it is missing, the list is empty and nothing is forwarded.
                val options = uri.getQueryParameter("options")?.split("/") ?: emptyList()
                // A partnerID in the list opens the profile screen directly; otherwise the
                // findPartners deep link goes through SchemeActivity.
                val intent = if ("partnerID" in options) {
                    Intent(activity.context, ProfileClientActivity::class.java)
                } else {
                    Intent(activity.context, SchemeActivity::class.java)
                        .apply { data = Uri.parse("hctrost://findPartners") }
                }
                options.forEach { param -> intent.putExtra(param, uri.getQueryParameter(param)) }
                // CLEAR_TOP with SINGLE_TOP reuses a running instance of the target and closes the
                // screens above it.
                if (option == "removeBeforeDepth") intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                activity.startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        with(binding.webview) {
            // Passing true also drops disk-cached files, so coming back to this screen shows fresh
            // data.
            clearCache(true)
            refreshPage()
        }
    }
}
