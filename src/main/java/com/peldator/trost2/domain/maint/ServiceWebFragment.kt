/*
 * Shows one main tab as a web page in an ExtendedWebView, and picks the URL, header and buttons
 * from the MainTab passed to the constructor. onCreateView inflates the binding, shows a skeleton
 * placeholder and runs setupViews. For COUNSELING it also runs setupWebView, and it loads no URL
 * directly: fetchKeywords loads the partner list once the server answers. Filter, keyword and
 * search choices arrive through filterSet or onActivityResult and are kept in three JsonObjects.
 * applySearchFilter sends the chosen one to the page as a searchPartnersByOption call. Instances
 * are cached per tab in the companion map, so that state stays with the cached object.
 */
package com.peldator.trost2.domain.maint

import com.peldator.trost2.R
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import app.api.ApiClient
import app.tab.MainTab as MiniBannerType
import app.databinding2.ClientMainFragmentBinding2
import app.di.AppDependencies
import app.extension.onClick
import app.extension.onDebounceClick
import app.guide.ApiServiceFactory
import app.headbar.HeadBarScroller
import app.navigation.MainNavigatorView
import app.navigation.MiniBannerView
import androidx.core.content.ContextCompat
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.peldator.trost2.AppColors
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.ViewIds
import com.peldator.trost2.data.maint.model.CartBadgeResponse
import com.peldator.trost2.data.retrofit.Request
import com.peldator.trost2.domain.client.main.ClientMainActivity
import com.peldator.trost2.domain.client.main.MainTabAdapter as ClientJPMainTabAdapter
import com.peldator.trost2.domain.client.setting.ClientSettingActivity
import com.peldator.trost2.domain.instant.InstantCounselingActivity
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity
import com.peldator.trost2.feature.alarm.SyveVoAlarmActivity
import com.peldator.trost2.feature.search.SearchActivity
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView
import com.peldator.trost2.shared.feature.base.extended.BottomSheetWebFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The web view reaches this fragment through two listeners: FilterListener delivers bottom-sheet
 * filters to filterSet, and SkeletonListener lets the web view call hide().
 */
