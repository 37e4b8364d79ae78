/*
 * Shows the usage guide in a web view. Its URL is the server base plus "/mobile/guide/" plus the
 * `extraPrams` intent extra. On each in-page navigation, the title bar takes the "title" query
 * value of the new URL. The back button and the back key step back through web history first and
 * finish the activity only when there is no history left.
 */
package com.peldator.trost2.domain.client.activities

import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding2.UserStartGuideBinding
import app.di.AppDependencies
import app.extension.onDebounceClick
import app.helper.AppUtils

class UserStartGuideActivity : UserStartGuideActivityBase() {
    
    private var _binding: UserStartGuideBinding? = null
    /**
     * Throws if used before `onCreate` inflates the layout, including from the web client
     * callbacks.
     */
    private val binding get() = _binding!!
    val extraPrams: String? by lazy {
        // If the extra is absent this is "", so the page loads at ".../mobile/guide/". An extra of
        // "faq" gives ".../mobile/guide/faq".
        if (intent.hasExtra("extraPrams")) intent.getStringExtra("extraPrams") else ""
    }

    private val guideWebViewClient = object : WebViewClient() {
        // For example, "...?title=Chat" shows "Chat", and a URL without title shows the default
        // "이용가이드". Returning the base result leaves loading to the WebView itself.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val newUrl = Uri.parse(url)
            val newTitle = newUrl.getQueryParameter("title")
            binding.txtTitle.text = newTitle ?: "이용가이드"

            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    private val chromeClient = WebChromeClient()

    override fun onBackPressed() {
        onClickBack()
    }

    internal fun onClickBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            // Going back does not restore the earlier page's title, so the default title is shown
            // instead.
            binding.txtTitle.text = "이용가이드"
        } else {
            finishActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = UserStartGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webView.apply {
            isHorizontalScrollBarEnabled = false
            setHorizontalScrollbarOverlay(false)
            isFocusable = true
            settings.apply {
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                // JavaScript is on for the guide page, and that page may also open windows by
                // itself.
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                builtInZoomControls = false
                useWideViewPort = true
                loadWithOverviewMode = true
                defaultTextEncodingName = "UTF-8"
            }
        }

        binding.webView.webViewClient = guideWebViewClient
        binding.webView.webChromeClient = chromeClient
        binding.webView.requestFocus()

        AppUtils.debug(AppDependencies.setting.serverUrl + "/mobile/guide/" + extraPrams)
        binding.webView.loadUrl(AppDependencies.setting.serverUrl + "/mobile/guide/" + extraPrams)

        binding.btnBack.onDebounceClick { onClickBack() }
    }

    override fun onResume() {
        super.onResume()

        // The known sources need no extra handling here
        if (intent.hasExtra("from")){
            when(intent.getStringExtra("from")){
                "chat" -> {}
                "guideTherapy" -> {}
            }
        }
    }
}
