/*
 * Shows a poll join page in a tokenized WebView with its cache cleared first, and opens the post
 * screen when the page moves to a poll result. The view setup runs before the web setup, and both
 * run after the layout is bound.
 */
package com.peldator.trost2.domain.mental

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding2.SyveVoJoinActivityBinding
import app.di.AppDependencies
import app.extension.onClick
import com.peldator.trost2.LayoutResourceIds

class SyveVoJoinActivity : SyveVoJoinActivityBase() {

    private lateinit var binding: SyveVoJoinActivityBinding

    override fun getTitleText(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.syvevo_join_activity)
        setupViews(binding)
        setupWebView(binding)
    }

    private fun setupViews(binding: SyveVoJoinActivityBinding) {
        binding.btnBack.onClick {
            finish()
        }
    }

    private fun setupWebView(binding: SyveVoJoinActivityBinding) {
        // The cache is cleared before anything loads, so the join page is not served from cache.
        binding.webview.clearCache(true)

        val url = intent.getStringExtra("url")
        binding.webview.tokenize(AppDependencies.setting)

        url?.let { binding.webview.loadUrl(it) }
        binding.webview.addActionForBlock("poll/result/") { redirectedUrl ->
            if (Uri.parse(redirectedUrl).getQueryParameter("isJoined") != null) {
                finish()
            }
            val intent =
                Intent(this@SyveVoJoinActivity, SyveVoPostActivity::class.java).apply {
                    putExtra("url", redirectedUrl)
                }
            startActivity(intent)
        }
        binding.webview.addPopupListener(this)
    }
}
