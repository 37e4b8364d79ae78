/*
 * Shows a search page in a web view and hands the user's pick back to the caller as an activity
 * result. The search URL is taken from a ready URL extra or built from the launching intent's
 * extras. Loading hooks keyed by "name", "tag=" and "mapX=" copy the loaded URL's query parameters
 * into a result intent and finish with RESULT_OK. The close button and back press finish with
 * RESULT_CANCELED. A supportContact transfer from the page opens SupportWebActivity.
 */
package com.peldator.trost2.domain.choicepartner

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.common.widget.ExtendedWebView
import com.peldator.trost2.domain.support.SupportWebActivity
import util.ClickUtils
import util.Logger2
import util.WebViewTransfer
import app.extension.getStringOrNull

class SearchActivity : BaseActivity() {
    companion object {
        /**
         * These are intent extra keys. Every extra except service is also forwarded to the search
         * page as a query parameter.
         */
        const val KEY_SEARCH_SERVICE = "service"
        const val KEY_KEYWORDS = "keywords"
        const val KEY_TITLE = "title"

        const val SEARCH_SELFCARE = "selfcare"
        const val SEARCH_HOSPITAL = "tag_center"
        const val SEARCH_HOSPITAL_LOCATION = "centerLocation"
        const val SEARCH_MEDICINE = "tag_medicine"
        const val SEARCH_CURATION = "trostCuration"
        const val SEARCH_MALL = "mall"
        const val SEARCH_PARTNER = "partnerName"
        const val SEARCH_FINDPARTNER = "findPartners"
    }

    private fun buildResultIntent(url: String): Intent {
        val bundle = Bundle()
        val uri = Uri.parse(url)
        // Each query parameter becomes a string extra of the same name, and for a repeated name
        // only the first value is kept. For example, ...?tag=sleep&id=3 yields the extras
        // tag=sleep and id=3.
        uri.queryParameterNames.forEach {
            bundle.putString(it, uri.getQueryParameter(it))
        }
        val result = Intent()
        result.putExtras(bundle)
        return result
    }

    private fun buildSearchUrl(): String? {
        // A caller-supplied URL takes precedence, and in that case no service extra is needed.
        if (intent.hasExtra("URL")) {
            Logger2.debug(intent.getStringExtra("URL"))
            return intent.getStringExtra("URL")
        }

        val settingManager = TrostApplication.getSettingManager()
        val searchUri = Uri.parse(settingManager.serverUrl + "/mobile/common/search").buildUpon()
        // Without a URL extra, a missing service extra throws IllegalStateException during
        // onCreate.
        val service = intent.getStringExtra(KEY_SEARCH_SERVICE) ?: throw IllegalStateException("서비스가 없습니다.")
        searchUri.appendQueryParameter("service", service)

        // The remaining extras, including title, are appended in the bundle's key order. For
        // example, service=mall and keywords=bag give
        // serverUrl/mobile/common/search?service=mall&keywords=bag.
        intent?.extras?.keySet()?.forEach {
            if (it != KEY_SEARCH_SERVICE) {
                searchUri.appendQueryParameter(it, intent.getStringExtra(it))
            }
        }

        return searchUri.toString()
    }

    private fun setupCloseButton() {
        ClickUtils.onDebounceClick(findViewById<ImageButton>(R.id.btn_close)) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // The title extra is optional; without it the layout's own text stays.
        intent.getStringOrNull(KEY_TITLE)?.let {
            findViewById<TextView>(R.id.tv_title).text = it
        }
    }

    private fun handleFindPartnerLink(url: String) {
        val service = intent.getStringOrNull(KEY_SEARCH_SERVICE)
        // Only the findPartners service records analytics, and the name event is sent only when
        // the URL has a name parameter.
        when (service) {
            SEARCH_FINDPARTNER -> {
                AnalyticsTracker.clickSearchPartnerSearch()
                Uri.parse(url)
                    .getQueryParameter("name")
                    ?.let(AnalyticsTracker::clickSearchPartnerNameSearch)
            }
        }
    }

    private fun setupWebView() {
        val settingManager = TrostApplication.getSettingManager()
        val webView = findViewById<ExtendedWebView>(R.id.webview_search).apply {
            tokenize(settingManager)
        }
        buildSearchUrl()?.let {
            findViewById<ExtendedWebView>(R.id.webview_search).loadUrl(it)
        }
        webView.addPopupListener(webView.context)
        webView.addActionInLoading {
            Logger2.debug("search: $it")
        }
        // The name, tag= and mapX= hooks end the screen the same way; only the name hook also
        // records analytics.
        webView.addActionInLoading("name") {
            handleFindPartnerLink(it)
            setResult(Activity.RESULT_OK, buildResultIntent(it))
            finish()
        }
        webView.addActionInLoading("tag=") {
            setResult(Activity.RESULT_OK, buildResultIntent(it))
            finish()
        }
        webView.addActionInLoading("mapX=") {
            setResult(Activity.RESULT_OK, buildResultIntent(it))
            finish()
        }
        WebViewTransfer.setTransfer(webView){target, option, uri ->
            when(target){
                "supportContact" -> {
                    // options lists parameter names separated by slashes, and each named parameter
                    // is copied from the same URI into an extra. For example, options=email/phone
                    // copies email and phone.
                    val params = uri.getQueryParameter("options")?.split("/") ?: emptyList()
                    val settingManager = TrostApplication.getSettingManager()
                    val intent = Intent(this, SupportWebActivity::class.java).apply{
                        params.forEach{ name ->
                            putExtra(name, uri.getQueryParameter(name))
                        }
                        // These are set after the copied parameters, so URL and title override any
                        // option with the same name.
                        putExtra("URL", settingManager.serverUrl + "/mobile/support/contact/")
                        putExtra("title", "이메일 문의")
                    }
                    // With CLEAR_TOP and SINGLE_TOP, an existing SupportWebActivity in the task is
                    // reused, and the activities above it are removed instead of stacking a new
                    // instance.
                    when(option){
                        "removeBeforeDepth" -> intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.search_activity)
        // Both setup steps look up views, so they must run after setContentView.
        setupWebView()
        setupCloseButton()
    }
}
