/*
 * Hosts a web page in an activity that sends certain URLs the page reaches to native screens, the
 * dialer, other apps or a returned result, and shows a draggable mini player for sound playback.
 * onCreate inflates the layout, registers the URL handlers on the web view, wires the back buttons
 * and mini player, then picks the URL to load from the launching intent. The mini player's
 * vertical position is kept in MiniPlayerManager's shared float array, so the drag handler writes
 * it and onResume restores it. The detail filter flows in through filterSet, is kept in
 * partnerDetailFilter and is sent to the page as a JavaScript call.
 */
package com.peldator.trost2.domain.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.google.gson.JsonObject
import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.common.widget.ExtendedWebView
import com.peldator.trost2.domain.client.PaymentsWebActivity
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.domain.purchasenote.NotePurchaseActivity
import com.peldator.trost2.domain.sound.SoundPlayerService
import com.peldator.trost2.domain.support.SupportWebActivity
import com.peldator.trost2.domain.view.WebActivity
import com.dordavel.channel.plugin.android.ChannelIO
import ef.Logger2
import app.extension.onClick
import gc.WebQueryManager
import od.MiniPlayerManager
import od.SoundType
import org.json.JSONException
import org.json.JSONObject
import p7.BlurTransformation
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import vd.DetailFilter

/**
 * Receives filter results through DetailFilter.OnFilterSetListener and a stop-icon change through
 * setFinishIcon; the web view is handed this activity in onCreate.
 */
class ExtendedWebActivity : BaseActivity(), SoundPlayerService.PlayerStateListener, DetailFilter.OnFilterSetListener {

    /**
     * These lazy views are looked up on first access, so none may be touched before setContentView
     * in onCreate.
     */
    private val webView: ExtendedWebView by lazy { findViewById(R.id.webview) }
    private val progressBar: ProgressBar by lazy { findViewById(R.id.bar_progress) }
    private val header: Toolbar by lazy { findViewById(R.id.container_header) }

    /**
     * Replaced as a whole by filterSet; searchPartners reads its keys to build the script
     * argument.
     */
    var partnerDetailFilter = JsonObject()

    // mini player
    private val miniPlayerLayout: FrameLayout by lazy { findViewById(R.id.layout_mini_player) }
    private val lottieMiniPlayer: LottieAnimationView by lazy { findViewById(R.id.lottie_mini_player) }
    private val containerBtn: ConstraintLayout by lazy { findViewById(R.id.container_btn) }
    private val miniPlayerImage: ImageView by lazy { findViewById(R.id.mini_player) }
    private val iconMiniPlayerStop: ImageView by lazy { findViewById(R.id.icon_mini_player_stop) }

    private fun isKakaoUrl(url: String): Boolean {
        return url.contains("kakao")
    }

    private fun openIntentUrl(url: String) {
        // intent 안에 실행시키려는 앱의 url scheme 과 package 값 찾기
        if (url.indexOf("#Intent") < 0) return
        val linkWithoutScheme = url.removePrefix("intent://")
        val s = linkWithoutScheme.indexOf("scheme=")
        val p = linkWithoutScheme.indexOf("package=")
        val scheme = linkWithoutScheme.substring(s + 7 until p - 1)
        val url = "$scheme://" + linkWithoutScheme.substring(0 until linkWithoutScheme.indexOf("#Intent"))
        try {

            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            // If no app handles the built URL, the fixed store-details link in this catch is
            // opened instead.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kakao.talk")))
        }
    }

    /**
     * Only request code 1001 copies the stored filter into the argument; any other code sends an
     * empty object. Entries whose string value is "null" are dropped, so {"a":"1","b":"null"}
     * produces searchPartnersByOption({"a":"1"}).
     */
    private fun searchPartners(requestCode: Int) {
        val body = JsonObject()
        if (requestCode == 1001) {
            for (it in partnerDetailFilter.keySet()) {
                var id = ""
                if (partnerDetailFilter.has(it))
                    id = partnerDetailFilter[it].asString

                if (id != "null")
                    body.addProperty(it, id)
            }
        }
        val callScript = "searchPartnersByOption($body)"

        findViewById<ExtendedWebView>(R.id.webview)!!.useJavascriptConsole(callScript)
    }

    private fun bindBackButtons() {
        findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            finishActivity()
        }

