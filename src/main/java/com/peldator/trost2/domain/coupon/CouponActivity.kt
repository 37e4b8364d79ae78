/*
 * Shows the user's coupon list and handles entering a coupon code, and responds to the presenter's
 * callbacks with dialogs, toasts and screen changes. Each onResume rebuilds the adapter and
 * CouponPresenterImpl, reattaches listeners, loads the first page and fills the code field from
 * any external-entry extras. The presenter decides which callback fires: a back-to-apply path
 * returns the chosen coupon to the caller, a forward path checks payment status over the old API
 * before opening purchase selection, and a counseling path opens SctActivity. The adapter reports
 * paging and usable-goods taps back here, and the bottom sheet reports item picks that become deep
 * links.
 */
package com.peldator.trost2.domain.coupon

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsTracker
import app.api.ApiClient
import app.base.BasePresenter
import com.google.gson.JsonObject
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.StringResourceIds
import app.res2.StyleRes as StyleResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.feature.counseling.sct.SctActivity
import com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseActivity
import app.core.ProviderModule
import app.databinding2.CouponActivityBinding
import app.di.AppDependencies
import app.extension.DimensionUtils
import app.extension.getStringOrNull
import app.extension.onDebounceClick
import app.headbar.HeadBarScroller
import app.coupon.Coupon
import app.coupon.CouponUsableGoodsData
import app.counseling3.PartnerInfoData

