/*
 * Shows a web board page in a tokenized WebView and turns matching page links into native screens.
 * Poll result and poll page links open the post or join screen. They also set a flag so the board
 * clears its cache and reloads on the next resume. A keyword link opens a keyword filter screen
 * for a result, whose keywords and categories are sent back into the page as a JavaScript search
 * call. The content view must be bound before setupViews and setupWebView, since both use the
 * binding.
 */
package com.peldator.trost2.domain.mental

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding2.BoardActivityBinding
import app.di.AppDependencies
import app.extension.getStringOrNull
import app.extension.onClick
import app.headbar.HeadBarScroller
import app.headbar.HeadBarScroller.initHeadBar
import app.helper.AppUtils.debug
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.domain.choicepartner.ClientWebKeywordFilterActivity
import org.json.JSONArray
import org.json.JSONObject

class SyveVoBoardActivity : SyveVoBoardActivityBase() {

    private lateinit var binding: BoardActivityBinding

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the keyword filter's answer.
         */
        const val REQUEST_CODE_CHANGE_KEYWORDS = 2003
    }

    /**
     * Set after opening a poll screen and reset on the next resume, which clears the cache and
     * reloads.
     */
    private var needsReload = false

    /**
     * An empty title is returned to the base class.
     */
    override fun getTitleText(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.syvevo_board_activity)
        setupViews(binding)
        setupWebView(binding)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_CHANGE_KEYWORDS -> {
                if (resultCode == RESULT_OK) {
                    // Example: keywords "a.b/c" gives ["a/b", "c"], because slashes separate
                    // entries and dots inside an entry become slashes. A missing extra gives a
                    // one-element list holding an empty string.
                    val keywordList = (data?.getStringOrNull("keywords") ?: "")
                        .split("/")
                        .map { it.replace(".", "/") }
                    val categoryList = (data?.getStringOrNull("category") ?: "")
                        .split("/")
                        .map { it.replace(".", "/") }

                    val json = JSONObject().also { json ->
                        json.put("keywords", JSONArray(keywordList))
                        json.put("category", JSONArray(categoryList))
                    }

                    // The JSONObject is embedded through its string form, for example
                    // searchPollByOption({"keywords":["c"],"category":[""]}).
                    binding.webview.useJavascript("searchPollByOption($json)")
                    debug("searchPollByOption($json)")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first, so each visit to a poll screen causes just one cache clear
        // and reload.
        if (needsReload) {
            needsReload = false
            with(binding) {
                webview.clearCache(true)
                webview.refreshPage()
            }
        }
    }

    private fun setupViews(binding: BoardActivityBinding) {
        initHeadBar(this, ViewIds.header, HeadBarScroller.ScrollTarget.WebView)
        binding.apply {
            btnBack.onClick {
                finish()
            }
        }
    }

    private fun setupWebView(binding: BoardActivityBinding) {
        // Without a url extra no page is loaded, but the link actions below are still registered.
        val url = intent.getStringExtra("url")
        binding.webview.tokenize(AppDependencies.setting)

        url?.let { binding.webview.loadUrl(it) }
        // Links matched by these patterns open a native screen, which receives the matched link as
        // its url extra.
        binding.webview.addActionForBlock("poll/result/") { redirectedUrl ->
            debug(redirectedUrl)
            val intent = Intent(this, SyveVoPostActivity::class.java).apply {
                putExtra("url", redirectedUrl)
            }
            startActivity(intent)
            needsReload = true
        }
        binding.webview.addActionForBlock("poll/?id") { redirectedUrl ->
            debug(redirectedUrl)
            val intent = Intent(this, SyveVoJoinActivity::class.java).apply {
                putExtra("url", redirectedUrl)
            }
            startActivity(intent)
            needsReload = true
        }

        binding.webview.addActionForBlock("common/keyword/") { url ->
            val keywords = Uri.parse(url).getQueryParameter("keywords")
            val category = Uri.parse(url).getQueryParameter("category")
            val intent = Intent(context, ClientWebKeywordFilterActivity::class.java).apply {
                putExtra("service", "syvevoPoll")
                putExtra("keywords", keywords)
                putExtra("category", category)
                putExtra("title", "키워드로 찾기")
            }
            startActivityForResult(intent, REQUEST_CODE_CHANGE_KEYWORDS)
        }

        // Loading messages are only logged.
        binding.webview.addActionInLoading { message ->
            debug(message)
        }

    }
}
