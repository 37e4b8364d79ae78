/*
 * Hosts a web page where the user picks counseling keywords, and returns the choice to the caller
 * as activity result extras. onCreate reads the required service extra. setupWebView then
 * registers URL handlers before loading the address from buildUrl, and initViews sets the title
 * and the close button. A tel: link opens the dialer; any other intercepted URL has its query
 * parameters copied into the result with RESULT_OK. Back presses are ignored, so the screen closes
 * only through the close button (RESULT_CANCELED) or a handled URL.
 */
package com.peldator.trost2.domain.choicepartner

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.databinding2.ClientWebKeywordFilterBinding
import app.di.AppDependencies
import app.extension.getStringOrNull
import app.extension.onDebounceClick
import com.google.gson.JsonObject

class ClientWebKeywordFilterActivity : ClientWebKeywordFilterActivityBase() {

    override fun getTitleText() = "상담조건선택"


    /**
     * A full URL extra is used as is. Otherwise each extra is appended to the keyword page address
     * as a query parameter, and from=review also sets isReview and adds isReview=true.
     */
    private fun buildUrl() : String {
        intent.getStringOrNull("URL")?.let { return it }

        val uriBuilder = Uri.parse(AppDependencies.setting.serverUrl + "/mobile/common/keyword/").buildUpon()
        val service = intent.getStringOrNull("service") ?: error("서비스가 없습니다.")
        uriBuilder.appendQueryParameter("service", service)
        intent?.extras?.keySet()?.forEach { key ->
            uriBuilder.appendQueryParameter(key, intent.getStringExtra(key))
        }

        if (intent.getStringOrNull("from") == "review") {
            isReview = true
            uriBuilder.appendQueryParameter("isReview", "true")
        }
        return uriBuilder.toString()
    }

    private var binding: ClientWebKeywordFilterBinding? = null
    private val _binding get() = binding!!
    private var service = ""
    private var isReview = false //FILTER 후기 작성에서 진입한 경우

    override fun onBackPressed() {
        // 뒤로 가기로는 화면을 닫지 않습니다.
    }

    private fun initViews() {
        if (intent.hasExtra("title")) {
            val titleStr = intent.getStringExtra("title")
            _binding.selectKeywordTitle.text = titleStr
        }
        _binding.btnClose.onDebounceClick {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ClientWebKeywordFilterBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        service = intent.getStringExtra("service")!!
        setupWebView()
        initViews()
    }

    private fun dial(number: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(number))
        startActivity(intent)
    }
    private fun setupWebView() {
        _binding.webviewKeywords.addActionForBlock("tel:") { url ->
            val substring = url.substring(url.lastIndexOf(':') - 3)
            dial(substring)
        }

        _binding.webviewKeywords.addActionForBlock { url ->
            getJsonObjectFromUrlParameter(url)?.let { json ->

                json.takeIf {
                    it.has("keywords") && !it["keywords"].isJsonNull
                }?.run {
                    get("keywords")?.asString
                }?.also {
                    analytics.setUserProperty("counselingKeywords", it)
                    AppDependencies.mixpanelAPI.people.set("counselingKeywords", it);
                }

                val intent = Intent()
                json.keySet().forEach { key ->
                    intent.putExtra(key, json[key].asString)
                }
                setResult(Activity.RESULT_OK, intent)
                FinishActivityVertical()
            }
        }
        _binding.webviewKeywords.loadUrl(buildUrl())
    }

    private fun getJsonObjectFromUrlParameter(url: String): JsonObject? {
        val uri = Uri.parse(url) ?: return JsonObject()
        // Returning null for a non-hierarchical URI makes the block handler skip setting a result.
        if (!uri.isHierarchical) {
            return null
        }
        val paramValues = uri.queryParameterNames
        val result = JsonObject()
        paramValues.forEach {
            result.addProperty(it, uri.getQueryParameter(it))
        }
        return result
    }
}
