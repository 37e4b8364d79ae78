/*
 * Shows a counselor's profile page to a client inside an ExtendedWebView and links the page's
 * events to a PartnerPresenter. onCreate builds the view, creates the presenter, sets up the web
 * view hooks and then loads the profile URL. Console messages shaped like JSON objects go to the
 * presenter. The presenter answers through the PartnerView callbacks below, which set the header,
 * the bottom buttons and navigation. Hash changes in the page trigger a JavaScript detail request,
 * and intercepted URLs are routed to other activities.
 */
package com.peldator.trost2.domain.profilepartner

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import app.core.ProviderModule
import app.di.AppDependencies
import app.databinding2.PartnerProfileBinding
import app.extension.appendQuery
import app.extension.getBooleanSafely
import app.extension.getStringOrNull
import app.extension.onDebounceClick
import app.counseling3.PartnerInfoData as PartnerBrief
import profile.PartnerInfo
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.domain.therapyspecialist.TherapySpecialistActivity
import com.peldator.trost2.domain.view.ProfileReviewWebActivity
import com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseActivity
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivity
import com.peldator.trost2.feature.webview.legacy.WebActivity
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView
import org.json.JSONException
import org.json.JSONObject

/**
 * 클라이언트 용 상담사 프로파일 보기.
 */
class ProfileClientActivity : ProfileClientActivityBase(), PartnerView {
    // region [focus]
    // ============================================================================================
    override fun getScreenName(): String = ""

    /**
     * Back, from the button or the system, goes through finishActivity instead of the default
     * behaviour.
     */
    override fun onBackPressed() {
        finishActivity()
    }
    // endregion

    // region [control]
    // ============================================================================================
    private lateinit var mPresenter: PartnerPresenter

    /**
     * mPresenter is only assigned here, so this must run before applySelectableState or any click
     * reaches the presenter, or the lateinit access throws.
     */
    override fun setPresenter(presenter: PartnerPresenter) {
        mPresenter = presenter
    }

