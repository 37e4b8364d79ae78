/*
 * Hosts a partner web page in a WebView and turns navigations to special app/?action= URLs into
 * native screens: chat room, settings, partner profile, or a JavaScript call back into the page.
 * Every other URL goes through loadUrlIfValid, which drops plain http URLs and appends session
 * tokens only when the host matches the configured server. On the counseling room list page,
 * console messages are parsed as JSON room data and open the chat room. The profile action fetches
 * partner info asynchronously, and ProfileCallback opens the profile screen.
 */
package com.peldator.trost2.domain.partner

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.peldator.trost2.data.retrofit.Request
import com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomActivity

import app.api.ApiClient
import app.chatroom2.ChatRoomData
import app.chatroom2.CounselingMapper
import app.ui.binding2.ActivityWebviewBinding
import app.di.AppDependencies
import app.extension.onDebounceClick
import app.helper.AppUtils
import app.helper.UrlPackager
import app.logging.Logger
import com.peldator.trost2.R
import app.session.UserDataStore

class PartnerWebSubActivity : WebSubActivityBase() {

    private lateinit var binding: ActivityWebviewBinding

    var strConsoleMessage = ""

    private val webViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        // Branch order matters: the reservation URL is a prefix of the reservation_modify URL, so
        // modify must be tested first. Any URL that no branch returns on, including plain app URLs
        // without ?action=, is reloaded through loadUrlIfValid, and true is always returned so the
        // WebView never loads the original itself.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            AppUtils.debug("shouldOverrideUrlLoading: " + UrlPackager.packagePartnerInfo(url))
            val targetUrl = url ?: ""
            // TARGET_URL_COUNSELING is "app", so every action URL also contains it; excluding
            // "?action=" keeps this branch from catching them.
            if (targetUrl.contains(TARGET_URL_COUNSELING) && targetUrl.contains("?action=").not()) {
                AppUtils.debug("WebSubActivity: $targetUrl")
            } else if (targetUrl.contains(TARGET_URL_COUNSELING_ENTER)) {
                val jsonObject = getJsonObjectFromUrlParameter(targetUrl)
                val counselingNo = jsonObject.get("counselingNo")?.asString.orEmpty()

                binding.webview.stopLoading()
                // The page is asked for the counseling info through its own getInfoOfCounseling
                // function instead of navigating away.
                loadUrlIfValid(view!!, FUNCTION_GET_COUNSELING_INFO(counselingNo))
                return true
            } else if (targetUrl.contains(TARGET_URL_CONFIGUREATION)) {
                val intent = Intent(this@PartnerWebSubActivity, PartnerSettingActivity::class.java)
                startActivity(intent)

                binding.webview.stopLoading()
                return true
            } else if (targetUrl.contains(TARGET_URL_PROFILE)) {
                binding.webview.stopLoading()
                joinToProfile()
                return true
            } else if (targetUrl.contains(TARGET_URL_RESERVATION_MODIFY)) {
                val jsonObject = getJsonObjectFromUrlParameter(targetUrl)

                val intent = Intent(this@PartnerWebSubActivity, ChatRoomActivity::class.java)
                intent.putExtra("action", "reserve_modify")
                intent.putExtra("paymentTypeItem", jsonObject.get("paymentTypeItem")?.asString)
                intent.putExtra("date", jsonObject.get("modifyDate")?.asString)
                intent.putExtra("clientID", jsonObject.get("clientID")?.asString)
                finishActivity(intent)
                return true
            } else if (targetUrl.contains(TARGET_URL_RESERVATION)) {
                val intent = Intent(this@PartnerWebSubActivity, ChatRoomActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("action", "reserve")
                finishActivity(intent)
                return true
            } else if (targetUrl.contains(TARGET_URL_COUNSELING_HISTORY)) {
                val intent = Intent(this@PartnerWebSubActivity, ChatRoomActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("action", "counseling_history")
                finishActivity(intent)
                return true
            }
            loadUrlIfValid(binding.webview, UrlPackager.packagePartnerInfo(url))
            return true
        }
    }

    val TARGET_URL_COUNSELING = "app"
    val TARGET_URL_COUNSELINGROOM_LIST = "mobile/partner/counseling/"

    val TARGET_URL_COUNSELING_ENTER = "app/?action=enter_counseling"
    val TARGET_URL_CONFIGUREATION = "app/?action=config"
    val TARGET_URL_PROFILE = "app/?action=partner_profile"
    val TARGET_URL_RESERVATION = "app/?action=reservation"
    val TARGET_URL_RESERVATION_MODIFY = "app/?action=reservation_modify"
    val TARGET_URL_COUNSELING_HISTORY = "app/?action=counseling_history"