class ServiceWebFragment(val type: ClientJPMainTabAdapter.MainTab) : CorpMainFragmentBase(),
    BottomSheetWebFragment.FilterListener, ExtendedWebView.SkeletonListener,
    MiniBannerView {
    /**
     * Assigned in onCreateView; every method and async callback that touches the views needs that
     * to have run first, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ClientMainFragmentBinding2
    var keywordFlag: Boolean = false

    /**
     * Created and shown in onCreateView; hide() checks it for null before hiding it.
     */
    private var skeletonScreen: SkeletonScreen? = null

    /**
     * Called only for the COUNSELING tab, from onCreateView after setupViews; it registers three
     * handlers with addActionForBlock, and each one is given a URL string.
     */
    private fun setupWebView(binding: ClientMainFragmentBinding2) {
        binding.webview.clearCache(true)
        binding.webview.overScrollMode = View.OVER_SCROLL_NEVER
        binding.webview.tokenize(AppDependencies.setting)
        binding.webview.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                AppColors.transparent
            )
        )

        binding.webview.addActionForBlock("mobile/partner/profile/") {
            val intent = Intent(activity, ProfileClientActivity::class.java)
            // parseQuery turns the URL's query into extras, e.g.
            // "…/profile/?partnerId=7&recommendType=2" gives partnerId="7" and recommendType="2",
            // each passed as a String extra; obj!! throws if the handler got a null URL.
            val obj = it?.let { it1 -> parseQuery(it1) }
            val keys: Set<String> = obj!!.keySet()
            if (obj.has("recommendType")) {
                obj["recommendType"].asInt
            }
            for (key in keys) {
                intent.putExtra(key, obj[key].asString)
            }

            // With CLEAR_TOP and SINGLE_TOP, a ProfileClientActivity already in the task is reused
            // and the activities above it are closed. Request code 100 is matched in
            // onActivityResult, which then opens ClientMainActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivityForResult(intent, 100)
        }
        binding.webview.addActionForBlock("/service/new/") {
            val intent = Intent(activity, InstantCounselingActivity::class.java)
            intent.putExtra("URL", it)
            intent.putExtra("title", "바로상담 상담사 목록")
            startActivity(intent)
        }
        // Any URL holding "loadStatus=" without "success" asks for a reload, and reloadWebView
        // defers it while the fragment is not visible.
        binding.webview.addActionForBlock("loadStatus=") {
            if (!it.contains("success")) {
                reloadWebView()

            }
        }
    }

    // Turns the query string of a URL into a JSON object of key/value pairs
    private fun parseQuery(str: String): JsonObject {
        val obj = JsonObject()
        // Everything after the first '?' is parsed; with no '?', indexOf gives -1, so the whole
        // string is used. "a?x=1&y&z=2=3" gives x="1" and z="2"; "y" is dropped because it has no
        // '=', and only the text between the first and second '=' is kept.
        val spl = str.substring(str.indexOf("?") + 1).split("&".toRegex()).toTypedArray()
        for (s in spl) {
            val kv = s.split("=".toRegex()).toTypedArray()
            if (kv.size > 1) {
                obj.addProperty(kv[0], kv[1])
            }
        }
        return obj
    }

    public interface MiniBannerCloseListener {
        fun closeMiniBanner()
    }

    /**
     * Set in onAttach only when the host context implements MiniBannerCloseListener; otherwise it
     * stays null.
     */
    var closeMiniBannerListener: MiniBannerCloseListener? = null
    /**
     * Set to true by reloadWebView when a reload is asked for while the fragment is hidden, and
     * cleared when a reload actually runs.
     */
    var needRefreshWhenActive: Boolean = false
    /**
     * Slash-separated keyword string, set from the server in fetchKeywords and replaced by the
     * "keywords" extra returned to onActivityResult.
     */
    var strKeyword = ""

    private fun hideMiniBanner() {
        binding.layoutMiniBanner.visibility = View.GONE
    }

    private fun setupViews(binding: ClientMainFragmentBinding2) {
        val setting = AppDependencies.setting
        binding.webview.tokenize(setting)
        binding.webview.clearCache(true)
        binding.webview.setFilterSelectListener(this)
        // COUNSELING yields an empty URL and starts fetchKeywords instead, which loads the page in
        // its own response callback; that is why the loadUrl below skips that tab.
        val url = when (type) {
            ClientJPMainTabAdapter.MainTab.HOME -> {
                "https://counsel.example/service/curation/"
            }

            ClientJPMainTabAdapter.MainTab.SELFCARE -> {
                "https://wellness.counsel.example"
            }

            ClientJPMainTabAdapter.MainTab.SOUNDS -> {
                "https://wellness.counsel.example/sounds"
            }

            ClientJPMainTabAdapter.MainTab.COUNSELING -> {
                fetchKeywords()
                ""
            }

            ClientJPMainTabAdapter.MainTab.MY -> {
                "https://counsel.example/my"
            }
        }
        if (type != ClientJPMainTabAdapter.MainTab.COUNSELING) binding.webview.loadUrl(url)
        binding.webview.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                AppColors.transparent
            )
        )
        binding.webview.setSkeletonListener(this)
        binding.btnSearch.setOnClickListener {
            openSearch(it)
        }
        // The same two fetches run again on every onResume, so the badge is refreshed each time
        // the tab comes back.
        fetchBadgeCount()
        fetchCartBadge()


        // Only HOME hides the header title; every other tab shows type.title().
        when (type) {
            ClientJPMainTabAdapter.MainTab.HOME -> {
                binding.headerTitle.visibility = View.GONE
            }

            else -> {
                binding.headerTitle.visibility = View.VISIBLE
                binding.headerTitle.text = type.title()
            }
        }
        // MY swaps the search button for the settings button; every other tab shows search and
        // hides settings.
        if (type == ClientJPMainTabAdapter.MainTab.MY) {
            binding.btnSetting.visibility = View.VISIBLE
            binding.btnSearch.visibility = View.GONE
        } else {
            binding.btnSetting.visibility = View.GONE
            binding.btnSearch.visibility = View.VISIBLE
        }
        binding.btnSetting.onClick {
            startActivity(
                Intent(
                    context,
                    ClientSettingActivity::class.java
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                })
        }
    }

    private fun openSearch(view: View) {
        val intent = Intent(context, SearchActivity::class.java)
        intent.putExtra("service", "trostCuration")
        intent.putExtra("title", "검색")
        startActivity(intent)
    }

    private fun setupNoticeButton(binding: ClientMainFragmentBinding2) {
        binding.btnNotice.onDebounceClick {
            openAlarm(it)
        }
    }

    /**
     * Opens the alarm screen first and then posts isChecked=true to alarmChecked. Both callbacks
     * are empty, so neither success nor failure changes the UI.
     */
    private fun openAlarm(view: View) {
        startActivity(Intent(this.context, SyveVoAlarmActivity::class.java))
        val body = JsonObject()
        body.addProperty("isChecked", true)
        val alarmChecked =
            ApiServiceFactory.getInstance().createService(Request::class.java).alarmChecked(body)

        alarmChecked.enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            }

        })

    }

    override fun getScreenName(): String = ""

    private fun initHeaderBar() {
        // The header bar is tied to the web view's scrolling. It runs from view.post in
        // onViewCreated, so the call happens after the current view setup, on a later pass of the
        // main thread.
        sharedState.initHeadBar(this, ViewIds.header_bar, HeadBarScroller.ScrollTarget.WebView)
    }


    /**
     * Three outcomes: if hidden, only the flag is set; if visible but the activity is finishing,
     * nothing happens and the flag is unchanged; otherwise the flag is cleared and the refresh
     * runs through runOnUiThread, which runs at once on the main thread and posts the work from
     * any other thread.
     */
    private fun reloadWebView() {
        if (!isVisible()) {
            needRefreshWhenActive = true
        } else if (!requireActivity().isFinishing()) {
            needRefreshWhenActive = false
            if (this.binding.webview != null) {
                requireActivity().runOnUiThread { refreshWebView() }
            }
        }
    }

    private fun refreshWebView() {

        // The cache is cleared before refreshPage, so the reload does not come back from cached
        // content.
        binding.webview.clearCache(true)
        binding.webview.refreshPage()
    }

    /**
     * Public entry for other components; it does nothing when the fragment has no activity, and
     * otherwise hides the banner on the UI thread.
     */
    fun goneMiniBanner() {
        activity?.runOnUiThread {
            hideMiniBanner()
        }
    }

    /**
     * requestCode picks which stored object becomes the JSON body, and the body is passed to the
     * page's searchPartnersByOption as JSON text. An unmatched code still sends an empty {}.
     */
    private fun applySearchFilter(requestCode: Int) {
        val body = JsonObject()
        if (requestCode == TYPE_SEARCHPARTENR_FILTER) {

            for (key in partnerDetailFilter.keySet().iterator()) {
                val value = if (partnerDetailFilter.has(key)) partnerDetailFilter[key].asString else ""
                // Filter values that are the literal text "null" are left out of the body.
                if (value != "null")
                    body.addProperty(key, value)
            }
        } else if (requestCode == TYPE_SEARCHPARTNER_KEYWORD) {
            for (key in clientKeyword.keySet().iterator()) {
                val value = if (clientKeyword.has(key)) clientKeyword[key].asString else ""
                // The keywords value is split on "/" into a JSON array, e.g. "sleep/anxiety"
                // becomes ["sleep","anxiety"]; the other keys are copied as strings.
                if (key == "keywords") {
                    val keywords = clientKeyword[key].asString.split("/".toRegex()).toTypedArray()
                    val array = JsonArray()
                    for (k in keywords)
                        array.add(k)
                    body.add(key, array)
                } else {
                    body.addProperty(key, value)
                }
            }
        } else if (requestCode == TYPE_SEARCHPARTNER_SEARCH) {
            for (key in partnerSearch.keySet().iterator()) {
                val value = if (partnerSearch.has(key)) partnerSearch[key].asString else ""
                body.addProperty(key, value)
            }
        }
        binding.webview.useJavascriptConsole("searchPartnersByOption($body)")

    }

    fun refreshMoveTab(moveTab: String) {
        val setting = AppDependencies.setting
        // Loads the partner list on the configured server with the given moveTab query value,
        // replacing whatever page the web view shows.
        binding.webview.loadUrl(setting.serverUrl + "/mobile/partner/list/?moveTab=" + moveTab)

    }

    var badgeNum: String = ""
    /**
     * Reads data.total from the badge response. Counts above 99 show "+99" (150 gives "+99", 42
     * gives "42"); an unsuccessful response leaves the badge as it was, and a failed call shows a
     * network toast.
     */
    private fun fetchBadgeCount() {
        var badgeCount: String? = ""
        ApiClient.getInstance().withRemoteOldApi {

            it.drawBadgeData().enqueue(
                ApiClient.AuthRetryCallback(
                    { call, response ->
                        if (response.isSuccessful) {
                            val body = response.body() as JsonObject
                            badgeCount = body["data"].asJsonObject["total"].toString()
                            // A total of "" or "0" hides the badge, so a count shown earlier does
                            // not stay visible.
                            if (badgeCount != "" && badgeCount != "0") {
                                badgeCount?.let { count ->
                                    if (count.toInt() > 99) {
                                        badgeCount = "+99"
                                    }
                                    binding.badgeNotice.text = badgeCount
                                    binding.badgeNotice.visibility = View.VISIBLE
                                }
                            } else {
                                binding.badgeNotice.visibility = View.GONE
                            }
                        }
                    },
                    { call, t ->
                        toast(StringResourceIds.info_network_check_internet_and_retry)
                    })
            )
        }
    }

    private fun fetchCartBadge() {
        // Each tab is sent to the cart call under its own key; the response handlers below leave
        // the UI unchanged.
        val tabKey = when (type) {
            ClientJPMainTabAdapter.MainTab.HOME -> "trostCuration"
            ClientJPMainTabAdapter.MainTab.SELFCARE -> "selfcare"
            ClientJPMainTabAdapter.MainTab.SOUNDS -> "sounds"
            ClientJPMainTabAdapter.MainTab.COUNSELING -> "findPartners"
            ClientJPMainTabAdapter.MainTab.MY -> "my"

        }
        ApiClient.getInstance().withRemoteOldApi {
            it.cart(tabKey).enqueue(ApiClient.RetryCallback(object :
                ApiClient.ApiCallback<CartBadgeResponse> {
                override fun onResponse(
                    call: Call<CartBadgeResponse>,
                    response: Response<CartBadgeResponse>
                ) {
                    if (response.isSuccessful) {
                    }
                }

                override fun onFailure(call: Call<CartBadgeResponse>, t: Throwable) {
                }
            }))
        }
    }


    /**
     * When non-empty, fetchKeywords loads this URL instead of the keyword-based partner list; it
     * is set by toRealtimeCounseling.
     */
    var realTimeUrl = ""

    /**
     * Runs only from setupViews for the COUNSELING tab. A successful answer decides which
     * partner-list URL the web view loads; a failure shows a toast and hides the skeleton so the
     * placeholder does not stay up.
     */
    private fun fetchKeywords() {
        ApiClient.getInstance().withOldApi {
            val call = it.getKeywords()
            call.enqueue(
                ApiClient.AuthRetryCallback(
                    { call, response ->
                        if (response.isSuccessful) {
                            val body = response.body() as JsonObject
                            val bodyObj = body["data"].asJsonObject
                            val setting = AppDependencies.setting
                            val keyword: String
                            val period: String
                            if (bodyObj.has("keywords") && !bodyObj["keywords"].isJsonNull) {

                                strKeyword = bodyObj["keywords"].asString
                                // A new keyword set from the server discards the stored filter,
                                // keyword and search state, so later applySearchFilter calls start
                                // from this answer.
                                partnerDetailFilter = JsonObject()
                                clientKeyword = JsonObject()
                                partnerSearch = JsonObject()
                                val str = strKeyword.split("/".toRegex()).toTypedArray()
                                val tmpStr = StringBuilder()
                                for (arr in str) {
                                    tmpStr.append(arr)
                                    tmpStr.append("/")
                                }
                                // Drops the trailing slash added by the loop, so "a/b" stays
                                // "a/b". An empty keyword string splits into one empty part,
                                // builds "/", and ends as "".
                                val finalStr = tmpStr.substring(0, tmpStr.length - 1)
                                keyword = finalStr.toString()
                                clientKeyword.addProperty(
                                    "keywords", finalStr.toString()
                                )

                                period = if (bodyObj.has("periodOfKeywords")) {
                                    bodyObj["periodOfKeywords"].asString

                                } else {
                                    ""
                                }
                                clientKeyword.addProperty(
                                    "period", period
                                )
                                // Only this branch checks context before loading; the no-keywords
                                // branch below loads without that check.
                                if (context != null) {
                                    if (realTimeUrl == "") {

                                        binding.webview.loadUrl(
                                            setting.serverUrl + "/mobile/partner/list/?clientID=${setting.userId}&keyword=${keyword}&period=${period}"
                                        )
                                    } else {
                                        binding.webview.loadUrl(
                                            realTimeUrl
                                        )
                                    }
                                }
                            } else {
                                period = ""
                                keyword = ""
                                if (realTimeUrl == "") {

                                    binding.webview.loadUrl(
                                        setting.serverUrl + "/mobile/partner/list/?clientID=${setting.userId}&keyword=${keyword}&period=${period}"
                                    )
                                } else {
                                    binding.webview.loadUrl(
                                        realTimeUrl
                                    )
                                }
                            }

                        }
                    },
                    { call, throwable ->
                        toast(StringResourceIds.info_network_check_internet_and_retry)
                        hide()
                    })
            )
        }
    }

    /**
     * These three objects hold the filter, keyword and search state for the three request codes.
     * filterSet replaces the filter object, onActivityResult adds keys to them, and
     * applySearchFilter reads them.
     */
    var partnerDetailFilter = JsonObject()
    var clientKeyword = JsonObject()
    var partnerSearch = JsonObject()

    /**
     * Replaces the whole filter object, where onActivityResult merges extras into the existing
     * one, and sends it to the page at once.
     */
    override fun filterSet(filterData: JsonObject) {
        this.partnerDetailFilter = filterData
        applySearchFilter(TYPE_SEARCHPARTENR_FILTER)
    }

    /**
     * Stops the skeleton library's overlay and also sets the skeleton view to GONE. It is called
     * by the web view through SkeletonListener and by a failed keyword fetch.
     */
    override fun hide() {
        if (skeletonScreen != null) {
            skeletonScreen!!.hide()
        }
        binding.skeleton.visibility = View.GONE
    }

    /**
     * Results with no data Intent, or with a result code other than RESULT_OK, are ignored. Every
     * extra of the result is merged as a string into the object for its request code, and
     * applySearchFilter then pushes that object to the page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            // 뭔가를 안한거임...
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TYPE_SEARCHPARTNER_KEYWORD) {
                var keywords: String? = ""
                if (data.hasExtra("keywords")) {
                    keywords = data.getStringExtra("keywords")
                }
                val extras = data.extras!!
                for (key in extras.keySet()) {
                    clientKeyword.addProperty(key, extras.getString(key))
                }
                applySearchFilter(requestCode)
                // strKeyword is updated after the filter is sent, and only when a "keywords" extra
                // was present.
                keywords?.let {
                    strKeyword = it
                }
            } else if (requestCode == TYPE_SEARCHPARTENR_FILTER) {

                val extras = data.extras!!
                for (key in extras.keySet()) {
                    partnerDetailFilter.addProperty(key, extras.getString(key))
                }
                applySearchFilter(requestCode)
            } else if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                val intent = Intent(context, ClientMainActivity::class.java)
                intent.putExtra("from", "counselingRoomList")
                startActivity(intent)
            } else if (requestCode == TYPE_SEARCHPARTNER_SEARCH) {
                val extras = data.extras!!
                for (key in extras.keySet()) {
                    partnerSearch.addProperty(key, extras.getString(key))
                }
                applySearchFilter(requestCode)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MiniBannerCloseListener) {
            closeMiniBannerListener = context
        }
    }

    override fun setMiniBanner(
        title: String?,
        desc: String?,
        link: String?,
        image: String?,
        backgroundColor: String?,
        type: MiniBannerType
    ) {
    }

    /**
     * Cast on first access; it throws ClassCastException if the host activity is not a
     * MainNavigatorView.
     */
    private val navigator: MainNavigatorView by lazy { activity as MainNavigatorView }

    companion object {
        /**
         * These request codes tag activity results in onActivityResult, and applySearchFilter uses
         * the same codes to pick which stored object to send.
         */
        const val TYPE_SEARCHPARTENR_FILTER = 1001
        const val TYPE_SEARCHPARTNER_KEYWORD = 1002
        const val TYPE_SEARCHPARTNER_SEARCH = 1003

        // One cached fragment per tab
        var fragmentMap = hashMapOf<ClientJPMainTabAdapter.MainTab, ServiceWebFragment>()

        /**
         * Returns the cached fragment for a tab when one exists; otherwise it creates one and
         * stores it. Repeated calls for the same tab therefore share one instance, along with its
         * filters and realTimeUrl.
         */
        @JvmStatic
        fun newInstance(fragment: ClientJPMainTabAdapter.MainTab): ServiceWebFragment {
            return if (fragmentMap.containsKey(fragment)) {
                fragmentMap[fragment]!!
            } else {

                fragmentMap[fragment] = ServiceWebFragment(fragment)
                return fragmentMap[fragment]!!
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        this.binding = ClientMainFragmentBinding2.inflate(inflater)
        // The skeleton is shown before setupViews starts any network call, so a quick failure in
        // fetchKeywords finds it ready to hide.
        skeletonScreen =
            Skeleton.bind(binding.skeleton).load(R.layout.layout_skeleton_type1).duration(1200)
                .color(AppColors.white).show()
        setupViews(binding)

        // Only COUNSELING gets the URL-block handlers. setupViews has already started
        // fetchKeywords, but its answer arrives asynchronously.
        if (type == ClientJPMainTabAdapter.MainTab.COUNSELING) {
            setupWebView(binding)
        }
        setupNoticeButton(binding)

        return binding.root
    }
    override fun onResume() {
        super.onResume()
        // mixpanel 수집
        try {
            // Sends a ScreenView event through the application's mixpanel object, with a page name
            // per tab and a platform field. A JSONException from building it is printed and does
            // not stop the badge refresh below.
            val event = JSONObject()
            when (type) {
                ClientJPMainTabAdapter.MainTab.HOME -> {
                    event.put("페이지이름", "홈")
                }

                ClientJPMainTabAdapter.MainTab.SELFCARE -> {
                    event.put("페이지이름", "셀프케어")
                }

                ClientJPMainTabAdapter.MainTab.SOUNDS -> {
                    event.put("페이지이름", "사운드테라피")
                }

                ClientJPMainTabAdapter.MainTab.COUNSELING -> {
                    event.put("페이지이름", "심리상담")
                }

                ClientJPMainTabAdapter.MainTab.MY -> {
                    event.put("페이지이름", "내 공간")
                }

            }
            event.put("플랫폼", "App")
            TrostApplication.getTrostApplicationContext().mixpanel.track("ScreenView", event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        fetchBadgeCount()
        fetchCartBadge()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        view.post {
            initHeaderBar()
        }


    }

    /**
     * Only stores the URL; the realtime list loads the next time fetchKeywords runs, and nothing
     * here loads it at once.
     */
    fun toRealtimeCounseling() {
        val setting = AppDependencies.setting
        realTimeUrl =
            setting.getServerUrl() + "/mobile/partner/list/?moveTab=realtime"

    }
}
