/*
 * Shows a partner's profile page in a WebView, taking the page from a preset url extra or building
 * one from the partner id and the user id. onCreate needs a PartnerInfoData extra. It then sets up
 * the back button, registers the JS hash interface and url handlers, and only after that loads the
 * page. Handled urls are routed by their content: load-status markers end progress or close the
 * screen, and some paths open other activities. Hash changes in the page ask it to reload the
 * current partner's details, and the title switches to the partner's name once the page is
 * scrolled far enough.
 */
package com.peldator.trost2.domain.profilepartner

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import app.core.ProviderModule
import app.counseling3.PartnerInfoData
import app.databinding2.ProfilePartnerRealtimeBinding
import app.di.AppDependencies
import app.extension.appendQuery
import app.extension.getBooleanSafely
import app.extension.getStringOrNull
import app.extension.onDebounceClick
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.domain.therapyspecialist.TherapySpecialistActivity
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivity
import com.peldator.trost2.feature.webview.legacy.WebActivity

class ProfileClientRealtimeActivity : ProfileClientRealtimeActivityBase() {
    companion object

    private var _binding: ProfilePartnerRealtimeBinding? = null
    /**
     * Throws if read before onCreate inflates the layout.
     */
    private val binding get() = _binding!!

    private fun setupBackButton() {
        binding.btnBack.onDebounceClick { onBackPressed() }
    }

    /**
     * A preset url always gets the user id appended as clientID. One containing "http" is loaded
     * only when isServerUrl accepts it, otherwise the screen closes. Any other preset is prefixed
     * with the server url. Without a preset, the profile url is built from the partnerID extra,
     * falling back to the settings' partner name.
     */
    private fun loadPartnerPage() {
        val setting = AppDependencies.setting
        val preset = intent.getStringOrNull("url")

        if (preset != null) {
            val url = preset.appendQuery("clientID", setting.userId)

            if (url.contains("http")) {
                if (isServerUrl(url, setting.serverUrl)) binding.webviewPartner.loadUrl(url)
                else finish()
            }
            else binding.webviewPartner.loadUrl(setting.serverUrl + url)
        } else {
            val partnerId = intent.getStringOrNull("partnerID") ?: setting.partnerName
            val url = "${setting.serverUrl}/mobile/partner/profile/?partnerID=$partnerId&clientID=${setting.userId}"
            // The isRecommendPartner extra adds recommend=true to the built url.
            val url2 = if (intent.getBooleanSafely("isRecommendPartner", false)) {
                url.appendQuery("recommend", "true")
            } else url
            binding.webviewPartner.loadUrl(url2)
            // The title and progress are set only on the built-url path; the preset path leaves
            // both as they are.
            binding.txtTitle.text = intent.getStringOrNull("title") ?: binding.txtTitle.text
            startProgress()
        }
    }

    /**
     * Accepts only http or https urls whose host equals the server url's host, ignoring case. A
     * null server url, a url without scheme or host, or any other scheme gives false. Paths and
     * ports are not compared, so any page on the server host passes.
     */
    private fun isServerUrl(url: String, serverUrl: String?): Boolean {
        val target = Uri.parse(url)
        val serverHost = serverUrl?.let { Uri.parse(it).host } ?: return false
        val scheme = target.scheme?.lowercase() ?: return false
        if (scheme != "https" && scheme != "http") return false
        return target.host?.equals(serverHost, ignoreCase = true) == true
    }

    /**
     * 웹뷰 기본 설정 및 JS 콜백을 구성한다.
     *
     * loadStatus=success → 로딩 종료
     * loadStatus=fail → 에러 토스트 후 종료
     */
    private fun setupWebView() = with(binding.webviewPartner) {
        tokenize(ProviderModule.provideSettingManager())
        // Registered before loadPartnerPage runs, so the page loaded there can call hashInterface.
        addJavascriptInterface(HashInterface(), "hashInterface")

        // 해시 변경 시 JS 함수 호출
        addActionWhenPageStarted {
            // Runs on every page start, so each new page gets an onhashchange hook that calls
            // HashInterface.changed.
            useJavascript(
                "window." + "onhashchange = function() { hashInterface.changed()}"
            )
        }

        addActionForBlock("/mobile/guide/partnerLevel/") { url ->
            val intent = Intent(this@ProfileClientRealtimeActivity, WebActivity::class.java)
            intent.putExtra("URL", url)
            intent.putExtra("title", "상담사 트로스트 레벨")
            startActivity(intent)
        }

        addActionForBlock { url ->
            when {
                url.contains("loadStatus=success") -> endProgress()
                url.contains("loadStatus=fail") -> {
                    toast(StringResourceIds.info_network_unstable_communication)
                    finishActivity()
                }

                // Matched before the else branch, so these urls fall into this empty branch
                // instead of opening ExtendedWebActivity.
                url.contains("/mobile/partner/review/?partnerID=") ||
                url.contains("/mobile/guide/partnerLevel/") -> {}

                url.contains("/promotion/therapySpecialist") -> {
                    val intent = Intent(this@ProfileClientRealtimeActivity, TherapySpecialistActivity::class.java)
                    // CLEAR_TOP with SINGLE_TOP reuses an existing TherapySpecialistActivity in
                    // the task rather than stacking another. It is started for a result with
                    // request code 2000.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.putExtra("url", url)
                    startActivityForResult(intent, 2000)
                }

                else -> {
                    val intent = Intent(this@ProfileClientRealtimeActivity, ExtendedWebActivity::class.java)
                    intent.putExtra("url", url)
                    startActivity(intent)
                }
            }
        }
    }


    /**
     * JS 콜백(Handler)
     * - 웹 페이지에서 해시(#id)가 변경되면 changed() 호출
     * - 현재 보고 있는 파트너 상세 정보를 다시 로드
     */
    private inner class HashInterface {
        @JavascriptInterface
        fun changed() {
            // The id the page was loaded with: the url's partnerID, else the extra or the settings'
            // partner name.
            val preset = intent.getStringOrNull("url")
            // A preset url without a partnerID query parameter gives null, and the call returns
            // without touching the page.
            val partnerId = (if (preset != null) Uri.parse(preset).getQueryParameter("partnerID")
                else intent.getStringOrNull("partnerID") ?: AppDependencies.setting.partnerName) ?: return
            // JavascriptInterface methods run off the main thread, so the WebView call is posted
            // to the UI thread.
            runOnUiThread {
                binding.webviewPartner
                    .useJavascript("getPartnerProfileDetail('$partnerId')")
            }
        }
    }

    /**
     * A null name keeps the default title. Otherwise a scroll listener sets the title from the
     * scroll position: scrollY 300 shows the name with the counselor suffix, and scrollY 200 shows
     * the default title. Setting this listener replaces any earlier one on the WebView.
     */
    private fun updateHeader(partnerName: String?) {
        if (partnerName == null) {
            binding.txtTitle.text = "상담사 프로필"
            return
        }

        binding.webviewPartner.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.txtTitle.text =
                if (scrollY > 281) "$partnerName 상담사" else "상담사 프로필"
        }
    }

    override fun getScreenName(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ProfilePartnerRealtimeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 데이터 없음 → 즉시 종료
        val client = intent.getSerializableExtra("PARTNERDATA") as? PartnerInfoData
            ?: return finish()

        // The header, buttons, JS interface and url handlers are all set up before
        // loadPartnerPage, so the first load already uses them.
        updateHeader(client.mName)
        setupBackButton()
        setupWebView()
        loadPartnerPage()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the binding still points at it.
        binding.webviewPartner.destroy()
        super.onDestroy()
    }
}
