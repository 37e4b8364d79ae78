/*
 * Shows one main tab (counseling, mental care or my space) as a web page. The tab is chosen by the
 * MainTabType that newInstance stores in the arguments. Page loads go through
 * loadUrlWithCheckToken, which waits for the token check, then sets the token header and awaits
 * the cookies before calling loadUrl. The first load happens only when the tab becomes visible in
 * setMenuVisibility. Filter, keyword and search results from other screens or the bottom sheet are
 * merged into JsonObject fields and sent to the page as a searchPartnersByOption JavaScript call.
 * The fragment also shows the alarm badge from an activity-scoped view model, a skeleton until
 * hide is called, and a mini banner for its own tab.
 */
package com.peldator.trost2.domain.maint

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import analytics.CounselingEvent
import analytics.MentalCareEvent
import analytics.MySpaceEvent
import app.webview.WebViewJsBridge
import app.alarm2.AlarmEvent
import app.alarm2.AlarmViewModel
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.data.retrofit.Request
import com.peldator.trost2.domain.client.main.ClientMainActivity
import com.peldator.trost2.domain.client.setting.ClientSettingActivity
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.feature.alarm.SyveVoAlarmActivity
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView
import com.peldator.trost2.shared.feature.base.extended.BottomSheetWebFragment
import app.navigation.MiniBannerView as MainNavigatorView
import common.NavigationInterface
import app.common.ServerUrls
import app.webview2.TrostCookieProvider
import app.databinding2.ClientMainFragmentBinding2
import app.extension.getActivityContext
import app.extension.onClick
import app.extension.onDebounceClick
import app.extension.repeatOnStarted
import app.extension.visible
import app.headbar.HeadBarScroller as HeadBar
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import app.screen.UrlIntentRoute
import app.guide.ApiServiceFactory as RetrofitClient
import org.json.JSONException
import org.json.JSONObject
import app.di.AppDependencies
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.tab.HasMainTab
import app.tab.MainTab as MainTabType
import app.tab.WebUrlLoader
import app.session.TokenManager
import ui.R as UiR
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ClientMainFragment : ClientMainFragmentBase(), BottomSheetWebFragment.FilterListener, ExtendedWebView.SkeletonListener, MainNavigatorView, HasMainTab, WebUrlLoader {
    private lateinit var binding: ClientMainFragmentBinding2
    lateinit var trostClientDetailNavigator: UrlIntentRoute
    /**
     * Read lazily on first access: requireArguments throws if the fragment was built without
     * arguments, and the cast fails if "type" does not hold a MainTabType.
     */
    override val type: MainTabType by lazy {
        requireArguments().getSerializable("type") as MainTabType
    }

    /**
     * The cast runs on first access and throws if the host activity does not implement
     * NavigationInterface.
     */
    private val nav: NavigationInterface by lazy { activity as NavigationInterface }

    private var keywordFlag = false
    /**
     * The three filter maps below accumulate across results: onActivityResult adds or overwrites
     * keys but never removes them, and applyFilter reads the whole map each time.
     */
    private var clientKeyword = JsonObject()
    private var partnerDetailFilter = JsonObject()
    private var partnerSearch = JsonObject()
    private var strKeyword = ""
    private var badgeNum = ""
    private var loader: SkeletonScreen? = null
    /**
     * Scoped to the activity, so badgeState is shared with every fragment of the same activity.
     */
    private val viewModel: AlarmViewModel by activityViewModels()
    private var needRefreshWhenActive = false
    /**
     * Forwards an alarm event only when the host is an NTClientMainActivity; with any other host
     * the event is dropped.
     */
    private val handleNavActionToMain: (AlarmEvent) -> Unit = { action ->
        (activity as? NTClientMainActivity)?.sendAction?.invoke(action)
    }
    private var realTimeUrl = ""
    private val tokenUtil: TokenManager = AppDependencies.tokenUtil
    /**
     * Implemented by the host to react to the mini banner's close button; it is picked up in
     * onAttach when the context implements it.
     */
    interface CloseMiniBannerListener {
        fun closeMiniBanner()
    }
    private var closeMiniBannerListener: CloseMiniBannerListener? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ClientMainFragmentBinding2.inflate(inflater).apply {
            // The skeleton is shown as soon as the view is inflated and stays until hide() is
            // called.
            loader = Skeleton.bind(skeleton)
                .load(UiR.layout.layout_skeleton_type1)
                .duration(1200)
                .color(R.color.white)
                .show()

            with(webview) {
                tokenize(AppDependencies.setting)
                // Passing true also removes cached files on disk, not only in memory.
                clearCache(true)
                setFilterSelectListener(this@ClientMainFragment)
                setMainTabType(type)
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))

                setSkeletonListener(this@ClientMainFragment)
                // JavaScript interface calls arrive off the main thread, so the callback posts to
                // the view before reloading the current url through the token check.
                addJavascriptInterface(WebViewJsBridge { post { loadUrlWithCheckToken(url) } }, "__TROST_APP__")
            }

            btnSearch.setOnClickListener {
                // trostClientDetailNavigator is lateinit and must be assigned before the first
                // tap, or this throws.
                trostClientDetailNavigator.navigateFrom({
                    trostClientDetailNavigator.getIntent(ServerUrls.TROST_SEARCH_URL)
                })
            }

            headerTitle.text = type.title()
            // The MY tab shows settings and hides search; every other tab does the reverse. The if
            // block below sets the same values again.
            btnSetting.visibility = if (type == MainTabType.MY) View.VISIBLE else View.GONE
            btnSearch.visibility = if (type != MainTabType.MY) View.VISIBLE else View.GONE
            if (type == MainTabType.MY) {
                btnSetting.visibility = View.VISIBLE
                btnSearch.visibility = View.GONE
            } else {
                btnSetting.visibility = View.GONE
                btnSearch.visibility = View.VISIBLE
            }

            btnSetting.onClick {
                val mindKeySettingIntent = Intent(context, ClientSettingActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP brings an existing settings activity in the task to
                // the front instead of stacking a new one.
                mindKeySettingIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(mindKeySettingIntent)
            }

            repeatOnStarted {
                viewModel.badgeState.collect { count ->
                    binding.badgeNotice.run {
                        // Counts above 99 are capped in the text, so 120 shows "+99" and 5 shows
                        // "5"; a count of 0 hides the badge.
                        text = if (count > 99) "+99" else count.toString()
                        visible(count > 0)
                    }
                }
            }

            btnNotice.setOnClickListener {
                startActivity(Intent(context, SyveVoAlarmActivity::class.java))

                // Opening the alarm screen also tells the server that alarms were checked; the
                // response is ignored.
                val json = JsonObject().apply {
                    addProperty("isChecked", true)
                }
                val call = RetrofitClient.getInstance()
                    .createService(Request::class.java)
                    .alarmChecked(json)

                call.enqueue(AlarmCheckedCallback())
            }
        }
        return binding.root
    }

    /**
     * Both outcomes are ignored, so a failed check request changes nothing on screen.
     */
    private class AlarmCheckedCallback : Callback<JsonObject> {
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) = Unit
        override fun onFailure(call: Call<JsonObject>, t: Throwable) = Unit
    }

    // Resumes once the callback of every cookie has arrived
    private suspend fun setCookie(url: String, cookieData: List<String>): Unit = suspendCancellableCoroutine { cont ->
        val cookieManager: CookieManager = CookieManager.getInstance().apply {
            setAcceptCookie(true)
        }
        // Counts finished cookie callbacks. When the count equals the list size, the store is
        // flushed and the coroutine resumes. With an empty list no callback fires and the
        // coroutine stays suspended until cancelled.
        val sendCount = intArrayOf(0)
        CookieManager.getInstance().flush()
        cookieData.forEach {
            cookieManager.setCookie(url, it) {
                sendCount[0] += 1
                if (sendCount[0] == cookieData.size) {
                    CookieManager.getInstance().flush()
                    cont.resume(Unit)
                }
            }
        }
    }

    /**
     * Entry point for page-driven navigation; it goes through the same token check as every other
     * load.
     */
    override fun loadUrlFromWeb(url: String) {
        loadUrlWithCheckToken(url)
    }

    private fun loadUrlWithCheckToken(url: String?) {
        // A null url is ignored without any work.
        if (null == url) return
        // The coroutine is tied to the view lifecycle, so a load still pending when the view is
        // destroyed is cancelled. Main.immediate starts it without a re-dispatch when already on
        // the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            tokenUtil.checkToken {
                // The token callback can arrive before onCreateView has assigned binding; in that
                // case the load is skipped.
                if (!::binding.isInitialized) return@checkToken
                // setTrostCookies suspends, so it needs its own coroutine in the outer scope.
                // Cookies are awaited before loadUrl so the first request already carries them.
                launch {
                    // Only pages in the Trost domain get the token in a request header; the
                    // cookies below are also only set for that domain.
                    val shouldTokenInHeader = ServerUrls.isTrostDomain(url)

                    binding.webview.apply {
                        tokenize(AppDependencies.setting, shouldTokenInHeader)
                        setTrostCookies()
                        loadUrl(
                            url
                        )
                    }
                }
            }
        }
    }

    /**
     * Suspends until every cookie from TrostCookieProvider is stored for the ".app.example"
     * domain.
     */
    suspend fun setTrostCookies() {
        setCookie(".app.example", TrostCookieProvider.getTrostCookieData())
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted so the header bar is set up after the view has been laid out.
        view.post { sharedState.initHeadBar(this, R.id.header_bar, HeadBar.ScrollTarget.WebView) }
    }

    private fun ClientMainFragment.loadTabHome() {

        // Each tab maps to a fixed start page; for example MY loads ServerUrls.TROST_MY_URL. Any
        // other type returns without loading anything.
        val url = when (type) {
            MainTabType.COUNSELING -> "https://web.app.example/webView/home"
            MainTabType.MENTALCARE -> "https://web.app.example/webView/today"
            MainTabType.MY -> ServerUrls.TROST_MY_URL
            else -> return
        }

        with(binding.webview) {
            loadUrlWithCheckToken(url)
        }
    }



    override fun onResume() {
        super.onResume()

        logGeneralEnter()
        logPageView()

        binding.webview.clearFocus()

        // Sends a ScreenView event whose page-name property depends on the tab; other tab types
        // send only the platform property.
        val props = JSONObject()
        try {
            when (type) {
                MainTabType.COUNSELING -> props.put("페이지이름", "심리상담")
                MainTabType.MENTALCARE -> props.put("페이지이름", "멘탈케어")
                MainTabType.MY -> props.put("페이지이름", "내 공간")
                else -> Unit
            }

            props.put("플랫폼", "App")
            TrostApplication.getTrostApplicationContext().mixpanel
                .track("ScreenView", props)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Clears the web view cache, disk files included, every time the fragment resumes.
        binding.webview.clearCache(true)
    }

    companion object {
        /**
         * Request codes for onActivityResult; applyFilter uses the same values to pick which map
         * to send.
         */
        const val TYPE_SEARCHPARTENR_FILTER = 1001
        const val TYPE_SEARCHPARTNER_KEYWORD = 1002
        const val TYPE_SEARCHPARTNER_SEARCH = 1003

        fun newInstance(type: MainTabType): ClientMainFragment {
            return ClientMainFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("type", type)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data or without RESULT_OK are dropped before any state changes.
        if (data == null || resultCode != Activity.RESULT_OK) return
        if (requestCode == TYPE_SEARCHPARTNER_KEYWORD) {
            var keywords: String? = ""
            if (data.hasExtra("keywords")) {
                keywords = data.getStringExtra("keywords")
            }

            // Every extra is copied into clientKeyword as a string, including "keywords".
            // strKeyword is updated only after the filter has been sent.
            val extras = data.extras!!
            for (key in extras.keySet()) {
                clientKeyword.addProperty(key, extras.getString(key))
            }
            applyFilter(requestCode)
            if (keywords != null) {
                strKeyword = keywords
            }
        } else if (requestCode == TYPE_SEARCHPARTENR_FILTER) {
            val extras = data.extras!!
            for (key in extras.keySet()) {
                partnerDetailFilter.addProperty(key, extras.getString(key))
            }
            applyFilter(requestCode)
        } else if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // A successful result for request 100 reopens ClientMainActivity with from set to
            // counselingRoomList.
            val i = Intent(context, ClientMainActivity::class.java)
            i.putExtra("from", "counselingRoomList")
            startActivity(i)
        } else if (requestCode == TYPE_SEARCHPARTNER_SEARCH) {
            val extras = data.extras!!
            for (key in extras.keySet()) {
                partnerSearch.addProperty(key, extras.getString(key))
            }
            applyFilter(requestCode)
        }
    }

    private fun applyFilter(type: Int) {
        // Builds the argument object for searchPartnersByOption from the map chosen by type; an
        // unknown type sends an empty object.
        val filterJsonObj = JsonObject()
        when (type) {
            TYPE_SEARCHPARTENR_FILTER -> {
                for (key in partnerDetailFilter.keySet()) {
                    var value = ""
                    if (partnerDetailFilter.has(key)) {
                        value = partnerDetailFilter[key].asString
                    }

                    // Filter entries whose value is the text "null" are left out of the request.
                    if (value == "null") continue
                    filterJsonObj.addProperty(key, value)
                }
            }
            TYPE_SEARCHPARTNER_KEYWORD -> {
                for (key in clientKeyword.keySet()) {
                    var value = ""
                    if (clientKeyword.has(key)) {
                        value = clientKeyword[key].asString
                    }
                    if (key == "keywords") {
                        val keywords = clientKeyword[key].asString
                        // The keywords value is split on "/" into a JSON array, so "anxiety/sleep"
                        // becomes ["anxiety","sleep"]. All other keys stay plain strings.
                        val keys = keywords.split("/".toRegex())
                            .toTypedArray()
                        val keysArr = JsonArray()
                        for (k in keys) {
                            keysArr.add(k)
                        }
                        filterJsonObj.add(key, keysArr)
                    } else {
                        filterJsonObj.addProperty(key, value)
                    }
                }
            }
            TYPE_SEARCHPARTNER_SEARCH -> {
                for (key in partnerSearch.keySet()) {
                    var value = ""
                    if (partnerSearch.has(key)) {
                        value = partnerSearch[key].asString
                    }
                    filterJsonObj.addProperty(key, value)
                }
            }
            else -> {
            }
        }
        val webView = binding.webview
        // The object is inlined as a JavaScript literal, e.g.
        // searchPartnersByOption({"keywords":["a"]}).
        webView.useJavascriptConsole("searchPartnersByOption($filterJsonObj)")
    }

    /**
     * Stores the enum's ordinal under the enum class name, so reordering the constants changes
     * what stored extras decode to.
     */
    inline fun <reified T : Enum<T>> Intent.putExtra(victim: T): Intent = putExtra(T::class.java.name, victim.ordinal)
    inline fun <reified T : Enum<T>> Intent.getEnumExtra(): T? =
        getIntExtra(T::class.java.name, -1).takeIf { it != -1 }?.let { T::class.java.enumConstants[it] }

    /**
     * Runs only the lambda matching this fragment's tab; any other tab type runs none.
     */
    private fun whenTab(
        counselingEvent: () -> Unit,
        mentalCareEvent: () -> Unit,
        mySpaceEvent: () -> Unit,
    ) {
        when (type) {
            MainTabType.COUNSELING -> counselingEvent.invoke()
            MainTabType.MENTALCARE -> mentalCareEvent.invoke()
            MainTabType.MY -> mySpaceEvent.invoke()
            else -> return
        }
    }

    private fun logGeneralEnter() {
        whenTab(CounselingEvent::onGeneralEnter, MentalCareEvent::onGeneralEnter, MySpaceEvent::onGeneralEnter)
    }

    private fun logPageView() {
        whenTab(CounselingEvent::onPageView, MentalCareEvent::onPageView, MySpaceEvent::onPageView)
    }

    /**
     * Replaces the whole detail filter rather than merging it the way onActivityResult does, then
     * sends it to the page.
     */
    override fun filterSet(filterData: JsonObject) {
        partnerDetailFilter = filterData
        applyFilter(TYPE_SEARCHPARTENR_FILTER)
    }

    override fun getScreenName(): String = ""
    /**
     * Accessors for the fragment's filter, keyword, badge, URL and listener state; the setters
     * assign without sending anything to the page.
     */
    fun getPartnerDetailFilter() = partnerDetailFilter
    fun setPartnerDetailFilter(q: JsonObject) { partnerDetailFilter = q }
    fun getStrKeyword() = strKeyword
    fun setStrKeyword(n: String) { strKeyword = n }
    fun getClientKeyword() = clientKeyword
    fun setClientKeyword(jsonObject: JsonObject) { clientKeyword = jsonObject }
    fun getBadgeNum() = badgeNum
    fun setBadgeNum(b: String) { badgeNum = b }
    fun getKeywordFlag() = keywordFlag
    fun setKeywordFlag(x: Boolean) { keywordFlag = x }
    fun getNeedRefreshWhenActive() = needRefreshWhenActive
    fun setNeedRefreshWhenActive(x: Boolean) { needRefreshWhenActive = x }
    fun getRealTimeUrl() = realTimeUrl
    fun setRealTimeUrl(w: String) { realTimeUrl = w }
    fun getPartnerSearch() = partnerSearch
    fun setPartnerSearch(r: JsonObject) { partnerSearch = r }
    fun getCloseMiniBannerListener() = closeMiniBannerListener
    fun setCloseMiniBannerListener(v: CloseMiniBannerListener?) { closeMiniBannerListener = v }

    /**
     * Called through SkeletonListener; it removes the skeleton overlay so the web view shows.
     */
    override fun hide() {
        loader?.hide()
        binding.skeleton.isVisible = false
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        // binding is checked because this can be called before onCreateView. The home page loads
        // only while the web view has no URL, so later tab switches keep the current page.
        if (menuVisible && ::binding.isInitialized) {
            with(binding) {
                if (null == webview.url) {
                    loadTabHome()
                    // Tells the page which tab became active, using the tab's title.
                    webview.loadUrl("javascript:window.tabActivate(\"${type.title()}\");")
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements CloseMiniBannerListener is kept; otherwise the close button
        // does nothing.
        if (context is CloseMiniBannerListener) {
            closeMiniBannerListener = context
        }
    }

    fun goneMiniBanner() {
        // Runs on the UI thread via the activity; when the fragment has no activity, nothing
        // happens.
        activity?.runOnUiThread {
            with(binding) {
                layoutMiniBanner.visibility = View.GONE
            }
        }
    }

    override fun setMiniBanner(
        title: String?,
        desc: String?,
        link: String?,
        image: String?,
        backgroundColor: String?,
        mType: MainTabType
    ) {
        // Banner data for other tabs is ignored, so each tab's fragment shows only its own banner.
        if (mType == type) {
            context?.getActivityContext()?.runOnUiThread {
                with(binding) {
                    layoutMiniBanner.visibility = View.VISIBLE
                    titleMiniBanner.text = title
                    descMiniBanner.text = " $desc"
                    // A color that Color.parseColor rejects is ignored and the current background
                    // stays.
                    if (!backgroundColor.isNullOrEmpty()) runCatching { Color.parseColor(backgroundColor) }.onSuccess { layoutMiniBanner.setBackgroundColor(it) }
                    // Only an empty string skips the image load.
                    if (image != "") {
                        Glide.with(requireContext()).load(image).into(imageBanner)
                    }
                    layoutMiniBanner.onDebounceClick {
                        if (link == null) return@onDebounceClick
                        // Links starting with "hctrost" open through SchemeActivity with the title
                        // hidden. Other links load directly in the web view, without the token
                        // check and cookie step of loadUrlWithCheckToken.
                        if (link.startsWith("hctrost")) {
                            val intent = Intent(context, SchemeActivity::class.java)
                            intent.data = Uri.parse(link)
                            intent.putExtra("goneTitle", true)
                            startActivity(intent)
                        } else {
                            binding.webview.loadUrl(link)
                        }
                    }
                    btnMiniBannerClose.onDebounceClick { closeMiniBannerListener?.closeMiniBanner() }
                }
            }
        }
    }
}