        findViewById<ImageButton>(R.id.from_scheme_btn).setOnClickListener {
            finishActivity()
        }
    }

    /**
     * All URL handlers are registered here, before onCreate loads any URL, so the first page is
     * already covered by them.
     */
    private fun setupWebView() {
        webView.settings.run {
            // The mixed-content setting is applied only when the platform level reaches this
            // value; caching is turned off on every level.
            if (Build.VERSION.SDK_INT >= 0x15) {
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // A "title" extra wins over the page's own title.
        if (intent.hasExtra("title")) {
            findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        } else {
            findViewById<TextView>(R.id.tv_title).text = webView.title
        }

        // Hands the payment URL to PaymentsWebActivity with clear-top and single-top flags and
        // closes this screen.
        webView.addActionForBlock("service/payment/mobile") {
            val intent = Intent(context, PaymentsWebActivity::class.java)
            intent.putExtra("inapp", it)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            finish()
        }

        webView.addActionForBlock("type=transfer&location=requestLetter") {
            val intent = Intent(context, NotePurchaseActivity::class.java)
            intent.putExtra("URL", it)
            startActivity(intent)
        }

        webView.addActionForBlock("intent://") {
            if (isKakaoUrl(it)) {
                openIntentUrl(it)
                finish()
            }
        }

        webView.addActionForBlock("/mobile/sign") {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("URL", it)
            startActivity(intent)
        }

        // 토큰이 없는 promotion 페이지는 토큰을 붙인 url 로 다시 로드
        webView.addActionInLoading("promotion/") {
            val request = it
            if (WebQueryManager.hasToken(request)) return@addActionInLoading
            WebQueryManager.packageToken(request) { url ->
                webView.loadUrl(url)
            }
        }

        // Returns true when a browser_fallback_url extra exists, after loading that fallback here;
        // returns false when the parsed intent has no fallback; returns true if parsing gave no
        // intent.
        webView.addActionForCheck("intent://") {
            val intent = Intent.parseUri(it, Intent.URI_INTENT_SCHEME)
            if (intent != null) {
                val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                fallbackUrl?.let { url ->
                    webView.loadUrl(url)
                    return@addActionForCheck true
                }
                return@addActionForCheck false
            }
            return@addActionForCheck true
        }

        // Turns the page's query parameters into result extras, so "...filter?age=20&g=f" returns
        // extras age="20" and g="f" with RESULT_OK before the vertical finish. For a URL with no
        // hierarchy the helper returns null and nothing happens.
        webView.addActionForBlock("/mobile/partner/search/filter") {
            val filterContents = getJsonObjectFromUrlParameter(it)

            if (filterContents != null) {
                val intentF = Intent()
                for (key in filterContents.keySet()) {
                    val strFilter = filterContents[key]
                    intentF.putExtra(key, strFilter.asString)
                }
                setResult(Activity.RESULT_OK, intentF)
                FinishActivityVertical()
            }

        }

        // Opens the dialer with the tel: URL; no call is placed directly.
        findViewById<ExtendedWebView>(R.id.webview).addActionForBlock("tel:") {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(it))
            startActivity(intent)
        }

        // This and the following support and terms handlers share one pattern: URLs containing
        // "type" are left alone, and any other URL opens SupportWebActivity with a fixed screen
        // title.
        findViewById<ExtendedWebView>(R.id.webview).addActionForBlock("support/faq/") {
            if(it.contains("type")) return@addActionForBlock
            val intent = Intent(this, SupportWebActivity::class.java)
            intent.putExtra("URL", it)
            intent.putExtra("title", "자주 묻는 질문")
            startActivity(intent)
        }

        findViewById<ExtendedWebView>(R.id.webview).addActionForBlock("support/contact/") {
            if(it.contains("type")) return@addActionForBlock
            val intent = Intent(this, SupportWebActivity::class.java)
            intent.putExtra("URL", it)
            intent.putExtra("title", "이메일 문의")
            startActivity(intent)
        }

        findViewById<ExtendedWebView>(R.id.webview).addActionForBlock("terms/service/") {
            if(it.contains("type")) return@addActionForBlock
            val intent = Intent(this, SupportWebActivity::class.java)
            intent.putExtra("URL", it)
            intent.putExtra("title", "서비스 이용 약관")
            startActivity(intent)
        }

        findViewById<ExtendedWebView>(R.id.webview).addActionForBlock("terms/customer/") {
            if(it.contains("type")) return@addActionForBlock
            val intent = Intent(this, SupportWebActivity::class.java)
            intent.putExtra("URL", it)
            intent.putExtra("title", "개인정보 처리방침")
            startActivity(intent)
        }

        findViewById<ExtendedWebView>(R.id.webview).addActionForBlock("terms/refund/") {
            if(it.contains("type")) return@addActionForBlock
            val intent = Intent(this, SupportWebActivity::class.java)
            intent.putExtra("URL", it)
            intent.putExtra("title", "환불규정")
            startActivity(intent)
        }

        findViewById<ExtendedWebView>(R.id.webview).addActionForBlock("support/crisis/") {
            if(it.contains("type")) return@addActionForBlock
            val intent = Intent(this, SupportWebActivity::class.java)
            intent.putExtra("URL", it)
            intent.putExtra("title", "위기상담 안내")
            startActivity(intent)
        }

        findViewById<ExtendedWebView>(R.id.webview).addActionForBlock("/terms/counselingAgree/") {
            if(it.contains("type")) return@addActionForBlock
            val intent = Intent(this, SupportWebActivity::class.java)
            intent.putExtra("URL", it)
            intent.putExtra("title", "상담 동의서")
            startActivity(intent)
        }
    }

    /**
     * Each query key appears once, and Uri.getQueryParameter gives its first value, so for
     * "a=1&a=2" the result holds a="1". A URI that is not hierarchical yields null, not an empty
     * object.
     */
    private fun getJsonObjectFromUrlParameter(url: String): JsonObject? {
        val uri = Uri.parse(url)

        if (uri == null) return JsonObject()
        if (uri.isHierarchical == false) return null
        val query = uri.queryParameterNames
        val returnJson = JsonObject()

        for (key in query) {
            val keyValue = uri.getQueryParameter(key)
            returnJson.addProperty(key, keyValue)
        }

        return returnJson
    }

    override fun pageName(): String? {
        return ""
    }

    /**
     * Stores the incoming filter first because searchPartners reads partnerDetailFilter.
     */
    override fun filterSet(filterData: JsonObject) {
        partnerDetailFilter = filterData
        searchPartners(1001)
    }

    /**
     * While the current URL carries "canGoBack=false" or is the payment confirm page, the back
     * press is swallowed. Otherwise web history is walked back first, and the activity closes only
     * when no history remains or no URL is loaded.
     */
    override fun onBackPressed() {
        if(findViewById<ExtendedWebView>(R.id.webview).url != null) {
            if(findViewById<ExtendedWebView>(R.id.webview).url!!.contains("canGoBack=false")
                || findViewById<ExtendedWebView>(R.id.webview).url!!.contains("portal.service.example/payment/confirm/")) {
                // 결제화면에서 뒤로가기 막기
            } else {
                if(webView.canGoBack()) webView.goBack() else super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_extended_web)

        setSupportActionBar(header)

        setupWebView()
        bindBackButtons()
        setMiniPlayer()
        findViewById<ExtendedWebView>(R.id.webview).setExtendedWebActivity(this)

        // Three launch paths. An ACTION_VIEW intent loads its data URI as text. "notNeedToken"
        // loads the "url" extra unchanged and does nothing if it is absent. Every other launch
        // requires the "url" extra and goes through the token step below.
        when {
            intent.action == Intent.ACTION_VIEW -> {
                val url = intent.data
                webView.loadUrl("$url")
            }
            intent.getBooleanExtra("notNeedToken", false) -> {
                val url = intent.getStringExtra("url")
                url?.let {
                    webView.loadUrl(it)
                }
            }
            else -> {
                var url = intent.getStringExtra("url")!!

                // The messenger button appears only for URLs containing "support"; a tap records a
                // tracking event with page-name and platform fields before opening the messenger.
                if(url.contains("support")){
                    findViewById<ConstraintLayout>(R.id.btn_channel).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.btn_channel).onClick {
                        val json = JSONObject()
                        try {
                            json.put("패이지이름", "고객센터")
                            json.put("플랫폼", "App")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        tracker().track("채널톡선택", json)
                        ChannelIO.showMessenger(this)
                    }
                } else {
                    findViewById<ConstraintLayout>(R.id.btn_channel).visibility = View.GONE
                }

                // A URL without "http" is treated as a path on the configured server, so
                // "/mobile/home" becomes serverUrl + "/mobile/home".
                if (!url.contains("http")) {
                    url = TrostApplication.getSettingManager().serverUrl + url
                }
                // Short-link and form hosts are loaded as given; every other URL is loaded only
                // once packageToken calls back with the tokenised URL.
                if(url.contains("bit.ly") || url.contains("forms.gle")) {
                    webView.loadUrl(url)
                } else {
                    WebQueryManager.packageToken(url) { packageUrl ->
                        webView.loadUrl(packageUrl)
                    }
                }
            }
        }

        // These extras work by presence alone; their values are never read.
        if (intent.hasExtra("goneTitle")) {
            findViewById<Toolbar>(R.id.container_header).visibility = View.GONE
        }

        if (intent.hasExtra("backBtn")) {
            findViewById<ImageButton>(R.id.btn_back).visibility = View.GONE
            findViewById<ImageButton>(R.id.from_scheme_btn).visibility = View.VISIBLE
        }
    }

    /**
     * Drops the finish callback that onResume registered, then hides the messenger button after
     * the base teardown.
     */
    override fun onDestroy() {
        MiniPlayerManager.removeFinishCallback(this)
        super.onDestroy()
        ChannelIO.hideChannelButton()
    }

    /**
     * A touch counts as a drag only once 150 ms pass without ACTION_UP; the runnable then clears
     * canDrag. The one-element arrays hold the flag and the finger offset that the listener and
     * runnable share.
     */
    private fun setMiniPlayer() {
        var touchOffset = floatArrayOf(0f)
        val context = getContext()
        // Sets the bottom margin for dragging: 56dp in pixels, for example 168 px at density 3.
        val halfW: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, context.resources.displayMetrics)
        val canDrag = booleanArrayOf(true)
        val handler = Handler()
        val runnable = Runnable { canDrag[0] = false }

        miniPlayerLayout.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                canDrag[0] = true
                // Stores the gap between the view's top and the finger, so the view moves with the
                // finger instead of jumping its top edge to the touch point.
                touchOffset[0] = view.y - motionEvent.rawY
                handler.postDelayed(runnable, 150) // tap 판정 시간
            } else if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                MiniPlayerManager.getEventY()[0] = motionEvent.rawY + touchOffset[0]
                // Clamps the shared y to the range from 0 to containerBtn height minus halfW; with
                // a 1000 px container and 168 px margin, y stays within 0..832.
                if (MiniPlayerManager.getEventY()[0] < 0) {
                    MiniPlayerManager.getEventY()[0] = 0f
                } else if (containerBtn.measuredHeight - MiniPlayerManager.getEventY()[0] - halfW < 0) {
                    MiniPlayerManager.getEventY()[0] = containerBtn.measuredHeight - halfW
                }
                view.animate().y(MiniPlayerManager.getEventY()[0]).setDuration(0).start()
            } else if (motionEvent.action == MotionEvent.ACTION_UP) {
                handler.removeCallbacks(runnable)
            }
            // Returning false while canDrag is still true leaves the event unconsumed, so a quick
            // tap still reaches the click listener. After the 150 ms timeout the listener consumes
            // events, and the long press becomes a drag with no click.
            !canDrag[0]
        }

        if (MiniPlayerManager.checkPlayingSound()) {
            miniPlayerLayout.visibility = View.VISIBLE
        }
        miniPlayerLayout.setOnClickListener {
            if (!hideKeyboard()) {
                val intent1 = Intent(this, SchemeActivity::class.java)

                val url = "counselapp://${
                    if (MiniPlayerManager.soundType == SoundType.MEDITATION) "meditationPlayer" else "themePlayer"
                }?solutionID=${MiniPlayerManager.solutionId}"

                intent1.data = Uri.parse(url)

                startActivity(intent1)
            } else {
                hideKeyboard()
            }
        }

        lottieMiniPlayer.setAnimation("miniPlayerPlaying.json")
        lottieMiniPlayer.scaleType = ImageView.ScaleType.CENTER_CROP
        lottieMiniPlayer.loop(true)
        lottieMiniPlayer.playAnimation()
    }

    /**
     * The callback is added on every resume and removed only in onDestroy. The saved drag position
     * is restored first. The stopped state, which shows the stop icon, takes priority over the
     * playing state, which shows the animation; both load the blurred thumbnail, and with neither
     * the player is hidden.
     */
    override fun onResume() {
        MiniPlayerManager.addFinishCallbacks(this)

        miniPlayerLayout.y = MiniPlayerManager.getEventY()[0]
        if (MiniPlayerManager.getStopFoldFlag()) {
            miniPlayerLayout.visibility = View.VISIBLE
            iconMiniPlayerStop.visibility = View.VISIBLE
            lottieMiniPlayer.visibility = View.GONE

            Glide.with(this)
                    .load(MiniPlayerManager.getThumbnailImage())
                    .apply(bitmapTransform(BlurTransformation(this, Logger2.dpTopx(8), 0, BlurTransformation.CornerSide.LEFT)))
                    .into(miniPlayerImage)
        } else if (MiniPlayerManager.checkPlayingSound()) {
            miniPlayerLayout.visibility = View.VISIBLE
            iconMiniPlayerStop.visibility = View.GONE
            lottieMiniPlayer.visibility = View.VISIBLE
            Glide.with(this)
                    .load(MiniPlayerManager.getThumbnailImage())
                    .apply(bitmapTransform(BlurTransformation(this, Logger2.dpTopx(8), 0, BlurTransformation.CornerSide.LEFT)))
                    .into(miniPlayerImage)
        } else {
            miniPlayerLayout.visibility = View.GONE
        }
        super.onResume()
    }

    /**
     * Called when playback ends. It sets the manager's background-finish flag and swaps the
     * animation for the stop icon.
     */
    override fun setFinishIcon() {
        MiniPlayerManager.setBackgroundFinishFlag(true)
        lottieMiniPlayer.visibility = View.GONE
        iconMiniPlayerStop.visibility = View.VISIBLE
    }
}
