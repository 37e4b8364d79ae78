/*
 * Hosts a WebView search page and returns the chosen result to the caller. The page URL comes
 * either straight from the URL extra or from the server search path plus the launching extras.
 * Actions registered for the keys name, tag= and mapX= turn the URL they receive into a RESULT_OK
 * Intent whose String extras are that URL's query parameters, then finish. A bridge transfer with
 * target supportContact opens the support contact screen instead; closing or going back returns
 * RESULT_CANCELED.
 */
package com.peldator.trost2.feature.search

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.di.AppDependencies
import app.extension.getStringOrNull
import app.extension.onDebounceClick
import app.helper.AppUtils
import app.screen.SupportWebNavigator as SupportWebRoute
import app.session.UserDataStore
import com.peldator.trost2.shared.feature.base.extended.WebViewBridge
import databinding.SearchBinding

/**
 * 검색 화면.
 *
 * WebView로 검색 페이지를 띄우고, 선택된 결과 URL의 쿼리 파라미터를
 * 결과 Intent의 extra로 돌려준다.
 */
class SearchActivity : BaseSearchActivity() {

    // ========================================
    // Properties
    // ========================================

    private var binding: SearchBinding? = null
    /**
     * Provides serverUrl for both page URLs and is passed to tokenize.
     */
    private val setting: UserDataStore = AppDependencies.setting

    lateinit var supportWebNavigator: SupportWebRoute  // 지원 문의 화면 진입용

    /**
     * Throws if read before onCreate sets binding.
     */
    private val requireBinding: SearchBinding
        get() = binding!!

    // ========================================
    // Lifecycle
    // ========================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchBinding.inflate(layoutInflater)
        setContentView(requireBinding.root)
        setupWebView()
        setupToolbar()
    }

    // ========================================
    // WebView 설정
    // ========================================

    private fun setupWebView() {
        with(requireBinding.webviewSearch) {
            tokenize(setting)
            // When resolveSearchUrl returns null the WebView loads nothing.
            resolveSearchUrl()?.let { loadUrl(it) }
            addPopupListener(context)

            // 검색 쿼리 로깅
            addActionInLoading { search -> logSearchQuery(search) }

            // The three key actions are identical; each ends the screen with the selected URL's
            // parameters.
            addActionInLoading("name") { url ->
                setResult(Activity.RESULT_OK, buildResultIntent(url))
                finish()
            }
            addActionInLoading("tag=") { url ->
                setResult(Activity.RESULT_OK, buildResultIntent(url))
                finish()
            }
            addActionInLoading("mapX=") { url ->
                setResult(Activity.RESULT_OK, buildResultIntent(url))
                finish()
            }

            WebViewBridge.setTransfer(this) { target, option, uri ->
                if (target == "supportContact") {
                    // options is a slash-separated list of query keys, e.g. options=name/phone
                    // copies the name and phone parameters of the same uri into the Intent; when
                    // absent, none are copied.
                    val options = uri.getQueryParameter("options")?.split("/") ?: emptyList()
                    // Throws UninitializedPropertyAccessException if supportWebNavigator was never
                    // assigned when this transfer arrives.
                    supportWebNavigator.navigateFrom(
                        intentBuilder = { intent ->
                            options.forEach { key ->
                                intent.putExtra(key, uri.getQueryParameter(key))
                            }
                            intent.putExtra(
                                "URL",
                                setting.serverUrl + "/mobile/support/contact/"
                            )
                            intent.putExtra("title", "이메일 문의")
                            if (option == "removeBeforeDepth") {
                                // Assigning flags replaces any set earlier; CLEAR_TOP with
                                // SINGLE_TOP reuses an existing support screen instance and drops
                                // activities above it.
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            }
                            intent
                        }
                    )
                }
            }
        }
    }

    private fun logSearchQuery(search: String) {
        AppUtils.debug("search: $search")
    }

    // ========================================
    // 검색 결과 Intent
    // ========================================

    private fun buildResultIntent(url: String): Intent {
        val extras = Bundle()
        val uri = Uri.parse(url)
        // For a URL like ...?name=Seoul&tag=park the extras become name=Seoul and tag=park; a
        // repeated name keeps only its first value.
        uri.queryParameterNames.forEach { name ->
            extras.putString(name, uri.getQueryParameter(name))
        }
        return Intent().apply { putExtras(extras) }
    }

    // ========================================
    // Toolbar 설정
    // ========================================

    private fun setupToolbar() {
        requireBinding.btnClose.onDebounceClick {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // The title is only replaced when the extra is present.
        intent.getStringOrNull("title")?.let { requireBinding.tvTitle.text = it }
    }

    // ========================================
    // URL 해석
    // ========================================

    private fun resolveSearchUrl(): String? {
        // A URL extra wins over everything and is used unchanged.
        if (intent.hasExtra("URL")) {
            AppUtils.debug(intent.getStringExtra("URL"))
            return intent.getStringExtra("URL")
        }

        val builder = Uri.parse("${setting.serverUrl}/mobile/common/search").buildUpon()
        // Without a service extra there is no search URL.
        intent.getStringExtra("service")?.let { service ->
            builder.appendQueryParameter("service", service)
        } ?: return null

        // Every other extra, including title, is appended as a query parameter, so service=a with
        // title=b yields .../mobile/common/search?service=a&title=b.
        intent?.extras?.keySet()?.forEach { key ->
            if (key != "service")
                builder.appendQueryParameter(key, intent.getStringExtra(key))
        }

        return builder.toString()
    }

    /**
     * Back behaves like the close button.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