    /**
     * The order matters: the binding must exist before setContentView, the presenter before
     * applySelectableState, and the web view hooks before the first loadUrl so early events are
     * not missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PartnerProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val userData = ProviderModule.provideSettingManager()
        val paymentAPI = ProviderModule.providePaymentDataRepository()
        PartnerProfilePresenter(this, userData, paymentAPI)

        setupClickListeners()
        applySelectableState()
        setupWebView()
        loadPartnerPage()
    }

    private fun setupClickListeners() {
        binding.btnBack.onDebounceClick { onBackPressed() }
        binding.btnChoiceThisPartner.onDebounceClick { onChoicePartnerClick() }
    }

    /**
     * Sends the Mixpanel event before asking the presenter to select the partner. If a put fails,
     * the exception is printed and the event is still tracked with whatever properties were added.
     */
    private fun onChoicePartnerClick() {
        val props = JSONObject()
        try {
            props.put("버튼유형", "플로팅CTA")
            props.put("플랫폼", "App")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        AppDependencies.mixpanelAPI.track("옵션확인", props)
        mPresenter.selectPartner()
    }

    private fun applySelectableState() {
        // When the extra is absent, the partner counts as selectable.
        val isSelection = intent.getBooleanSafely("isAvailSelection", true)
        mPresenter.validateSelectable(isSelection)
    }

    /**
     * An explicit url extra only gets clientID appended, and the early return means the title
     * extra is never applied on that path. Otherwise the profile URL is built from settings. For
     * example, partnerID p1 and userId u9 give /mobile/partner/profile/?partnerID=p1&clientID=u9,
     * and recommend=true is added when isRecommendPartner is set.
     */
    private fun loadPartnerPage() {
        val except = AppDependencies.setting

        val urlExtra = intent.getStringOrNull("url")
        if (urlExtra != null) {
            val url = urlExtra.appendQuery("clientID", except.userId)
            binding.webviewPartner.loadUrl(url)
            return
        }

        // For status "client" the intent's partnerID wins over the stored partnerName. Any other
        // status uses the user's own id. A null result throws at the !! operator.
        val partnerID = when (except.status) {
            "client" -> (intent.getStringOrNull("partnerID") ?: except.partnerName)!!
            else -> except.userId!!
        }
        val baseURL = "${except.serverUrl}/mobile/partner/profile/?partnerID=$partnerID&clientID=${except.userId}"
        val isRecommend = intent.getBooleanSafely("isRecommendPartner", false)
        val url2 = if (isRecommend) baseURL.appendQuery("recommend", "true") else baseURL
        binding.webviewPartner.loadUrl(url2)

        // Keeps the layout's existing title when no title extra is given.
        binding.txtTitle.text = intent.getStringOrNull("title") ?: binding.txtTitle.text
    }

    /**
     * JavaScript calls this when the page hash changes. JavascriptInterface methods run off the UI
     * thread, so the web view call is posted with runOnUiThread.
     */
    private inner class HashInterface {
        @JavascriptInterface
        fun changed() {
            val except = AppDependencies.setting
            val urlExtra = intent.getStringOrNull("url")
            // Resolves the id the same way as loadPartnerPage, except a url extra is read for its
            // partnerID query parameter. A null id ends the call without touching the page.
            val partnerID = when {
                urlExtra != null -> Uri.parse(urlExtra).getQueryParameter("partnerID")
                except.status == "client" -> intent.getStringOrNull("partnerID") ?: except.partnerName
                else -> except.userId
            } ?: return
            runOnUiThread {
                loadPartnerDetail(partnerID)
            }
        }

        private fun loadPartnerDetail(partnerID: String?) {
            // JSONObject.quote escapes the id into a quoted JavaScript string literal, so quotes
            // in the id cannot break the generated call.
            binding.webviewPartner.useJavascript("getPartnerProfileDetail(${JSONObject.quote(partnerID.toString())})")
        }
    }

    private fun setupWebView() {
        val extendedWebView = binding.webviewPartner
        extendedWebView.tokenize(ProviderModule.provideSettingManager())

        // The name "hashInterface" must match the object that the injected onhashchange script
        // calls.
        extendedWebView.addJavascriptInterface(HashInterface(), "hashInterface")
        // A new page load replaces window, so the hash handler is installed again each time a page
        // starts.
        extendedWebView.addActionWhenPageStarted {
            extendedWebView.useJavascript("window.onhashchange = function() { hashInterface.changed()}")
        }
        
        extendedWebView.addActionForBlock("/mobile/partner/review/?partnerID=") { onReviewBlock() }
        extendedWebView.addActionForBlock("/mobile/guide/partnerLevel/") { url -> openPartnerLevelGuide(url) }
        extendedWebView.addActionForBlock { url -> routeUrl(url) }
        // The callback's message is nullable, and the !! operator throws if it is null.
        extendedWebView.addActionWhenConsole { message -> onConsoleMessage(message!!) }
    }

    private fun onReviewBlock() {
        mPresenter.processReview()
    }

    private fun openPartnerLevelGuide(url: String) {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("URL", url)
        intent.putExtra("title", "상담사 트로스트 레벨")
        startActivity(intent)
    }

    /**
     * The loadStatus markers come through as URLs: success only hides the progress indicator,
     * while fail shows a toast and closes the screen. The review and level-guide paths are left
     * empty here. A therapySpecialist URL opens TherapySpecialistActivity for result with request
     * code 2000. Every other URL opens in ExtendedWebActivity.
     */
    private fun routeUrl(url: String) {
        when {
            url.contains("loadStatus=success") -> {
                endProgress()
            }
            
            url.contains("loadStatus=fail") -> {
                toast(StringResourceIds.info_network_unstable_communication)
                finishActivity()
            }
            
            // Handled by the dedicated block actions.
            url.contains("/mobile/partner/review/?partnerID=") -> {
            }
            
            url.contains("/mobile/guide/partnerLevel/") -> {
            }
            
            url.contains("/promotion/therapySpecialist") -> {
                val intent = Intent(this, TherapySpecialistActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("url", url)
                startActivityForResult(intent, 2000)
            }
            
            else -> {
                val intent = Intent(this, ExtendedWebActivity::class.java)
                intent.putExtra("url", url)
                startActivity(intent)
            }
        }
    }

    /**
     * Only messages that start with '{' and end with '}' count as partner data, so "{...}" passes
     * and "loaded" is ignored. The empty check prevents an index error on message[0].
     */
    private fun onConsoleMessage(message: String) {
        if (message.isEmpty()) {
            return
        }
        if (message[0] == '{' && message[message.length - 1] == '}') {
            endProgress()
            mPresenter.processPartnerData(message)
        }
    }
    // endregion

    // region [view]
    // ============================================================================================
    override fun onShowRealtime() {
        // In realtime mode, the presenter swaps the floating button's label.
        binding.btnChoiceThisPartner.text = "예약상담 신청"
    }

    /**
     * Shows chat progress first. onStartCounseling or onFailBecauseSomeReason later ends it.
     */
    override fun onSuccessToCorpCounseling() {
        startChatProgress()
        mPresenter.startCorpCounseling()
    }

    override fun onStartCounseling() {
        endProgress()
        val setting = AppDependencies.setting

        toast("상담방이 연결되었습니다")

        // Opens the findPartners deep link through SchemeActivity, then returns RESULT_OK with
        // usertype "corp" to the caller and finishes.
        val intent = Intent(context, SchemeActivity::class.java)
        intent.data = Uri.parse("hctrost://findPartners")
        startActivity(intent)

        // 현재 액티비티 종료
        setResult(RESULT_OK, Intent().apply { putExtra("usertype", "corp") })
        finish()
    }

    override fun onFailBecauseSomeReason(message: String) {
        toast(message)
        endProgress()
    }

    override fun onFailBecauseAlreadyConnected() {
        toast(StringResourceIds.info_counselor_already_connected)
    }

    override fun onDataNotAvail() {
        endProgress()
        toast(StringResourceIds.info_network_check_internet_and_retry)
    }

    /**
     * Clears the cache and destroys the WebView before super.onDestroy, while the binding is still
     * reachable.
     */
    override fun onDestroy() {
        binding.webviewPartner.clearCache(true)
        binding.webviewPartner.destroy()
        super.onDestroy()
    }

    override fun onUnSelectablePartner() {
        binding.btnChoiceThisPartner.visibility = View.GONE
    }

    override fun onSelectablePartner() {
        binding.btnChoiceThisPartner.visibility = View.VISIBLE
    }

    /**
     * Replaces the click action from setupClickListeners, so for corporate partners the button
     * validates corp counseling instead of selecting the partner.
     */
    override fun onSelectableCorpPartner() {
        binding.btnChoiceThisPartner.apply {
            visibility = View.VISIBLE
            text = "상담 예약하기"
            onDebounceClick { mPresenter.validateCorpCounseling() }
        }
    }

    /**
     * The local intent hides the activity's intent, so this.intent is used to check the incoming
     * extra. hasPartner is passed on only when the caller supplied it.
     */
    override fun onMoveReview(partner: PartnerBrief) {
        val hasPartner = intent.getBooleanExtra("hasPartner", false)
        val intent = Intent(this, ProfileReviewWebActivity::class.java)
        intent.putExtra("URL", "/mobile/partner/review/?partnerID=${partner.mId}")
        intent.putExtra("title", "${partner.mName} 상담사 상담 후기")
        intent.putExtra("partnerInfo", partner)
        if (this.intent.hasExtra("hasPartner")) {
            intent.putExtra("hasPartner", hasPartner)
        }
        startActivity(intent)
    }

    /**
     * Copies the picture, name, id and work mode into the PartnerBrief that SelectPurchaseActivity
     * receives.
     */
    override fun onMoveSelectPurchase(purchasable: Boolean, partnerInfo: PartnerInfo) {
        endProgress()
        val partnerBrief = PartnerBrief()
        partnerBrief.mPic = partnerInfo.picId
        partnerBrief.mName = partnerInfo.name
        partnerBrief.mId = partnerInfo.id
        partnerBrief.mWorkMode = partnerInfo.workMode

        val intent = Intent(this, SelectPurchaseActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("type", "fromPartnerInfo")
        intent.putExtra("PARTNERDATA", partnerBrief)
        intent.putExtra("purchasable", purchasable)
        startActivity(intent)
    }

    override fun updateHeader(partnerName: String) {
        // Each call replaces the earlier scroll listener. scrollY is in pixels, so at scrollY 300
        // the title shows the partner's name, and at 200 it shows the generic profile title.
        binding.webviewPartner.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val threshold = 281
            binding.txtTitle.text = if (scrollY > threshold) "$partnerName 상담사" else "상담사 프로필"
        }
    }

    override fun updateBottomControl(partnerInfo: PartnerBrief, followCount: Int, isFollowed: Boolean, realtimeUrl: String, isRealTime: Boolean) {
        // Update UI for realtime counseling button
        binding.btnRealtimeCounseling.apply {
            // The realtime button is shown only when isRealTime is true, but its click action is
            // set either way.
            visibility = if (isRealTime) View.VISIBLE else View.GONE
        }
        
        binding.btnRealtimeCounseling.onDebounceClick {
            val intent = Intent(context, ProfileClientRealtimeActivity::class.java)
            intent.putExtra("url", realtimeUrl)
            intent.putExtra("PARTNERDATA", partnerInfo)

            startActivity(intent)
        }

        // Update like count
        binding.tvFollowCount.text = followCount.toString()
        
        // Update like button
        binding.cbLike.setOnCheckedChangeListener { btn, isChecked ->
            if (btn.isPressed) {
                // Updates the count right away from the displayed text: "12" becomes 13 when
                // checked and 11 when unchecked. The isPressed guard limits this and the presenter
                // call to user taps.
                val currentCount = binding.tvFollowCount.text.toString().toInt()
                binding.tvFollowCount.text = (if (isChecked) currentCount + 1 else currentCount - 1).toString()
                mPresenter.likePartner(isChecked)
            }
        }
        
        // Check like status
        binding.cbLike.isChecked = isFollowed
    }
    // ============================================================================================

    // endregion

    // region [binding]
    // ============================================================================================
    private var _binding: PartnerProfileBinding? = null
    /**
     * Throws if used before onCreate assigns _binding.
     */
    private val binding get() = _binding!!
    // ============================================================================================
    // endregion


    companion object
}