class CouponActivity : BaseCouponActivity(), CouponView, CouponAdapter.Paging, CouponAdapter.UsableListener,
    CouponBottomSheet.UsableItemClickListener {

    private lateinit var binding: CouponActivityBinding
    private lateinit var counselingNo: String
    private lateinit var presenter: CouponPresenter
    private lateinit var couponAdapter: CouponAdapter
    private var usableBottomSheet: CouponBottomSheet? = null
    private var codeWatcher: TextWatcher? = null

    override fun getScreenTitle(): String = "쿠폰함"

    companion object {
        /**
         * Exposed to Java callers through the static RESULT_COUPON getter below.
         */
        private const val resultCouponCode = 3584

        @JvmStatic
        val RESULT_COUPON: Int get() = resultCouponCode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.activity_coupon)

        // Sets up the header bar's scroll behaviour once per creation; the list, presenter and
        // listeners are set up in onResume instead.
        HeadBarScroller.initHeadBar(this, ViewIds.header, HeadBarScroller.ScrollTarget.WebView)
    }

    override fun onResume() {
        super.onResume()

        // Read on every resume so startSelectPurchaseActivity and openCounselingScreen use the
        // current room; this lateinit must be assigned before either runs.
        counselingNo = AppDependencies.setting.roomNum

        // The presenter is created inside setupRecyclerView, so this call must come before any
        // presenter use below.
        setupRecyclerView(binding)
        setupListeners(binding)

        // Offset 0 requests the first page; later pages arrive through paging(offset) from the
        // adapter.
        presenter.refreshData(0)

        // Runs after setupListeners so that filling the code field fires the text watcher and the
        // presenter can update the register button's state.
        onCheckExternalCoupon()
    }

    private fun setupRecyclerView(binding: CouponActivityBinding) {
        val type = intent.getSerializableExtra("type") as? CouponType ?: CouponType.CHAT

        couponAdapter = CouponAdapter(context).apply {
            usableListener = this@CouponActivity
        }

        binding.couponList.apply {
            // The decoration is added only when none exists, because the same RecyclerView is set
            // up again on every resume and would otherwise stack spacing.
            if (itemDecorationCount == 0) addItemDecoration(CouponItemDecoration())
            adapter = couponAdapter
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }

        val setting = ProviderModule.provideSettingManager()
        val useCaseHandler = ProviderModule.provideUseCaseHandler()
        val couponsUseCase = ProviderModule.provideGetCoupons()
        val registerUseCase = ProviderModule.provideValidateAuthCoupon()
        presenter = CouponPresenterImpl(
            this,
            couponAdapter,
            setting,
            useCaseHandler,
            couponsUseCase,
            registerUseCase,
            intent
        )
        // Called right after construction, before refreshData in onResume.
        presenter.onStart()
    }

    private fun setupListeners(binding: CouponActivityBinding) {
        // setupListeners runs on every resume, so the previous watcher is detached first;
        // otherwise each resume would add another watcher and the presenter would receive
        // duplicate updates.
        codeWatcher?.let { binding.couponEdtCode.removeTextChangedListener(it) }
        codeWatcher = object : TextWatcher {
            // Every edit sends the full current text to the presenter, which answers through
            // enableRegisterCoupon or disableRegisterCoupon.
            override fun afterTextChanged(s: Editable?) = presenter.updateRegisterCouponState(s.toString())
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }.also { binding.couponEdtCode.addTextChangedListener(it) }

        binding.couponBtnSignPersonal.onDebounceClick {
            // The raw field text is logged to analytics and then validated; an empty value is
            // reported back through onEmptyPersonalCoupon.
            val phoneOrId: String = binding.couponEdtCode.text.toString()
            AnalyticsTracker.onCouponCodeWrite(phoneOrId)
            presenter.validatePersonalCoupon(phoneOrId)
        }

        binding.btnBack.onDebounceClick {
            onBackPressed()
        }

        binding.btnCounselingGuide.onDebounceClick {
            val intent = Intent(context, SchemeActivity::class.java)
            intent.data = Uri.parse("exampleapp://webview?title=&url=https://bit.ly/3T8dNoC")
            startActivity(intent)
        }
    }

    private fun buildConfirmDialog(
        message: String,
        buttonText: String,
        onConfirm: () -> Unit
    ): AlertDialog.Builder {
        // Both buttons share one builder. Only the positive button runs onConfirm, the negative
        // one just dismisses, and setCancelable(false) blocks dismissal by back press or outside
        // tap.
        return AlertDialog.Builder(context, StyleResourceIds.AppBaseThemeDialog)
            .setPositiveButton(buttonText) { _, _ -> onConfirm() }
            .setView(createMessageView(message))
            .setNegativeButton("취소", null)
            .setCancelable(false)
    }

    private fun createMessageView(message: String): TextView {
        return TextView(context).apply {
            setTextColor(ContextCompat.getColor(this@CouponActivity, ColorResources.text_bold))
            setPadding(
                DimensionUtils.toPx(15),
                DimensionUtils.toPx(15),
                DimensionUtils.toPx(15),
                DimensionUtils.toPx(15)
            )
            textSize = 16f
            text = message
            // Uses integer division, so the width is 80% of the display rounded down per tenth:
            // for example a 1080 px display gives 1080 / 10 = 108, then 108 * 8 = 864 px.
            width = (window.windowManager.defaultDisplay.width / 10) * 8
        }
    }

    override fun disableRegisterCoupon() {
        binding.couponBtnSignPersonal.isEnabled = false
    }

    override fun enableRegisterCoupon() {
        binding.couponBtnSignPersonal.isEnabled = true
    }

    override fun onBackPressed() {
        // Marks the result as canceled so the caller can tell a plain back press from
        // returnCouponResult's RESULT_OK.
        setResult(RESULT_CANCELED)

        super.onBackPressed()
    }

    override fun onBackToApply(coupon: Coupon, title: String, action: String) {
        // Confirming sends the coupon back to the calling screen instead of opening another
        // screen.
        buildConfirmDialog(title, action) {
            returnCouponResult(coupon)
        }.show()
    }

    override fun onCheckExternalCoupon() {
        // 외부 앱에서 넘어온 유입 파라미터 분석 및 처리
        if (intent.hasExtra("externalStatus")) {
            // A missing extra becomes an empty string through orEmpty, and the method then returns
            // without touching the field.
            val externalDetail: String = intent.getStringOrNull("externalDetail").orEmpty()

            if (externalDetail.isEmpty()) return

            val finalCouponCode = if (externalDetail.contains("?partner=")) {
                // Keeps only the text after the marker; the marker is nine characters long, so for
                // "a?partner=XY" indexOf returns 1 and the substring starts at 10, giving "XY".
                // Text without the marker is used whole.
                externalDetail.substring(externalDetail.indexOf("?partner=") + 9, externalDetail.length)
            } else {
                externalDetail
            }

            binding.couponEdtCode.setText(finalCouponCode)
        }
    }

    override fun onEmptyList() {
        binding.couponList.visibility = View.GONE
        binding.layoutCouponEmpty.root.visibility = View.VISIBLE
    }

    override fun onEmptyPersonalCoupon() {
        toast("쿠폰 번호를 입력해주세요.")
    }

    override fun onForwardToApply(coupon: Coupon, title: String, action: String) {
        // Unlike onBackToApply, confirming here first checks payment status over the network
        // before any screen opens.
        val listener = { checkPartnerStatus(coupon) }
        buildConfirmDialog(title, action, listener).show()
    }

    override fun onInvalidCoupon(coupon: Coupon) {
        // Falls back to CHAT when the launching intent carries no type or one of another class.
        val type = intent.getSerializableExtra("type") as? CouponType ?: CouponType.CHAT

        // Corporation users always get the resource message, whatever the coupon's fields are.
        val message: String = if (AppDependencies.setting.userType == "corporation") {
            getString(StringResourceIds.txt_client_corporation_use_coupon)
        } else {
            when {
                // The branches are checked in order, so a "cop" referer coupon whose item contains
                // "free" is decided here, and its message depends on whether the screen was opened
                // for PURCHASE.
                coupon.referer.contains("cop") && coupon.item.contains("free") -> {
                    if (type == CouponType.PURCHASE) {
                        "해당 상품에 적용 불가능한 쿠폰입니다.\n쿠폰의 적용 조건을 확인해 주세요."
                    } else {
                        "쿠폰의 사용가능 기간을\n확인해주세요."
                    }
                }
                coupon.referer.contains("cop") && coupon.item == "SentenceComplete" -> {
                    "해당 상품에 적용 불가능한 쿠폰입니다.\n쿠폰의 적용 조건을 확인해 주세요."
                }
                !coupon.referer.contains("cop") && (coupon.type == "Payment" || coupon.type == "ExtraService") -> {
                    "해당 상품에 적용 불가능한 쿠폰입니다.\n쿠폰의 적용 조건을 확인해 주세요."
                }
                else -> ""
            }
        }

        AlertDialog.Builder(context, StyleResourceIds.AppBaseThemeDialog)
            .setView(createMessageView(message))
            .setNegativeButton("확인", null)
            .setCancelable(false)
            .show()
    }

    override fun onSCT(title: String, action: String) {
        buildConfirmDialog(title, action) { openCounselingScreen() }.show()
    }

    override fun onShowList() {
        binding.couponList.visibility = View.VISIBLE
        binding.layoutCouponEmpty.root.visibility = View.GONE
    }

    override fun onUsableClick(item: List<CouponUsableGoodsData>) {
        // A new sheet replaces the stored one on each tap; the field is kept so onUsableItemClick
        // can dismiss it.
        usableBottomSheet = CouponBottomSheet(item).apply {
            listener = this@CouponActivity
        }

        usableBottomSheet?.show(supportFragmentManager, "CouponUsableBottomSheetFragment")
    }

    override fun onUsableItemClick(item: CouponUsableGoodsData) {
        usableBottomSheet?.dismiss()
        usableBottomSheet = null

        // The sheet is dismissed and cleared first, so an item without actionData still closes it
        // and then returns without navigating.
        val actionData = item.actionData ?: return
        val url = "https://selfcare.example/solutions/${actionData.url}"
        val deeplinkUri = "exampleapp://selfcareWebview?url=$url"

        Intent(context, SchemeActivity::class.java).apply {
            data = Uri.parse(deeplinkUri)
        }.also { startActivity(it) }
    }

    override fun onValidatePersonalCoupon() {
        // Clearing the field also fires the text watcher, so the presenter sees the empty text and
        // can update the button state.
        binding.couponEdtCode.setText("")

        hideKeyboard()
    }

    override fun paging(offset: Int) {
        presenter.refreshData(offset)
    }

    override fun showTitle(couponCount: Int) {
        binding.tvCouponCount.text = "쿠폰 ${couponCount}개"
    }

    override fun startSelectPurchaseActivity(coupon: Coupon) {
        /*상담사 정보 가져오기*/
        val data = JsonObject().apply {
            addProperty("type", "profile")
            addProperty("id", "")
            addProperty("counselingNo", counselingNo)
            addProperty("status", "partner")
        }

        // The profile lookup is asynchronous; SelectPurchaseActivity opens only after a response
        // with a non-null body.
        ApiClient.getInstance().withRemoteOldApi {
            it.oauthUser(data).enqueue(
                ApiClient.AuthRetryCallback(
                    onResponse = { call, res ->
                        val body: JsonObject = res.body() ?: return@AuthRetryCallback
                        /*상담사 선택 구매화면 이동*/
                        val partner = PartnerInfoData().apply {
                            // Each field is read with asString, so the body is expected to carry
                            // name, pic, id and work_mode as strings.
                            mName = body["name"].asString
                            mPic = body["pic"].asString
                            mId = body["id"].asString
                            mWorkMode = body["work_mode"].asString
                        }
                        val intent = Intent(
                            context,
                            SelectPurchaseActivity::class.java
                        ).apply {
                            putExtra("PARTNERDATA", partner)
                            putExtra("COUPONDATA", coupon)
                        }
                        startActivity(intent)
                    },
                    onFailure = { call, t -> toast(StringResourceIds.info_network_check_internet_and_retry) }
                )
            )
        }
    }

    override fun setPresenter(presenter: BasePresenter) {
        // The cast fails with ClassCastException unless the given presenter implements
        // CouponPresenter.
        this.presenter = presenter as CouponPresenter
    }

    private fun returnCouponResult(coupon: Coupon) {
        // The coupon travels under the same "COUPONDATA" key that startSelectPurchaseActivity
        // uses.
        setResult(RESULT_OK, Intent().putExtra("COUPONDATA", coupon))
        finishActivity()
    }

    private fun checkPartnerStatus(coupon: Coupon) {
        val setting = AppDependencies.setting
        ApiClient.getInstance().withRemoteOldApi {
            val partnerId = setting.partnerId
            val roomNum = setting.roomNum

            // roomNum is converted with toInt, so it has to hold a decimal integer string when
            // this block runs.
            it.getPaymentInfo(partnerId, "", roomNum.toInt()).enqueue(
                ApiClient.AuthRetryCallback(
                    onResponse = { call, res ->
                        if (!res.isSuccessful) return@AuthRetryCallback

                        val body = res.body()!!
                        if (body.has("paymentStatus")) {
                            // The status string picks the outcome: "partner_finish" shows a
                            // dialog, a value equal to the stored partnerId continues to purchase
                            // selection, and any other value shows the already-connected toast.
                            when (body["paymentStatus"].asString) {
                                "partner_finish" -> {
                                    AlertDialog.Builder(this@CouponActivity, StyleResourceIds.AppBaseThemeDialog).apply {
                                        setTitle(setting.partnerName + getString(StringResourceIds.txt_chatroom_partner_select_disable_dialog_title))
                                        setMessage(getString(StringResourceIds.txt_chatroom_partner_select_disable_dialog_message))
                                        setPositiveButton("확인", null)
                                    }.show()
                                }
                                // This branch compares the status with the stored partner id
                                // rather than with a fixed status name.
                                setting.partnerId -> {
                                    startSelectPurchaseActivity(coupon)
                                }
                                else -> {
                                    toast(StringResourceIds.info_counselor_already_connected)
                                }
                            }
                        }
                    },
                    onFailure = { call, t -> toast(StringResourceIds.info_network_check_internet_and_retry) }
                )
            )
        }
    }

    private fun openCounselingScreen() {
        val intent = Intent(context, SctActivity::class.java).apply {
            putExtra("no_log", counselingNo)
            putExtra("userStatus", "client")
            // CLEAR_TOP with SINGLE_TOP reuses an existing SctActivity in the task and removes the
            // screens above it, instead of stacking a second copy.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        startActivity(intent)
    }
}
