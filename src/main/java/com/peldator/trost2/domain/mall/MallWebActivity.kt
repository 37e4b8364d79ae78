/*
 * Hosts a web view for a mall page: onCreate inflates the layout, sets up the scrolling header,
 * then loads the intent's URL after calling tokenize with the app setting. A loading listener
 * watches page loads until the view reaches URL_CAFE24 or any URL outside the API path. At that
 * point it sets isRedirected and hides the loading overlay after 800 ms. For the shop root, it
 * also loads the initial URL's callback_url. Back navigation steps through the web history unless
 * the previous entry is an API or sign-up page.
 */
package com.peldator.trost2.domain.mall

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding2.MallWebActivityBinding
import app.di.AppDependencies
import app.extension.getStringOrNull
import app.extension.onClick
import app.extension.playAfterDelay
import app.headbar.HeadBarScroller
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds

class MallWebActivity : MallWebActivityBase() {

    private lateinit var binding: MallWebActivityBinding

    /**
     * Set from the intent's URL extra and read again later to extract its callback_url parameter.
     */
    private lateinit var initiationUrl: String

    /**
     * Becomes true on the first qualifying URL, so the redirect handling below runs at most once.
     */
    private var isRedirected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.mall_web_activity)
        HeadBarScroller.initHeadBar(this, ViewIds.header, HeadBarScroller.ScrollTarget.WebView)

        setupWebView(binding)
        setupBackButton(binding)
        setupUrlListener(binding)
    }

    override fun onBackPressed() {
        with(binding.webview) {
            val forwardList = copyBackForwardList()
            val currentIndex = copyBackForwardList().currentIndex
            // Looks at the entry one step back, which is the page goBack would load.
            val previousItemUrl = forwardList.getItemAtIndex(currentIndex - 1)?.url

            // Skip going back into the shop API or sign-up pages
            val returnToSelf = previousItemUrl?.run {
                contains(URL_CAFE24_API) || contains(URL_SIGNUP)
            } ?: false

            if (canGoBack() && !returnToSelf) {
                goBack()
            } else {
                super@MallWebActivity.onBackPressed()
            }
        }
    }

    private fun setupNothing() {
    }

    private fun setupWebView(binding: MallWebActivityBinding) {
        setupNothing()
        val setting = AppDependencies.setting
        with(binding.webview) {
            tokenize(setting)

            binding.tvTitle.text = intent.getStringOrNull("title")

            if (!intent.hasExtra("URL")) return

            intent.getStringExtra("URL")?.let { initiationUrl = it }
            loadUrl(initiationUrl)
        }
    }

    private fun setupBackButton(binding: MallWebActivityBinding) {
        binding.btnBack.onClick {
            finish()
        }
    }

    private fun setupUrlListener(binding: MallWebActivityBinding) {
        binding.webview.addActionInLoading { url ->
            val urlReturnedToStart = !isRedirected && url == URL_CAFE24
            // A null URL counts as an API URL, so it never takes this branch. For example, a page
            // under web.example sets isRedirected without loading anything further.
            val urlShouldBeReloaded = !isRedirected && !(url?.contains(URL_CAFE24_API) ?: true)

            if (urlReturnedToStart) {
                // Landed on the shop root: continue to the callback page of the initial URL
                isRedirected = true
                hideLoadingDelayed()
                // If callback_url is missing, this yields null and nothing more is loaded.
                val path = Uri.parse(initiationUrl).getQueryParameter("callback_url")
                path?.let { binding.webview.loadUrl(it) }
            }

            else if (urlShouldBeReloaded) {
                isRedirected = true
                hideLoadingDelayed()
            }
        }
    }

    private fun hideLoadingDelayed() = playAfterDelay(800L) {
        with(binding.containerLoading) {
            root.visibility = View.GONE
            ivLoading.setImageDrawable(null)
        }
    }

    companion object {

        const val URL_CAFE24_API = "https://shop.example/Api/"

        const val URL_CAFE24 = "https://shop.example/"

        const val URL_CAFE24_SIGNUP = "https://shop.example/member/login.html"

        const val URL_SIGNUP = "https://web.example/mobile/sign/"
    }


}
