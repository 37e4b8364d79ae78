/*
 * Runs the client's main screen: a five-page ViewPager2 tied to a bottom TabLayout, a draggable
 * mini player overlay, and the popups, sheets and permission screen that the view models request.
 * onCreate recovers the MainViewModel that createIntent registered under an id in the launch
 * intent, then starts flow collectors for two lifecycle-scoped view models, builds the pager and
 * tabs, and consumes any stored one-link value. bindOutputs subscribes the MainViewModel's Rx
 * outputs and only then pushes its init inputs; the checkTokenValid output leads to init(), which
 * wires the mini player. The companion's adapter, activeClientMain and wasBackgrounded are static,
 * so they outlive and are shared by every instance of this activity.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.os.Process
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.peldator.trost2.R
import com.peldator.trost2.domain.client.main.MainPagerAdapter
import com.peldator.trost2.domain.coupon.CouponActivity
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.domain.maint.ClientMainFragment
import com.peldator.trost2.domain.view.lockScreen.HoldActivity
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivity
import com.peldator.trost2.newtrost.client.rest.api.PointAPI
import com.peldator.trost2.newtrost.client.rest.api.PushAPI
import com.peldator.trost2.newtrost.client.rest.api.StoreAPI
import com.peldator.trost2.newtrost.client.rest.api.UserAPI
import com.peldator.trost2.newtrost.client.rest.api.param.DeviceDetail
import com.peldator.trost2.newtrost.client.rest.api.param.InitAppParam
import com.peldator.trost2.newtrost.scene.setting.mypage.info.model.AppPopup
import com.peldator.trost2.newtrost.scene.setting.mypage.info.model.BottomSheet
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.model.Profile
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.filter
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject
import kotlin.system.exitProcess
import app.alarm2.AlarmEvent
import app.alarm2.ErrorEvent
import app.alarm2.MainActionDispatcher
import app.alarm2.MainViewModel
import app.alarm2.AlarmViewModel
import app.mainevent.EventBottomSheetFragment
import app.mainevent.MainEventDialogFragment
import app.navigation.MiniBannerView
import app.navigation.ViewModelRegistry
import app.navigation.ViewModelReviver
import app.tab.KeepOpenActivity
import app.tab.MainTab
import app.tab.WebUrlLoader
import app.screen.UrlIntentRoute
import app.core.DoubleBackExitHandler
import app.di.AppDependencies
import app.common.Logger
import app.common.SharedPrefs
import app.onelink.OneLinkUtils
import app.activity.ActivityTracker
import app.helper.AppUtils
import app.extension.DimensionUtils
import app.extension.repeatOnStarted
import analytics.EventLogger
import app.sound2.SoundPlayerController
import app.webview.CommunityTokenEffect
import app.webview.CommunityTokenViewModel
import app.webview.WebViewActionDispatcher
import webview.WebViewNavigator
import app.init.AppInitRepositoryImpl
import app.point.PointDataSourceImpl
import app.remote.user.UserRemoteDataSource
import app.ui.landing.LandingBottomSheet
import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelActivity
import app.trost.other.TrostOtherFragment
import alarm.HomeClientFragment
import userdata.UserDataRepository
import network.api.PushRetrofitProvider
import network.api.SettingsRetrofitProvider as RetrofitProvider
import tellanix.TellaNixFragment
import solnerix.TellaNixPresenter
import player.ui.FinishIconHost
import player.ui.PlayerMode
import player.ui.SoundHomeLandingSheet
import dagger.hilt.EntryPoints
import app.databinding2.ClientMainBinding
import app.databinding2.ClientMainTabBinding

class NTClientMainActivity : ClientMainInjectingActivity<MainViewModel>(),
    ViewModelReviver,
    ClientMainFragment.CloseMiniBannerListener,
    MiniBannerView,
    FinishIconHost,
    KeepOpenActivity,
    MainEventDialogFragment.EventPopupInterface,
    SoundHomeLandingSheet {

    /**
     * Assigned in onCreate by setContentView before any other member reads it.
     */
    private lateinit var binding: ClientMainBinding

    private var firstLaunch = true

    // 종료 처리
    private var backPressHelper: DoubleBackExitHandler? = null

    // 사운드 플레이어 매니저
    @Inject
    lateinit var soundPlayerManager: SoundPlayerController

    @Inject
    lateinit var trostClientDetailNavigator: UrlIntentRoute


    // 마케팅 동의 바텀시트를 위한 값
    private var myTabClickCount = 0

    /**
     * Starts at 1 and goes up by one on each COUNSELING selection; setupTabListener compares it
     * with 0, and myTabClickCount with 3, to decide whether to show the marketing agreement sheet.
     */
    private var tabClickCount = 1

    /**
     * This is a CommunityTokenViewModel, separate from the base class's MainViewModel; initObserve
     * sends its effects to handleCommunityEffect.
     */
    private val mainViewModel by viewModels<CommunityTokenViewModel>()

    /**
     * Built on first access; it wraps mainViewModel.
     */
    private val analyticsTracker by lazy { createAnalyticsTracker() }

    /**
     * initObserve collects this view model's effectChannel and needPushUpdate flow;
     * actionDispatcher sends AlarmEvents to it.
     */
    private val pushViewModel by viewModels<AlarmViewModel>()

    /**
     * Lazy, so the first sendAction call (dispatchInitAction in onCreate) builds the dispatcher
     * around pushViewModel.
     */
    private val actionDispatcher by lazy { createActionDispatcher() }

    /**
     * Public entry point for AlarmEvents; each event goes through handleSendAction to
     * actionDispatcher.
     */
    val sendAction: (AlarmEvent) -> Unit = { handleSendAction(it) }

    /**
     * On success, the token URL goes to the first TrostOtherFragment attached to this activity. If
     * no such fragment is attached, the URL is dropped. The cookie is set up before postUrl, so
     * the post starts only after the cookie call.
     */
    private fun handleCommunityEffect(effect: CommunityTokenEffect) {
        if (effect is CommunityTokenEffect.GetCommunityTokenSucceed) {
            val communityTrostFragment = supportFragmentManager.fragments
                .filterIsInstance<TrostOtherFragment>()
                .firstOrNull() as? TrostOtherFragment?
            communityTrostFragment?.apply {
                // WebView 쿠키 설정
                this.initCommunityCookie()
                this.postUrl(effect.uriWithCommunityToken)
            }
        } else if (effect is CommunityTokenEffect.GetCommunityTokenFailed) {
            // A failure is only logged; nothing here requests the token again.
            Logger.e("NTClientMainActivity", "Failed to get community token")
        }
    }

    /**
     * Neither ApiError nor CoroutineException triggers any action; the when only names both cases.
     */
    private fun handleSoundEffect(effect: ErrorEvent) {
        when (effect) {
            ErrorEvent.ApiError -> {}
            ErrorEvent.CoroutineException -> {}
        }
    }

    /**
     * Opens ExtendedWebActivity with the page address in the "url" extra.
     */
    override fun onWeb(url: String) {
        val intent =
            Intent(this@NTClientMainActivity, ExtendedWebActivity::class.java).apply {
                putExtra("url", url)
            }
        startActivity(intent)
    }

    /**
     * The URL becomes the intent data for SchemeActivity. The startScheme output and the mini
     * player click use the same route.
     */
    override fun onScheme(url: String) {
        val newIntent = Intent(this, SchemeActivity::class.java).apply {
            data = url.toUri()
        }
        startActivity(newIntent)
    }

    /**
     * The interface callback is accepted and ignored.
     */
    override fun onSpecialist(url: String) {}

    /**
     * Opens CouponActivity with externalStatus set to true and the coupon name passed as
     * externalDetail.
     */
    override fun onCoupon(name: String) {
        val intent = Intent(this, CouponActivity::class.java).apply {
            putExtra("externalStatus", true)
            putExtra("externalDetail", name)
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The test theme has to be set before super.onCreate and setContentView so that the
        // inflated layout uses it.
        if (AppUtils.isTestServer(this)) {
            setTheme(R.style.TestTheme)
        }

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_client_main)

        // If safeInitViewModel reports failure for the registry id from the intent, onCreate stops
        // here. activeClientMain stays false, and no observers, pager, tabs or back callback are
        // set up.
        if (!safeInitViewModel(
                intent.getStringExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE)
            )
        ) return

        // Set only after the view model is recovered; onDestroy sets it back to false.
        activeClientMain = true

        // 채널톡
        val bootConfig = BootConfig.create("YOUR_CHANNEL_PLUGIN_KEY")
        // The chat plugin is booted with the user id as member id and the user name in its
        // profile, both read from the view model's setting data.
        bootConfig.setMemberId(viewModel.dependency.settingData.userId)

        val profile = Profile.create().setName(viewModel.dependency.settingData.userName)
        bootConfig.setProfile(profile)

        ChannelIO.boot(bootConfig)

        // 옵저버 초기화
        initObserve()

        // 뷰페이저 및 레이아웃 초기화
        setupViewPager()
        // The listener is added after setupViewPager has already selected the starting tab. So
        // that first selection is not logged and does not change the click counters.
        setupTabListener()
        // Sends SetNeedUpdateAlarm(true) through the lazily built dispatcher.
        dispatchInitAction()

        // 현재 액티비티 리스트에 추가
        ActivityTracker.actList.add(this)

        // Runs the same one-link check that onNewIntent repeats.
        checkOneLinkIntent()

        // Registered last, bound to this activity's lifecycle, and enabled from the start.
        registerBackCallback()
    }

    private fun handleSendAction(action: AlarmEvent) {
        actionDispatcher.dispatchAction(action)
    }

    /**
     * This is the only AlarmEvent this activity sends by itself.
     */
    private fun dispatchInitAction() {
        sendAction(AlarmEvent.SetNeedUpdateAlarm(true))
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Picks the first attached fragment whose menu is visible and which is a
                // WebViewNavigator. Fragments with hidden menus are skipped even if they host a
                // web view.
                val fragment = supportFragmentManager.fragments
                    .firstOrNull { it.isMenuVisible && it is WebViewNavigator }

                // When no such fragment matches, back goes straight to the double-back exit
                // handling.
                if (fragment is WebViewNavigator)
                    handleFragmentBack(fragment)
                else
                    handleBackPress()
            }
        })
    }

    /**
     * If the fragment allows normal back handling, a web popup window is closed first, then web
     * history is stepped back, and only then does the exit handling run. If it does not allow it,
     * the fragment's own handleWebViewBack takes over fully.
     */
    private fun handleFragmentBack(fragmentBackHandler: WebViewNavigator) {
        if (fragmentBackHandler.enableBackPressed()) {
            when {
                fragmentBackHandler.isCreateWindow() ->
                    fragmentBackHandler.onCloseWindow()

                fragmentBackHandler.webViewCanGoBack() ->
                    fragmentBackHandler.webViewGoBack()

                else -> handleBackPress()
            }
        } else {
            fragmentBackHandler.handleWebViewBack()
        }
    }

    /**
     * Builds the helper on first use when init() has not made one yet; every later press reuses
     * the same instance.
     */
    private fun handleBackPress() {
        if (backPressHelper == null)
            backPressHelper = DoubleBackExitHandler(this@NTClientMainActivity)
        backPressHelper?.onBackPressed()
    }

    private fun checkOneLinkIntent() {
        handleOneLinkValue()
    }

    /**
     * A stored one-link value is read with an empty default, so an empty or missing value does
     * nothing. The key is removed from the editor before the launch. This runs from onCreate and
     * from every onNewIntent, so a value stored while the activity is alive is handled on the next
     * new intent.
     */
    private fun handleOneLinkValue() {
        val oneLinkName = SharedPrefs.getString("PREF_APPSFLYER_ONELINK_VALUE", "")
        if (oneLinkName.isNotEmpty()) {
            Logger.d("앱스플라이어", "initAppsflyerOneLink: $oneLinkName")
            SharedPrefs.edit().remove("PREF_APPSFLYER_ONELINK_VALUE")
            OneLinkUtils.startActivityWithOneLink(this, oneLinkName)
        }
    }

    /**
     * Each of the three collectors runs in its own repeatOnStarted block, one per source flow.
     */
    private fun initObserve() {
        repeatOnStarted {
            mainViewModel.effectChannel
                .collect { effect -> handleCommunityEffect(effect) }
        }

        repeatOnStarted {
            pushViewModel.effectChannel
                .collect { effect -> handleSoundEffect(effect) }
        }

        repeatOnStarted {
            // Only true values pass the filter. Each one replaces the root container with
            // AlertPermissionFragment on the back stack and then calls updateCompleted on the view
            // model.
            pushViewModel.needPushUpdate
                .filter { needUpdate -> needUpdate }
                .collect {
                    supportFragmentManager.commit {
                        replace(binding.fcvRootContainer.id, AlertPermissionFragment())
                        addToBackStack(null)
                    }
                    pushViewModel.updateCompleted()
                }
        }
    }

    private fun setupViewPager() {
        // With the five tabs of MainTab this limit is 4, so every page stays created next to the
        // current one. getTabFragment depends on this, because it searches supportFragmentManager
        // for the tab fragments.
        binding.viewpager.offscreenPageLimit = MainTab.entries.size - 1
        // Swiping is turned off, so pages change only through the tabs or selectTab.
        binding.viewpager.isUserInputEnabled = false
        // The same adapter is also stored in the static companion field, which setMiniBanner and
        // closeMiniBanner read.
        binding.viewpager.adapter = MainPagerAdapter(supportFragmentManager, lifecycle).also { adapter = it }
        setupBottomTabs()
    }

    private fun setupTabListener() {
        binding.tlMainBottom.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Every selection logs the bottom-tab event for its position. COUNSELING and MY
                // also raise their own counters, and other tabs leave both counters alone.
                Logger.i("NTClientMainActivity", "onTabSelected $myTabClickCount")
                tab?.let {
                    val position = it.position
                    EventLogger.onBottomTabClick(MainTab.findFbEventTypeByPosition(position))
                    when (position) {
                        MainTab.COUNSELING.ordinal -> {
                            tabClickCount += 1
                        }

                        MainTab.MY.ordinal -> {
                            myTabClickCount += 1
                        }
                    }
                    // Example: selecting MY three times makes myTabClickCount 3 and opens the
                    // sheet. A fourth MY selection makes it 4 and does not open it again.
                    if (tabClickCount == 0 || myTabClickCount == 3)
                        showMarketingAgreeSheet()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * This activity subscribes to no inputs.
     */
    override fun bindInputs() {
    }

    /**
     * Every subscription goes into disposeBag. Outputs that show dialogs or sheets are moved to
     * the main thread with observeOn, and the rest run on whatever thread emits them. The two
     * inputs at the end are pushed only after all outputs are subscribed.
     */
    override fun bindOutputs() {
        disposeBag.add(viewModel.output.initAppResponse.subscribe({

            // profileImageUrl is updated only when the response carries an image URL; otherwise it
            // keeps its earlier value.
            if (it.data?.userProfile?.imageURL != null) {
                profileImageUrl = it.data?.userProfile?.imageURL ?: ""
            }

        }, { it.printStackTrace() })
        )

        // Any goToPlayStore emission opens the forced-update dialog.
        disposeBag.add(viewModel.output.goToPlayStore.observeOn(AndroidSchedulers.mainThread()).subscribe({
            showUpdateDialog()
        }, { it.printStackTrace() })
        )

        disposeBag.add(viewModel.output.showBottomSheet.observeOn(AndroidSchedulers.mainThread()).subscribe({
            showBottomSheet(it)
        }, { it.printStackTrace() })
        )

        disposeBag.add(viewModel.output.showAppPopup.observeOn(AndroidSchedulers.mainThread()).subscribe({
            showEventPopup(it)
        }, { it.printStackTrace() })
        )

        // Subscribed with an empty success handler; only errors are printed.
        disposeBag.add(
            viewModel.output.isAgreeCounselingTerms.subscribe({ }, { it.printStackTrace() }))

        // The analytics user is identified first, then each property is set with the type named in
        // propertyType. Items with a null value or an unknown type are skipped. For example, "Int"
        // with "12" sets 12, and "Boolean" gives true only for "true" in any case. If a conversion
        // throws, RxJava passes the error to the error handler and ends this subscription.
        disposeBag.add(viewModel.output.dataUserProperty.subscribe({
            AppDependencies.setting.let {
                getMixpanel()!!.people.identify(it.userId)
            }

            for (item in it) {
                val name = item.propertyName
                val type = item.propertyType

                when (type) {
                    "Boolean" -> {
                        item.propertyValue?.let { value ->
                            getMixpanel()!!.people.set(name, value.toBoolean())
                        }
                    }

                    "Int" -> {
                        item.propertyValue?.let { value ->
                            getMixpanel()!!.people.set(name, value.toInt())
                        }
                    }

                    "Double" -> {
                        item.propertyValue?.let { value ->
                            getMixpanel()!!.people.set(name, value.toDouble())
                        }
                    }

                    "String" -> {
                        item.propertyValue?.let { value ->
                            getMixpanel()!!.people.set(name, value.toString())
                        }
                    }
                }
            }

        }, { it.printStackTrace() })
        )

        // init() runs in both branches. With a valid access token it runs as the checkToken
        // callback; otherwise it runs at once.
        disposeBag.add(viewModel.output.checkTokenValid.subscribe({
            val tokenUtil = AppDependencies.tokenUtil
            if (tokenUtil.isValidAccessToken()) {
                tokenUtil.checkToken {
                    init()
                }
            } else {
                init()
            }
        }, { it.printStackTrace() })
        )

        // A scheme string from the view model is opened through SchemeActivity, the same way as
        // onScheme.
        disposeBag.add(viewModel.output.startScheme.subscribe({
            val newIntent = Intent(this@NTClientMainActivity, SchemeActivity::class.java).apply {
                data = it.toUri()
            }
            startActivity(newIntent)
        }, { it.printStackTrace() })
        )

        disposeBag.add(viewModel.output.showMiniPlayer.subscribe({
            // This only makes the player visible. Its content and touch handling come from
            // setMiniPlayer.
            binding.layoutMiniPlayer.isVisible = true
        }, { it.printStackTrace() })
        )

        // take(1) keeps only the first toast emission, and that emission is ignored.
        disposeBag.add(viewModel.output.showEnergyToast.take(1).subscribe({ }, { it.printStackTrace() }))

        // The app's versionName is sent as the init input, or an empty string when it is null.
        viewModel.input.init.onNext(packageManager.getPackageInfo(packageName, 0).versionName ?: "")
        // The init-app request carries status, userId, a fixed 0 and empty string, and the token.
        // Its device details are the rooted flag, ANDROID_ID, model, SDK level, version name and
        // the "And" platform tag. onResume builds the same parameters again.
        viewModel.input.getInitAppData.onNext(AppDependencies.setting.let {
            InitAppParam(it.status, it.userId, 0, "", it.token,
                DeviceDetail(
                    AppUtils.isRootedDevice(),
                    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID),
                    Build.MODEL,
                    Build.VERSION.SDK_INT,
                    packageManager.getPackageInfo(packageName, 0).versionName ?: "",
                    "And"))
        })

    }

    private fun showBottomSheet(bottomSheetData: BottomSheet) {
        // Guards run in order: the HOME tab must be selected, actionID must be non-empty, the
        // activity must not have been opened with from="makeVoice", and actionID must differ from
        // the stored mainBottomSheetAction.
        if (binding.tlMainBottom.selectedTabPosition != MainTab.HOME.ordinal)
            return

        if (bottomSheetData.actionID == null || bottomSheetData.actionID == "") return

        if (intent != null && (intent.getStringExtra("from") != null && intent.getStringExtra("from") == "makeVoice")) return

        if (bottomSheetData.actionID == AppDependencies.setting.mainBottomSheetAction) return

        with(Bundle()) {
            putString("actionID", bottomSheetData.actionID)
            putString("title", bottomSheetData.title)
            putString("description", bottomSheetData.description)
            putString("imageURL", bottomSheetData.imageURL)
            putString("okButtonTitle", bottomSheetData.okButtonTitle)
            putString("okButtonAction", bottomSheetData.okButtonAction)

            val fragment = EventBottomSheetFragment()
            if (supportFragmentManager.findFragmentByTag(fragment.tag) != null) return

            // bottomSheetPending starts true and is cleared after the first show, so this instance
            // shows at most one bottom sheet. showAllowingStateLoss lets the sheet appear even
            // after the state has been saved.
            if (bottomSheetPending) {
                fragment.arguments = this@with
                fragment.showAllowingStateLoss(supportFragmentManager, "bottomsheet-popup")
                bottomSheetPending = false
            }
        }
    }

    /**
     * Uses the same HOME, non-empty id, makeVoice and already-stored-action guards as
     * showBottomSheet, but checks mainPopupAction. It shows with plain show rather than allowing
     * state loss.
     */
    private fun showEventPopup(popup: AppPopup) {

        if (binding.tlMainBottom.selectedTabPosition != MainTab.HOME.ordinal)
            return

        if (popup.actionID == null || popup.actionID == "") return

        if (intent != null && (intent.getStringExtra("from") != null && intent.getStringExtra("from") == "makeVoice")) return

        if (popup.actionID == AppDependencies.setting.mainPopupAction) return

        with(Bundle()) {

            putString("id", popup.actionID)
            putString("title", popup.buttonText)
            putString("img", popup.imageURL)
            putString("action", popup.buttonAction)
            putString("backgroundColor", popup.buttonBgColor)
            putString("textColor", popup.buttonFontColor)

            val fragment = MainEventDialogFragment.getInstance()
            if (supportFragmentManager.findFragmentByTag(fragment.tag) != null) return
            // eventPopupPending limits this instance to one event popup, in the same way
            // bottomSheetPending limits bottom sheets.
            if (eventPopupPending) {
                fragment.arguments = this@with
                fragment.show(supportFragmentManager, "event-popup")
                eventPopupPending = false
            }
        }
    }

    override fun setMiniBanner(
        title: String?,
        desc: String?,
        link: String?,
        image: String?,
        backgroundColor: String?,
        type: MainTab
    ) {
        // The banner goes to every pager position whose fragment is a MiniBannerView. If the
        // static adapter is null, nothing is forwarded.
        adapter?.run {
            for (index in 0 until itemCount) {
                val fragment = getTabFragment(index)
                if (fragment is MiniBannerView) {
                    fragment.setMiniBanner(title, desc, link, image, backgroundColor, type)
                }
            }
        }
    }

    fun setMiniPlayer() {
        // eventY is an array owned by soundPlayerManager. Writing the player's y into it keeps the
        // drag position in the manager rather than only in this view.
        soundPlayerManager.eventY[0] = binding.layoutMiniPlayer.y
        var dY = 0f
        // The player height is 56dp in pixels; at a density of 3.0 it is 168px. It sets the lower
        // drag limit.
        val avatarMeasure = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            56f,
            resources.displayMetrics
        )

        // A one-item array lets the touch lambda change the flag. The runnable clears it 150 ms
        // after a press goes down.
        val tapped = booleanArrayOf(true) // 롱 프레스 탭 플래그
        val handler = Handler() // 롱 프레스 핸들러
        val longPressRunnable = Runnable { tapped[0] = false } // 롱 프레스 시 실행할 코드

        binding.layoutMiniPlayer.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    tapped[0] = true // 탭 발생
                    // dY keeps the finger's offset from the view's top. For example, view.y 800
                    // and rawY 900 give dY -100, so moving the finger to rawY 500 puts the view at
                    // 400.
                    dY = view.y - event.rawY // Y 위치를 업데이트하는 offset 가져오기
                    handler.postDelayed(longPressRunnable, 150) // 롱 프레스 시 실행할 코드를 딜레이와 함께 호출
                }

                MotionEvent.ACTION_MOVE -> {
                    soundPlayerManager.eventY[0] = event.rawY + dY

                    // The position is clamped between 0 and the container height minus the player
                    // height. For example, a 2000px container and a 168px player give 2000 - 1900
                    // - 168 = -68 for a requested 1900, so y becomes 1832.
                    when {
                        // 위쪽 경계
                        soundPlayerManager.eventY[0] < 0 -> soundPlayerManager.eventY[0] = 0f

                        // 아래쪽 경계
                        binding.containerBtn.measuredHeight - soundPlayerManager.eventY[0] - avatarMeasure < 0 -> {
                            soundPlayerManager.eventY[0] =
                                binding.containerBtn.measuredHeight - avatarMeasure
                        }
                    }
                    // A zero duration moves the view to the clamped y at once.
                    view.animate()
                        .y(soundPlayerManager.eventY[0])
                        .setDuration(0)
                        .start()
                }

                // A release within 150 ms cancels the runnable, so the tap flag stays true.
                MotionEvent.ACTION_UP -> handler.removeCallbacks(longPressRunnable)  // 롱 프레스 시 실행할 코드 제거
            }

            // A short tap returns false, so the view still gets UP and its click listener runs.
            // After 150 ms the listener returns true and consumes the rest of the gesture, so a
            // drag does not end as a click.
            !tapped[0] // 탭이면 false, 롱 프레스면 true 반환
        }

        // The starting visibility follows whether the manager reports sound playing.
        if (soundPlayerManager.checkPlayingSound()) {
            binding.layoutMiniPlayer.visibility = View.VISIBLE
        } else {
            binding.layoutMiniPlayer.visibility = View.GONE
        }

        binding.layoutMiniPlayer.setOnClickListener {

            // The tracked event carries the page name and the current program id; a JSON error is
            // only printed, and tracking still runs.
            val properties = JSONObject()
            try {
                properties.put("페이지이름", getPageName())
                properties.put("프로그램id", soundPlayerManager.solutionId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            getMixpanel()!!.track("미니플레이어조작", properties)
            val newIntent = Intent(this@NTClientMainActivity, SchemeActivity::class.java).apply {
                // Opens meditationPlayer when soundType is MEDITATION and themePlayer otherwise,
                // with the current solutionId as the solutionID query parameter.
                data = "hctrost://${if (soundPlayerManager.soundType == PlayerMode.MEDITATION) "meditationPlayer" else "themePlayer"}?solutionID=${soundPlayerManager.solutionId}".toUri()
            }
            startActivity(newIntent)
        }

        // The playing animation is loaded from the bundled asset, cropped to fill, and loops
        // without end.
        binding.lottieMiniPlayer.setAnimation("miniPlayerPlaying.json")
        binding.lottieMiniPlayer.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.lottieMiniPlayer.loop(true)
        binding.lottieMiniPlayer.playAnimation()
    }

    override fun getPageName(): String {
        return ""
    }


    /**
     * Replaces the playing animation with the stop icon. This activity registers for these
     * callbacks with soundPlayerManager in onResume.
     */
    override fun setFinishIcon() {
        binding.lottieMiniPlayer.visibility = View.GONE
        binding.iconMiniPlayerStop.visibility = View.VISIBLE
    }

    override fun closeMiniBanner() {
        // Only fragments that are ClientMainFragment hide their banner. Because getTabFragment
        // looks up HOME and COMMUNITY by other classes, those tabs are reached only if their
        // fragments are also ClientMainFragment.
        adapter?.run {
            for (index in 0 until itemCount) {
                val fragment = getTabFragment(index)
                if (fragment is ClientMainFragment) {
                    fragment.goneMiniBanner()
                }
            }
        }
    }

    /**
     * Replaces any back helper that handleBackPress may already have made. It sets the member-type
     * property to "corporation" only for that user type and to "personal" for every other value,
     * then sets up the mini player.
     */
    private fun init() {
        val setting = AppDependencies.setting

        backPressHelper = DoubleBackExitHandler(this@NTClientMainActivity)
        if (setting.userType == "corporation") {
            getMixpanel()!!.people.set("회원유형", "corporation")
        } else {
            getMixpanel()!!.people.set("회원유형", "personal")
        }

        setMiniPlayer()
    }

    /**
     * Nothing is shown once the activity is finishing. The dialog cannot be cancelled and has only
     * the update button, which opens the store page for this package and then ends the process.
     */
    private fun showUpdateDialog() {
        if (!isFinishing) {
            val dialogAlert = AlertDialog.Builder(this, R.style.AppBaseThemeDialog)
            dialogAlert.setPositiveButton("업데이트") { _, _ ->
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())
                    )
                )
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }

            dialogAlert.setMessage("새로운 버전이 출시되었습니다.\n업데이트를 하셔야 서비스 이용이 가능합니다.")
            dialogAlert.setCancelable(false)
            dialogAlert.setIcon(R.drawable.ic_launcher)
            dialogAlert.show()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The tab extra is read only when "moveTab" is present. A missing or unknown tab name
        // returns early, which also skips handleOneLinkValue below.
        if (intent.hasExtra("moveTab")) {
            binding.viewpager.offscreenPageLimit = MainTab.entries.size - 1

            val tabString = intent.getStringExtra("moveTab") ?: return
            val tab = when(tabString) {
                "home" -> MainTab.HOME
                "counseling" -> MainTab.COUNSELING
                "community" -> MainTab.COMMUNITY
                "mentalcare" -> MainTab.MENTALCARE
                "mypage" -> MainTab.MY
                else -> return
            }

            val url = intent.getStringExtra("EXTRA_URL_FROM_SCHEME")

            // Both extras are removed from the delivered intent before the tab switch.
            intent.run {
                removeExtra("moveTab")
                removeExtra("EXTRA_URL_FROM_SCHEME")
            }

            selectTab(tab.ordinal, url)
        }

        handleOneLinkValue()
    }

    /**
     * Switches page without animation. A non-blank URL is passed only when that tab's fragment is
     * a WebUrlLoader; otherwise the URL is ignored.
     */
    private fun selectTab(tabPosition: Int, url: String? = null) {
        binding.viewpager.setCurrentItem(tabPosition, false)

        if (!url.isNullOrBlank()) {
            val fragment = getTabFragment(tabPosition)
            if (fragment is WebUrlLoader) {
                fragment.loadUrlFromWeb(url)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // Pops the top back-stack entry at once before state is saved, such as the
        // AlertPermissionFragment added in initObserve.
        supportFragmentManager.popBackStackImmediate()
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onStop() {
        super.onStop()

        // Sets wasBackgrounded when this app's process appears with an importance other than
        // foreground. A null or empty process list leaves the flag unchanged.
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses

        if (appProcesses != null && appProcesses.isNotEmpty()) {
            for (appProcess in appProcesses) {
                if (appProcess.processName == applicationInfo.processName &&
                    appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    wasBackgrounded = true // 백그라운드 상태로 확인
                }
            }
        }
    }

    /**
     * The init-app data is requested again only after onStop has marked the app as backgrounded.
     * When appHold is set, the hold screen is started first; the flag is then cleared so the next
     * resume skips this block.
     */
    override fun onResume() {
        super.onResume()

        val setting = AppDependencies.setting

        // 앱에 다시 들어왔을 때만 초기화 데이터 재요청
        if (wasBackgrounded) {
            if (setting.appHold) {
                val holdIntent =
                    Intent(this, HoldActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        putExtra("hold", "enter")
                    }
                startActivity(holdIntent)
            }

            viewModel.input.getInitAppData.onNext(setting.let {
                InitAppParam(
                    it.status, it.userId, 0, "", it.token,
                    DeviceDetail(
                        AppUtils.isRootedDevice(),
                        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID),
                        Build.MODEL,
                        Build.VERSION.SDK_INT,
                        packageManager.getPackageInfo(packageName, 0).versionName ?: "",
                        "And")
                )
            })
            wasBackgrounded = false
        }

        val eventY = soundPlayerManager.eventY
        eventY[0] = binding.layoutMiniPlayer.y
        // Registers this activity as a finish-icon host; onDestroy removes it.
        soundPlayerManager.addFinishCallbacks(this)
        binding.layoutMiniPlayer.y = soundPlayerManager.eventY[0]

        // The stopped state is checked before playback, so stopFoldFlag wins even while sound is
        // playing. With neither state, the player is hidden.
        when {
            // 정지 상태
            soundPlayerManager.stopFoldFlag -> {
                binding.layoutMiniPlayer.visibility = View.VISIBLE
                binding.iconMiniPlayerStop.visibility = View.VISIBLE
                binding.lottieMiniPlayer.visibility = View.GONE

                // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left,
                // so 8dp rounding applies only to the left-hand corners.
                Glide.with(this)
                    .load(soundPlayerManager.thumbnailImage)
                    .transform(
                        CenterCrop(),
                        GranularRoundedCorners(
                            DimensionUtils.toPx(8f).toFloat(),
                            0f,
                            0f,
                            DimensionUtils.toPx(8f).toFloat()
                        )
                    )
                    .into(binding.miniPlayer)
            }

            // 플레이 상태
            soundPlayerManager.checkPlayingSound() -> {
                binding.layoutMiniPlayer.visibility = View.VISIBLE

                binding.iconMiniPlayerStop.visibility = View.GONE
                binding.lottieMiniPlayer.visibility = View.VISIBLE

                Glide.with(this)
                    .load(soundPlayerManager.thumbnailImage)
                    .transform(
                        CenterCrop(),
                        GranularRoundedCorners(
                            DimensionUtils.toPx(8f).toFloat(),
                            0f,
                            0f,
                            DimensionUtils.toPx(8f).toFloat()
                        )
                    )
                    .into(binding.miniPlayer)
            }

            // 플레이어 미사용
            else -> {
                binding.layoutMiniPlayer.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        activeClientMain = false
        // The static adapter is cleared only if it still belongs to this instance's pager, so a
        // newer instance's adapter is left alone.
        if (adapter === binding.viewpager.adapter) adapter = null
        // The player's ids, notification, stop flag, players and service are all cleared here, so
        // closing this screen ends playback state.
        soundPlayerManager.clearSolutionID()
        soundPlayerManager.clearNoti()
        soundPlayerManager.stopFoldFlag = false
        soundPlayerManager.closeAllPlayer()
        soundPlayerManager.releaseService()
        soundPlayerManager.removeFinishCallback(this)
        super.onDestroy()
    }

    /**
     * Builds a fresh MainViewModel with the same dependency set as createIntent, using the
     * player's playing state at this moment.
     */
    override fun reviveViewModel(): BasePresenter {
        return MainViewModel(
            MainViewModel.MainDependency(
                AppDependencies.setting,
                UserRemoteDataSource(RetrofitProvider(UserAPI::class.java)),
                AppInitRepositoryImpl(
                    PushRetrofitProvider(PushAPI::class.java)
                ),
                PointDataSourceImpl(RetrofitProvider(PointAPI::class.java)),
                UserDataRepository(RetrofitProvider(StoreAPI::class.java)),
                SchemeActivity.SCHEME_URL,
                soundPlayerManager.isPlaying
            )
        )
    }

    /**
     * Set from the init-app response in bindOutputs when an image URL is present.
     */
    private var profileImageUrl = ""

    /**
     * True until this instance shows its first event popup.
     */
    private var eventPopupPending = true

    /**
     * True until this instance shows its first event bottom sheet.
     */
    private var bottomSheetPending = true

    private fun showMarketingAgreeSheet() {
        // A stored setting flag limits the sheet to one showing; it is set right after show is
        // called.
        if (!AppDependencies.setting.marketingAgreeBottomSheet) {
            val fragment = TellaNixFragment.create(TellaNixPresenter(
                    TellaNixPresenter.TellaNixDependency(
                        UserRemoteDataSource(RetrofitProvider(
                            UserAPI::class.java)))))
            fragment.show(supportFragmentManager, "marketingAgreeBottomSheet")
            AppDependencies.setting.marketingAgreeBottomSheet = true
        }
    }

    private fun setupBottomTabs() {
        val tabs = listOf(
            Triple(MainTab.HOME, R.string.client_main_home_tab, R.drawable.selector_main_home),
            Triple(MainTab.COUNSELING, R.string.client_main_counseling_tab, R.drawable.selector_main_counseling),
            Triple(MainTab.COMMUNITY, R.string.client_main_community_tab, R.drawable.selector_main_community),
            Triple(MainTab.MENTALCARE, R.string.client_main_mentalcare_tab, R.drawable.selector_main_mentalcare),
            Triple(MainTab.MY, R.string.client_main_my_tab, R.drawable.selector_main_my)
        )

        // autoRefresh and smoothScroll are both false, so tabs are configured once when attached
        // and switches do not animate.
        TabLayoutMediator(binding.tlMainBottom, binding.viewpager, false, false) {
                tab, position ->
            configureTab(tabs, tab, position)
        }.attach()

        // The starting tab comes from EXTRA_MAIN_TAB_POSITION and defaults to HOME when the extra
        // is absent.
        val tabPosition = intent.getIntExtra("EXTRA_MAIN_TAB_POSITION", MainTab.HOME.ordinal)
        selectTab(tabPosition)
    }

    private fun configureTab(
        tabs: List<Triple<MainTab, Int, Int>>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Each tab gets its own inflated custom view; this local binding hides the activity's
        // binding. A position without a matching entry keeps an empty view.
        val binding = ClientMainTabBinding.inflate(LayoutInflater.from(this))
        tab.customView = binding.root
        tabs.find { it.first.ordinal == position }?.let {
            binding.tvTitle.text = getString(it.second)
            binding.ivIcon.setImageResource(it.third)
        }
    }

    private fun createAnalyticsTracker(): WebViewActionDispatcher {
        // Its only input is mainViewModel.
        return WebViewActionDispatcher(mainViewModel)
    }

    private fun createActionDispatcher(): MainActionDispatcher {
        // Its only input is pushViewModel.
        return MainActionDispatcher(pushViewModel)
    }

    /**
     * 탭 위치에 해당하는 Fragment 반환
     */
    private fun getTabFragment(tabPosition: Int): Fragment? {
        // HOME and COMMUNITY are found by fragment class, and every other tab by its
        // ClientMainFragment type. It returns null when nothing matches. A position outside
        // MainTab.entries makes the entries lookup throw.
        if (tabPosition ==  MainTab.HOME.ordinal){
            return supportFragmentManager.fragments
                .filterIsInstance<HomeClientFragment>().firstOrNull()
        }else if (tabPosition ==  MainTab.COMMUNITY.ordinal){
            return supportFragmentManager.fragments
                .filterIsInstance<TrostOtherFragment>().firstOrNull()
        }else{
            return findFragmentByType(MainTab.entries[tabPosition])
        }
    }

    private fun findFragmentByType(tabType: MainTab): ClientMainFragment? {
        // Returns the first attached ClientMainFragment whose type equals tabType, or null.
        return supportFragmentManager.fragments
            .filterIsInstance<ClientMainFragment>()
            .firstOrNull { it.type == tabType }
    }

    override fun showSoundHomeLandingBottomSheet() {
        // The landing sheet appears only while the setting says it should, and it is marked as
        // shown right away.
        if (viewModel.dependency.settingData.shouldShowSoundHomeLandingBottomSheet()) {
            LandingBottomSheet.show(supportFragmentManager)
            viewModel.dependency.settingData.setSoundHomeLandingBottomSheetShown()
        }
    }

    companion object {
        /**
         * Set by setupViewPager and read by the mini-banner helpers. onDestroy clears it only when
         * it still matches that instance's pager.
         */
        var adapter: MainPagerAdapter? = null

        /**
         * Reads the sound manager through a Hilt entry point on the application context. It builds
         * a MainViewModel with the playing state at that moment and registers it in
         * ViewModelRegistry, and the returned id goes into the intent for onCreate's
         * safeInitViewModel. url defaults to null.
         */
        fun createIntent(from: Context, url: String?=null): Intent {
            val soundPlayerManager =
                EntryPoints.get(from.applicationContext, SoundPlayerProvider::class.java).soundPlayerManager()
            val isActiveSoundPlayer = soundPlayerManager.isPlaying

            return Intent(from, NTClientMainActivity::class.java).also {
                val clientMainViewmodel = MainViewModel(
                    MainViewModel.MainDependency(
                        AppDependencies.setting,
                        UserRemoteDataSource(RetrofitProvider(UserAPI::class.java)),
                        AppInitRepositoryImpl(
                            PushRetrofitProvider(PushAPI::class.java)
                        ),
                        PointDataSourceImpl(RetrofitProvider(PointAPI::class.java)),
                        UserDataRepository(RetrofitProvider(StoreAPI::class.java)),
                        SchemeActivity.SCHEME_URL,
                        isActiveSoundPlayer
                    )
                )
                val viewModelID = ViewModelRegistry.registerViewModel(clientMainViewmodel)
                it.putExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE, viewModelID)
                it.putExtra("EXTRA_URL_FROM_SCHEME", url)
            }
        }

        /**
         * True from a successful onCreate until onDestroy.
         */
        var activeClientMain = false
        /**
         * Private and static, so one flag covers every instance: onStop sets it, and onResume
         * reads and clears it.
         */
        private var wasBackgrounded: Boolean = false
    }

}