    val TARGET_OPTION_MODIFY = "modifyDate="

    /**
     * JsonPrimitive turns the number into a quoted, escaped JavaScript string literal, and each %
     * becomes %25: a counselingNo of 5%a yields getInfoOfCounseling("5%25a").
     */
    fun FUNCTION_GET_COUNSELING_INFO(counselingNo: String): String {
        return "javascript:getInfoOfCounseling(${JsonPrimitive(counselingNo).toString().replace("%", "%25")});"
    }

    fun FUNCTION_LISTEN_HASH_CHANGE(): String {
        return "javascript:window.HashChangeListener.listen(window.location.href);"
    }

    private val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
        }

        // Each console message is stored and logged; on the room list page every message is also
        // tried as room JSON.
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            strConsoleMessage = consoleMessage?.message() ?: ""
            AppUtils.debug(strConsoleMessage)

            // On the counseling room list the page logs the selected room as JSON
            val url = binding.webview.url
            if (url?.contains(TARGET_URL_COUNSELINGROOM_LIST) == true) {
                // Messages that are not a JSON object, or that the mapper turns into null, throw
                // here and are only logged, so ordinary console output is harmless.
                try {
                    val chatroomdata = CounselingMapper.convertToRealmForPartner(JsonParser().parse(strConsoleMessage).asJsonObject)
                    val chatroom = ChatRoomData(chatroomdata!!)
                    joinChatroom(chatroom)
                } catch (e:Exception){
                    AppUtils.debug("Console Value: $strConsoleMessage")
                }
            }


            return super.onConsoleMessage(consoleMessage)
        }
    }

    private fun bindJavascriptInterface() {
        // The name HashChangeListener matches the window object that the script from
        // FUNCTION_LISTEN_HASH_CHANGE calls.
        binding.webview.addJavascriptInterface(JavascriptBridge(), "HashChangeListener")
    }

    private fun fetchPartnerInfo(activity: PartnerWebSubActivity, request: Request) {
        val call = request.getPartnerInfo(AppDependencies.setting.userId)
        // RetryCallback wraps ProfileCallback, which shows a toast on failure or opens the profile
        // screen on success.
        call.enqueue(ApiClient.RetryCallback(ProfileCallback(activity)))
    }

    // Plain http URLs are never loaded
    private fun loadUrlIfValid(webview: WebView, url: String?) {
        url ?: return
        if (url.contains("http://")) return
        val setting = AppDependencies.setting
        if (!isServerUrl(url, setting)) {
            webview.loadUrl(url)
            return
        }
        runWithValidToken {
            loadUrlWithTokens(url, this, setting)
        }
    }

    // Session tokens are only sent to the configured server
    private fun isServerUrl(url: String, setting: UserDataStore): Boolean {
        val target = Uri.parse(url)
        val server = Uri.parse(setting.serverUrl.toString())
        val targetHost = target.host ?: return false
        return target.scheme.equals(server.scheme, ignoreCase = true) &&
            targetHost.equals(server.host, ignoreCase = true)
    }

    // Loads the URL with the session tokens appended as query parameters
    private fun loadUrlWithTokens(url: String, activity: PartnerWebSubActivity, setting: UserDataStore) {
        val uriBuilder = Uri.parse(url).buildUpon()
        uriBuilder.appendQueryParameter("accessToken", setting.accessToken)
        uriBuilder.appendQueryParameter("accessTokenExpiredAt", setting.accessTokenExpired)
        uriBuilder.appendQueryParameter("refreshToken", setting.refreshToken)
        uriBuilder.appendQueryParameter("refreshTokenExpiredAt", setting.refreshTokenExpired)

        val url2LoadWithTokens = uriBuilder.toString()
        activity.binding.webview.loadUrl(url2LoadWithTokens)
    }

    private fun onBackClicked(activity: PartnerWebSubActivity, view: View) {
        activity.clickBack()
    }

    /**
     * JavaScript and DOM storage are needed for the partner pages and the console bridge. Caching
     * is off and the cache is cleared, so each load fetches fresh content.
     */
    private fun setupWebView() {
        val wv = binding.webview;
        wv.isHorizontalScrollBarEnabled = false
        wv.setHorizontalScrollbarOverlay(false)
        wv.isFocusable = true
        wv.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        wv.settings.javaScriptEnabled = true
        wv.settings.javaScriptCanOpenWindowsAutomatically = true

        wv.settings.builtInZoomControls = false
        wv.settings.domStorageEnabled = true
        wv.settings.useWideViewPort = true
        wv.settings.loadWithOverviewMode = true
        wv.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        wv.webViewClient = webViewClient

        wv.webChromeClient = webChromeClient
        wv.clearCache(true)

        try {
            binding.webview.settings.javaScriptEnabled = true
            binding.webview.settings.builtInZoomControls = false
        } catch (e: java.lang.Exception) {
            Logger.getInstance().error(e)
        }

        // The calendar page is always loaded first; URLs from the intent extras in onCreate then
        // replace it.
        loadUrlIfValid(binding.webview, "${AppDependencies.setting.serverUrl}/mobile/partner/calendar")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        setupWebView()
        bindJavascriptInterface()

        // If both extras are present, URL is loaded after externalURL and so replaces it.
        if (intent.hasExtra("externalURL")) {
            loadUrlIfValid(binding.webview, intent.getStringExtra("externalURL"))
        }
        if (intent.hasExtra("URL")) {
            val url = intent.getStringExtra("URL")!!
            // Any URL containing "http" counts as absolute; anything else is taken as a path and
            // prefixed with the server URL.
            if (url.contains("http")) {
                loadUrlIfValid(binding.webview, url)
            } else {
                loadUrlIfValid(binding.webview, AppDependencies.setting.serverUrl + url)
            }
        }
        if (intent.hasExtra("title")) {
            binding.titleText?.text = intent.getStringExtra("title")
        }
        binding.containerBtn.visibility = View.GONE
        binding.btnBack.onDebounceClick { view -> onBackClicked(this, view) }
    }

    private class JavascriptBridge {
        /**
         * Only methods with this annotation are visible to page scripts; listen only logs the
         * reported URL.
         */
        @JavascriptInterface
        fun listen(url: String) {
            AppUtils.debug("Url Changed!: " + url)
        }
    }

    internal fun clickBack() {
        finishActivity()
    }


    /**
     * Everything after the first "?" is split on "&" and "=". With no "?", indexOf gives -1 and
     * the whole URL is parsed. Values are not percent-decoded, and a repeated key keeps its last
     * value.
     */
    fun getJsonObjectFromUrlParameter(url: String): JsonObject {
        val paramsJson = JsonObject()

        val pStart = url.indexOf("?")
        val paramsOb = url.substring(pStart + 1)

        val options = paramsOb.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()


        for (option in options) {
            // "a=" splits to one element and is skipped; "a=b=c" keeps only "b". For
            // "app/?action=enter_counseling&counselingNo=42" the result is {action:
            // enter_counseling, counselingNo: 42}.
            val split = option.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (split.size > 1) {
                paramsJson.addProperty(split[0], split.get(1))
            }
        }



        return paramsJson
    }

    fun joinChatroom(chatroomdata: ChatRoomData) {
        val i = Intent(this, ChatRoomActivity::class.java)
        i.putExtra("ROOM", chatroomdata.no_log)
        i.putExtra("CLIENTID", chatroomdata.id)
        i.putExtra("CLIENTNAME", chatroomdata.name)
        i.putExtra("CLIENTTYPE", chatroomdata.userType)
        // counselingStatus must be non-null here or this throws; partnerHistory falls back to an
        // empty string instead.
        i.putExtra("counselingStatus", chatroomdata.counselingStatus!!.toString())

        if (chatroomdata.partnerHistory != null) {
            i.putExtra("partnerHistory", chatroomdata.partnerHistory!!.toString())
        } else {
            i.putExtra("partnerHistory", "")
        }

        // A room whose result is "N" is also given the code H_N.
        if (chatroomdata.result == "N") {
            i.putExtra("code", "H_N")
        }

        // The selected room is also written to the shared settings, so it is still available
        // outside this intent.
        val setting = AppDependencies.setting
        setting.roomNum = chatroomdata.no_log
        setting.clientID = chatroomdata.id
        setting.clientName = chatroomdata.name
        setting.userType = chatroomdata.userType

        // CLEAR_TOP with SINGLE_TOP reuses an existing ChatRoomActivity on the stack instead of
        // stacking another.
        val flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        i.addFlags(flags)
        startActivity(i)
    }
    fun joinToProfile() {
        val context = this
        // The request runs asynchronously, so the profile screen opens only after ProfileCallback
        // receives a successful response.
        ApiClient.getInstance().withApi { request: Request -> fetchPartnerInfo(context, request) }
    }
}
