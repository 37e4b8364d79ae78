/*
 * Hosts an in-app web page and routes what it links to. setupWebView registers URL-substring
 * handlers on an ExtendedWebView; matching pages go to injected navigators, to dial or external
 * intents, or come back as filter query parameters in the activity result. onCreate inflates the
 * binding and registers these handlers and listeners before it picks the URL to load from the
 * launching intent, optionally passing it through UrlPackager.packageToken first. A draggable mini
 * player overlay mirrors SoundPlayerController state on each resume, and its vertical position
 * lives in the controller's shared eventY array, so it carries across screens. Filters chosen in
 * the bottom sheet come back through filterSet and are pushed into the page with a JavaScript
 * call.
 */
package com.peldator.trost2.feature.webview.extend

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.gson.JsonObject
import com.peldator.trost2.shared.feature.base.extended.BottomSheetWebFragment
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView
import com.dordavel.channel.plugin.android.ChannelIO
import app.binding.trost.ActivityExtendedWebBinding
import app.di.AppDependencies
import app.extension.DimensionUtils
import app.extension.onClick
import app.helper.UrlPackager
import javax.inject.Inject
import app.ui.landing.LandingBottomSheet
import app.screen.NotePurchaseNavigator
import screen.PaymentsWebRoute
import app.screen.SkipNavigationRoute
import screen.ScreenRoute
import screen.LegacyWebRoute
import org.json.JSONException
import org.json.JSONObject
import player.ui.FinishIconHost
import player.ui.PlayerMode
import player.ui.SoundHomeLandingSheet
import com.peldator.trost2.R
import app.sound2.SoundPlayerController

/**
 * Implements FinishIconHost through setFinishIcon, FilterListener through filterSet, and
 * SoundHomeLandingSheet through showSoundHomeLandingBottomSheet.
 */
