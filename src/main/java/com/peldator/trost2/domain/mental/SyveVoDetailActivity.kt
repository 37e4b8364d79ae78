/*
 * Shows a web detail page, titled from the intent, in a tokenized WebView. It turns phone links
 * into the dialer and route links into a map app. After the layout is bound, the head bar is tied
 * to WebView scrolling. The back button, title and page are set up next, and the link actions are
 * registered last.
 */
package com.peldator.trost2.domain.mental

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding2.SyveVoDetailActivityBinding
import app.di.AppDependencies
import app.extension.getStringOrNull
import app.extension.onClick
import app.headbar.HeadBarScroller
import app.headbar.HeadBarScroller.initHeadBar
import app.helper.AppUtils.debug
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds

class SyveVoDetailActivity : SyveVoDetailActivityBase() {

    private lateinit var binding: SyveVoDetailActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.syvevo_detail_activity)
        initHeadBar(this, ViewIds.header, HeadBarScroller.ScrollTarget.WebView)
        setupViews(binding)
        registerActions(binding)
    }

    private fun setupViews(binding: SyveVoDetailActivityBinding) {
        binding.btnBack.onClick {
            finish()
        }
        binding.webview.tokenize(AppDependencies.setting)
        binding.tvTitle.text = intent.getStringOrNull("title")
        // The key here is upper-case URL; without it the page stays blank, but the title is still
        // shown.
        if (!intent.hasExtra("URL")) return
        intent.getStringExtra("URL")?.let { binding.webview.loadUrl(it) }
    }

    private fun registerActions(binding: SyveVoDetailActivityBinding) {
        // The matched link is parsed as-is for ACTION_DIAL, so the dialer gets a number only when
        // the link is a tel: URI.
        binding.webview.addActionForBlock("tel") { phoneNumber -> dialNumber(phoneNumber) }
        binding.webview.addActionForBlock("intent://route") { url ->
            debug(url)

            // Open the destination coordinates in a map app
            val uri = Uri.parse(url)
            // A missing dlat or dlng ends the action without opening anything.
            val dlat = uri.getQueryParameter("dlat")?.toFloat() ?: return@addActionForBlock
            val dlng = uri.getQueryParameter("dlng")?.toFloat() ?: return@addActionForBlock
            val dname = uri.getQueryParameter("dname")

            // Example: dlat 37.5, dlng 127.0 and dname Park build geo:0,0?q=37.5,127.0(Park), a
            // labelled pin query. A missing dname is written as (null).
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("geo:0,0?q=$dlat,$dlng($dname)")
            )
            debug("geo:$dlat,$dlng")
            startActivity(intent)
        }
    }

    private fun dialNumber(tel: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(tel))
        startActivity(intent)
    }
}