class ExtendedWebActivity : ExtendedWebBaseActivity(), FinishIconHost, BottomSheetWebFragment.FilterListener,
    SoundHomeLandingSheet {

    companion object {
        /**
         * Puts the url and notNeedToken extras that onCreate reads: with notNeedToken true the url
         * is loaded as given, otherwise it is server-prefixed and token-packaged first.
         */
        fun start(
            context: Context,
            url: String,
            notNeedToken: Boolean = false,
        ) {
            context.startActivity(Intent(context, ExtendedWebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("notNeedToken", notNeedToken)
            })
        }
    }

    @Inject lateinit var notePurchaseNavigator: NotePurchaseNavigator
    @Inject lateinit var paymentsWebNavigator: PaymentsWebRoute
    @Inject lateinit var supportWebNavigator: ScreenRoute
    @Inject lateinit var webNavigator: LegacyWebRoute
    @Inject lateinit var schemeNavigator: SkipNavigationRoute
    @Inject lateinit var soundPlayerManager: SoundPlayerController

    /**
     * Set in onCreate; requireBinding throws if it is read before inflation.
     */
    private var binding: ActivityExtendedWebBinding? = null

    private val requireBinding get() = binding!!

    private val setting = AppDependencies.setting

    /**
     * These lazy lookups resolve on first use, so they only work after setContentView in onCreate.
     */
    private val webView: ExtendedWebView by lazy { findViewById(R.id.webview) }
    private val progressBar: ProgressBar by lazy { findViewById(R.id.bar_progress) }
    private val headerToolbar: Toolbar by lazy { findViewById(R.id.container_header) }

    private val layoutMiniPlayer: FrameLayout by lazy { findViewById(R.id.layout_mini_player) }
    private val lottieMiniPlayer: LottieAnimationView by lazy { findViewById(R.id.lottie_mini_player) }
    private val containerBtn: ConstraintLayout by lazy{ findViewById(R.id.container_btn) }
    private val miniPlayerImage: ImageView by lazy { findViewById(R.id.mini_player) }
    private val iconMiniPlayerStop: ImageView by lazy { findViewById(R.id.icon_mini_player_stop) }
    /**
     * Holds the filter last received by filterSet; sendFilterToWeb serializes it for the page.
     */
    var partnerDetailFilter: JsonObject = JsonObject()


    /**
     * Disables caching and blocks mixed content, then registers handlers by URL substring; it runs
     * in onCreate before any loadUrl, so the first page is already covered. The title comes from a
     * title extra, or else from the web view's current title.
     */
    private fun setupWebView() {
        webView.settings.run {
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        if (intent.hasExtra("title")) {
            requireBinding.tvTitle.text = intent.getStringExtra("title")
        } else {
            requireBinding.tvTitle.text = webView.title
        }

        // SINGLE_TOP with CLEAR_TOP reuses an existing payment screen in the task instead of
        // stacking a new one.
        webView.addActionForBlock("service/payment/mobile") { url ->
            paymentsWebNavigator.navigateFrom({
                putExtra("inapp", url)
                addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            }, true)
        }

        webView.addActionForBlock("type=transfer&location=requestLetter") { url ->
            notePurchaseNavigator.navigateFrom({ putExtra("url", url) })
        }

        webView.addActionForBlock("intent://") { url ->
            if (isKakaoUrl(url)) {
                handleIntentUrl(url)
                finish()
            }
        }

        webView.addActionForBlock("/mobile/sign") { url ->
            webNavigator.navigateFrom({ putExtra("url", url) })
        }

        // Only promotion URLs for which hasToken is false are packaged with a token, and the
        // packaged URL is reloaded asynchronously in the callback.
        webView.addActionInLoading("promotion/") { url ->
            if (!UrlPackager.hasToken(url)) {
                UrlPackager.packageToken(url) { packagedUrl ->
                    webView.loadUrl(packagedUrl!!)
                }
            }
        }

        // The lambda yields true when a browser_fallback_url extra was found and loaded, or when
        // parseUri gave null. It yields false when the parsed intent has no such extra.
        webView.addActionForCheck("intent://") { url ->
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            var finish = true
            if (intent != null) {
                intent.getStringExtra("browser_fallback_url")?.let {
                    webView.loadUrl(it)
                } ?: run {
                    finish = false
                }
            }
            finish
        }

        // Copies each query parameter of the filter URL into the result intent as a string extra,
        // returns RESULT_OK and closes. A non-hierarchical URL gives null, so nothing happens.
        webView.addActionForBlock("/mobile/partner/search/filter") { url ->
            val param = getJsonObjectFromUrlParameter(url)

            param?.let {
                val intent = Intent()
                val keys = it.keySet()
                keys.forEach { key ->
                    intent.putExtra(key, it[key].asString)
                }
                setResult(
                    RESULT_OK,
                    intent
                )
                FinishActivityVertical()
            }
        }

        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        requireBinding.webview.addActionForBlock("tel:") { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(it))) }
        // This and the following support and terms handlers open the URL in supportWebNavigator
        // under a fixed title. When the URL contains "type", the block does nothing here.
        requireBinding.webview.addActionForBlock("support/faq/") {
            if (!it.contains("type")) {
                supportWebNavigator.navigateFrom ({
                    putExtra("URL", it)
                    putExtra("title", "자주 묻는 질문")
                })
            }
        }
        requireBinding.webview.addActionForBlock("support/contact/") {
            if (!it.contains("type")) {
                supportWebNavigator.navigateFrom(
                    {
                        putExtra("URL", it)
                        putExtra("title", "이메일 문의")
                    }
                )
            }
        }
        requireBinding.webview.addActionForBlock("terms/service/") {
            if (!it.contains("type")) {
                supportWebNavigator.navigateFrom(
                    {
                        putExtra("URL", it)
                        putExtra("title", "서비스 이용 약관")
                    }
                )
            }
        }
        requireBinding.webview.addActionForBlock("terms/customer/") {
            if (!it.contains("type")) {
                supportWebNavigator.navigateFrom(
                    {
                        putExtra("URL", it)
                        putExtra("title", "개인정보 처리방침")
                    }
                )
            }
        }

        requireBinding.webview.addActionForBlock("terms/refund/") {
            if (!it.contains("type")) {
                supportWebNavigator.navigateFrom(
                    {
                        putExtra("URL", it)
                        putExtra("title", "환불규정")
                    }
                )
            }
        }

        requireBinding.webview.addActionForBlock("support/crisis/") {
            if (!it.contains("type")) {
                supportWebNavigator.navigateFrom(
                    {
                        putExtra("URL", it)
                        putExtra("title", "위기상담 안내")
                    }
                )
            }
        }

        requireBinding.webview.addActionForBlock("/terms/counselingAgree/") {
            if (!it.contains("type")) {
                supportWebNavigator.navigateFrom({
                    putExtra("URL", it)
                    putExtra("title", "상담 동의서")
                })
            }
        }
    }

    private fun setMiniPlayer() {
        // Single-element arrays let the listener lambdas mutate shared state. deltaY keeps the
        // offset between finger and view from the down event, so the view does not jump under the
        // finger.
        val deltaY = floatArrayOf(0f)
        // 56 dp in pixels, the gap kept below the player: at density 2.0 it is 112 px.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            56f,
            context.resources.displayMetrics
        )

        val pressed = booleanArrayOf(true)
        // The delayed runnable turns pressed false 150 ms after a down event, which switches the
        // listener from passing touches through to consuming them.
        val longFold = Handler()
        val runnableCode = Runnable {
            pressed[0] = false
        }

        // Touches released within 150 ms pass through as a click; longer ones drag the player vertically.
        layoutMiniPlayer.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                pressed[0] = true
                deltaY[0] = v.y - event.rawY

                longFold.postDelayed(runnableCode, 150)
            } else if (event.action == MotionEvent.ACTION_MOVE) {

                // The position is clamped to [0, containerBtn height − px]. With a 2000 px
                // container and px 112, a drag to 1950 is stored as 1888, and a drag to −30
                // becomes 0.
                soundPlayerManager.eventY[0] = event.rawY + deltaY[0]
                if (soundPlayerManager.eventY[0] < 0f) {
                    soundPlayerManager.eventY[0] = 0f
                } else if (containerBtn.measuredHeight - soundPlayerManager.eventY[0] - px < 0) {
                    soundPlayerManager.eventY[0] = containerBtn.measuredHeight - px
                }

                v.animate()
                    .y(soundPlayerManager.eventY[0])
                    .setDuration(0)
                    .start()
            } else if (event.action == MotionEvent.ACTION_UP) {

                // Cancelling on up keeps a quick tap in the pressed state, so it still reaches the
                // click listener.
                longFold.removeCallbacks(runnableCode)
            }
            return@setOnTouchListener !pressed[0]
        }

        // Initial visibility only; onResume sets the final state from the controller.
        if (soundPlayerManager.checkPlayingSound()) layoutMiniPlayer.visibility = View.VISIBLE

        layoutMiniPlayer.setOnClickListener {
            // When hideKeyboard() returns false, the click is logged with the screen name and
            // program id and opens the player; otherwise it only calls hideKeyboard() again.
            if (!hideKeyboard()) {
                val prop = JSONObject().apply {
                    try {
                        put("페이지이름", getScreenName())
                        put("프로그램id", soundPlayerManager.solutionId)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                AppDependencies.mixpanelAPI.track("미니플레이어조작", prop)
                // Builds a custom-scheme URI whose host picks the player: "meditationPlayer" for
                // PlayerMode.MEDITATION, "themePlayer" for every other mode, with the current
                // solutionId as a query parameter.
                schemeNavigator.navigateFrom({
                    val player = if (soundPlayerManager.soundType == PlayerMode.MEDITATION) {
                        "meditationPlayer"
                    } else {
                        "themePlayer"
                    }
                    data =
                        Uri.parse("sampleapp://$player?solutionID=${soundPlayerManager.solutionId}")
                    this
                })
            }
            else{
                hideKeyboard()
            }
        }

        // Loops the "playing" animation; onResume and setFinishIcon swap it for the stop icon.
        lottieMiniPlayer.setAnimation("miniPlayerPlaying.json")
        lottieMiniPlayer.scaleType = ImageView.ScaleType.CENTER_CROP
        lottieMiniPlayer.loop(true)
        lottieMiniPlayer.playAnimation()
    }

    private fun bindClickListeners() {
        // Both back controls close the screen; the backBtn extra in onCreate decides which one is
        // visible.
        requireBinding.btnBack.setOnClickListener { finishActivity() }
        requireBinding.fromSchemeBtn.setOnClickListener {
            finishActivity()
        }
    }


    override fun onBackPressed() {
        // Without a loaded URL the default back handling runs.
        if (requireBinding.webview.url == null) {
            super.onBackPressed()
            return
        }

        // Back is ignored on pages that must not be left this way.
        if (requireBinding.webview.url!!.contains("canGoBack=false")) {
            return
        } else if (requireBinding.webview.url!!.contains("portal.example/payment/confirm/")) {
            return
        } else if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun getScreenName(): String? {
        return ""
    }

    /**
     * The order matters: setContentView comes before the lazy view lookups, and handlers are
     * registered before the first loadUrl.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExtendedWebBinding.inflate(layoutInflater)
        setContentView(requireBinding.root)

        setSupportActionBar(headerToolbar)

        setupWebView()
        bindClickListeners()
        setMiniPlayer()

        requireBinding.webview.setFilterSelectListener(this)


        // Picks the URL: VIEW intents load their data URI, notNeedToken loads the url extra
        // unchanged, and anything else goes through the steps below.
        if (Intent.ACTION_VIEW == intent.action) {
            webView.loadUrl(intent.data.toString())
        } else if (intent.getBooleanExtra("notNeedToken", false)) {
            intent.getStringExtra("url")?.let {
                webView.loadUrl(it)
            }
        } else {
            var url = intent.getStringExtra("url").orEmpty()

            // URLs containing "support" show a messenger button that logs an analytics event and
            // opens ChannelIO.
            if (url.contains("support")) {
                requireBinding.btnChannel.isVisible = true
                requireBinding.btnChannel.onClick {
                    val json = JSONObject().apply {
                        try {
                            put("패이지이름", "고객센터")
                            put("플랫폼", "App")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    
                    AppDependencies.mixpanelAPI.track("채널톡선택", json)
                    ChannelIO.showMessenger(this)
                }
            } else {
                requireBinding.btnChannel.isVisible = false
            }

            // Relative paths are prefixed with the server URL: "/support/faq" becomes
            // getServerUrl() + "/support/faq".
            if (!url.contains("http")) {
                url = setting.getServerUrl() + url
            }

            // URLs on the listed external short-link and form hosts load without a token. All
            // others are loaded only after packageToken calls back with the packaged URL.
            if (url.contains("bit.ly") || url.contains("forms.gle") ||
                url.contains("unbouncepages") || url.contains("notion")
            ) {
                if (url.isNotEmpty()) {
                    webView.loadUrl(url)
                }
            } else {
                UrlPackager.packageToken(url) { packagedUrl ->
                    webView.loadUrl(packagedUrl!!)
                }
            }
        }


        // Only the presence of these extras is checked; their values are ignored.
        if (intent.hasExtra("goneTitle")) {
            requireBinding.containerHeader.visibility = View.GONE
        }

        if (intent.hasExtra("backBtn")) {
            requireBinding.btnBack.isVisible = false
            requireBinding.fromSchemeBtn.isVisible = true
        }
    }

     /**
      * Unregisters the finish callback that onResume added and hides the ChannelIO button.
      */
     override fun onDestroy() {
         soundPlayerManager.removeFinishCallback(this)
         super.onDestroy()
         ChannelIO.hideChannelButton()
    }

    /**
     * Registers for finish callbacks and restores the shared drag position. Then it shows the stop
     * icon if stopFoldFlag is set, the animation if sound is playing, and otherwise hides the
     * player.
     */
    override fun onResume() {
        soundPlayerManager.addFinishCallbacks(this)
        layoutMiniPlayer.y = soundPlayerManager.eventY[0]

        if (soundPlayerManager.stopFoldFlag) {
            layoutMiniPlayer.visibility = View.VISIBLE
            iconMiniPlayerStop.visibility = View.VISIBLE
            lottieMiniPlayer.visibility = View.GONE
            // GranularRoundedCorners takes top-left, top-right, bottom-right, bottom-left, so only
            // the two left corners of the thumbnail are rounded by 8 dp.
            Glide.with(this).load(soundPlayerManager.thumbnailImage).transform(
                CenterCrop(),
                GranularRoundedCorners(DimensionUtils.toPx(8f), 0f, 0f, DimensionUtils.toPx(8f))
            ).into(
                miniPlayerImage
            )
        } else if (soundPlayerManager.checkPlayingSound()) {
            layoutMiniPlayer.visibility = View.VISIBLE
            iconMiniPlayerStop.visibility = View.GONE
            lottieMiniPlayer.visibility = View.VISIBLE
            Glide.with(this).load(soundPlayerManager.thumbnailImage).transform(
                CenterCrop(),
                GranularRoundedCorners(DimensionUtils.toPx(8f), 0f, 0f, DimensionUtils.toPx(8f))
            ).into(
                miniPlayerImage
            )
        } else {
            layoutMiniPlayer.visibility = View.GONE
        }

        super.onResume()
    }

    /**
     * Called through FinishIconHost; it swaps the playing animation for the stop icon.
     */
    override fun setFinishIcon() {
        lottieMiniPlayer.visibility = View.GONE
        iconMiniPlayerStop.visibility = View.VISIBLE
    }

    private fun isKakaoUrl(url: String): Boolean {
        return url.contains("kakao")
    }

    private fun handleIntentUrl(url: String) {
        val idx = url.indexOf("#Intent")
        if (idx < 0) {
            return
        }
        try {
            val managerUrl = url.removePrefix("intent://")

            val scheme = managerUrl.substring(
                managerUrl.indexOf("scheme=")+7, managerUrl.indexOf("package=")-1
            )

            val intentUrl = scheme + "://" + managerUrl.substring(0 until managerUrl.indexOf("#Intent"))

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl))
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            val playIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kakao.talk"))
            context.startActivity(playIntent)
        }
    }

    /**
     * Turns query parameters into a flat JsonObject: "…/filter?area=a&sort=b" becomes
     * {"area":"a","sort":"b"}. A non-hierarchical URI such as "mailto:x" returns null.
     */
    private fun getJsonObjectFromUrlParameter(url: String): JsonObject? {
        val uri: Uri? = Uri.parse(url)
        uri ?: return JsonObject()

        if (uri.isHierarchical) {
            val queryParameterNames: Set<String> = uri.queryParameterNames
            val jsonObject = JsonObject()
            queryParameterNames.forEach { name ->
                jsonObject.addProperty(name, uri.getQueryParameter(name))
            }
            return jsonObject
        } else {
            return null
        }
    }

    /**
     * Stops at the first listed path contained in the current URL. For a URL containing
     * "/solutionList/stress", the sheet is shown if the setting allows it and is then marked as
     * shown, so it appears only once. No match means no sheet.
     */
    override fun showSoundHomeLandingBottomSheet() {
        val urlArray: ArrayList<String> = arrayListOf(
            "/solutionList/sadness",
            "/solutionList/nervous",
            "/solutionList/apathy",
            "/solutionList/stress",
            "/solutionList/happiness",
            "/solutionList/love",
            "/solutionList/rest",
            "/solutionList/me",
            "/solutionList/relationship",
            "/solutionList/work",
            "/solutionList/family",
        )

        if (urlArray.isNotEmpty()) {
            for (url in urlArray) {
                if (requireBinding.webview.url?.contains(url) != true) {
                    continue
                }
                if (setting.shouldShowSoundHomeLandingBottomSheet()) {
                    LandingBottomSheet.show(supportFragmentManager)
                    setting.setSoundHomeLandingBottomSheetShown()
                }
                break
            }
        }
    }

    /**
     * Keeps the selected filter and pushes it into the page at once.
     */
    override fun filterSet(filterData: JsonObject) {
        partnerDetailFilter = filterData
        sendFilterToWeb(1001)
    }
    /**
     * For code 1001, string values other than the literal "null" are copied:
     * {"area":"x","type":"null"} calls searchPartnersByOption({"area":"x"}). Any other code sends
     * an empty object.
     */
    private fun sendFilterToWeb(requestCode: Int) {
        val jsonToString = JsonObject()
        when (requestCode) {
            1001 -> {
                for (key in partnerDetailFilter.keySet()) {
                    val value =
                        if (partnerDetailFilter.has(key)) partnerDetailFilter.get(key).asString else ""
                    if (value != "null") jsonToString.addProperty(
                        key,
                        value
                    )
                }
            }

            else -> {}
        }
        requireBinding.webview.useJavascriptConsole("searchPartnersByOption($jsonToString)")
    }
}
