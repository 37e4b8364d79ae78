/*
 * Backs a coupon screen. It decides which prompt the view shows for a tapped coupon, loads coupon
 * pages of 12 through CouponListUseCase into the adapter, and registers a personal coupon code
 * before reloading the list. Request inputs come from the launching Intent's extras
 * ("PARTNERDATA", "PURCHASEDATA", "type") and from UserDataStore. couponSize and couponCount keep
 * the result of the last non-empty page, and refreshData checks them before it fetches another
 * page.
 */
package com.peldator.trost2.domain.coupon

import android.content.Intent
import app.counseling3.PartnerInfoData
import app.counseling4.CounselingItem
import app.coupon.Coupon
import app.coupon.usecase.CouponListUseCase
import app.coupon.usecase.RegisterPersonalCouponUseCase
import app.session.UserDataStore
import com.peldator.trost2.StringResourceIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import scheduler.UseCase
import scheduler.UseCaseHandler

class CouponPresenterImpl(
    private val view: CouponView,
    private val adapter: CouponList,
    private val setting: UserDataStore,
    private val useCaseHandler: UseCaseHandler,
    private val couponsUseCase: CouponListUseCase,
    private val validateAuthCouponUseCase: RegisterPersonalCouponUseCase,
    private val intent: Intent
): CouponPresenter {

    private var selectedCoupon: Coupon? = null
    /**
     * Holds the size of the last non-empty page only, not the total listed so far.
     */
    var couponSize = 0

    /**
     * Read once when the presenter is built, so later changes in setting are not seen.
     */
    private val roomNum = setting.roomNum

    /**
     * The Intent is parsed on first use, by refreshData or validatePersonalCoupon, and the result
     * is cached.
     */
    private val partnerData : PartnerInfoData by lazy { loadPartnerData() }

    /**
     * Replaced by the server total on the first non-empty page. Before that, a call with offset 12
     * still fetches, because 0 % 12 == 0 and -2 != 0.
     */
    var couponCount =-2
    init
    {
        // Runs after the property initializers above, so roomNum has already been read when the
        // view gets the presenter.
        view.setPresenter(this)
    }

    /**
     * Without the extra, mId of the empty object decides the partner id, and requests send "" when
     * it is null.
     */
    private fun loadPartnerData(): PartnerInfoData {
        return if (intent.hasExtra("PARTNERDATA")) {
            intent.getSerializableExtra("PARTNERDATA") as PartnerInfoData
        } else {
            PartnerInfoData()
        }
    }

    // ===================================================
    // Public
    // ===================================================
    override fun checkValidCoupon(coupon: Coupon, type: CouponType) {
        selectedCoupon = coupon

        // 쿠폰을 사용 할 수 없음
        if (!coupon.usable) {
            view.onInvalidCoupon(coupon)
            return
        }

        // Checked before the type branches, so a coupon whose referer contains "cop" never reaches
        // them. Only the SentenceComplete item gets a prompt; any other item shows nothing.
        if(coupon.referer.contains("cop")) {
            if (coupon.item == "SentenceComplete"){
                view.onSCT("문장완성검사를 시작하시겠습니까?", "사용하기")
            }
            return
        }
        // For Payment coupons the prompt depends on the screen the list was opened from, and MORE
        // shows nothing.
        if (coupon.type == "Payment") {
            when(type) {
                CouponType.MORE -> {}
                CouponType.CHAT -> {
                    var buyButtonText = "선택하기"
                    var buyButtonMessage: String

                    // An item without "FREE" leads to choosing a counseling ticket. An item such
                    // as "FREE_CHAT" changes both the button label and the message to direct use.
                    buyButtonMessage = if (!coupon.item.contains("FREE")) {
                        "해당 쿠폰은\n" + coupon.refererContent_ + "\n"+ "상담권 선택으로 이동하시겠습니까?"
                    } else {
                        buyButtonText = "사용하기"
                        "해당 쿠폰은\n" + coupon.refererContent_ + "\n" + "쿠폰을 사용하시겠습니까?"
                    }

                    view.onForwardToApply(coupon, buyButtonMessage, buyButtonText)
                }
                CouponType.PURCHASE -> {
                    var buyButtonText = "확인"
                    var buyButtonMessage = "해당 쿠폰을 사용하시겠습니까?"

                    // PURCHASE and SELECT_PURCHASE build the same prompt. subType "paymentItem"
                    // switches it to the payment wording.
                    if(coupon.subType == "paymentItem") {
                        buyButtonText = "결제하기"
                        buyButtonMessage = "해당 쿠폰은\n" + coupon.refererContent_ + "\n" +"결제하기로 이동하시겠습니까?"
                    }
                    view.onBackToApply(coupon, buyButtonMessage, buyButtonText)
                }
                CouponType.SELECT_PURCHASE -> {
                    var buyButtonText = "확인"
                    var buyButtonMessage = "해당 쿠폰을 사용하시겠습니까?"

                    if(coupon.subType == "paymentItem") {
                        buyButtonText = "결제하기"
                        buyButtonMessage = "해당 쿠폰은\n" + coupon.refererContent_ + "\n" +"결제하기로 이동하시겠습니까?"
                    }
                    view.onBackToApply(coupon, buyButtonMessage, buyButtonText)
                }
            }
        } else if (coupon.type == "ExtraModule") {
            // A SentenceComplete mode wins whatever the screen type. Otherwise only PURCHASE gets
            // a prompt.
            when {
                coupon.counselingMode == "SentenceComplete" -> {
                    view.onSCT("문장완성검사를 시작하시겠습니까?", "사용하기")
                }
                type == CouponType.PURCHASE ->
                    view.onBackToApply(coupon, "해당 쿠폰을 사용하시겠습니까?", "확인")
                else ->{}
            }
        }
    }

    override fun refreshData(offset: Int) {
        val paymentItem: String
        val itemType: String

        // Without purchase data, empty strings go out as the program and program type.
        if (intent.hasExtra("PURCHASEDATA")) {
            val purchaseData = intent.getSerializableExtra("PURCHASEDATA") as CounselingItem
            paymentItem = purchaseData.paymentItem
            itemType = purchaseData.type
        } else {
            paymentItem = ""
            itemType = ""
        }

        // A missing type extra, or one that is not a CouponType, falls back to MORE.
        val fromParam = intent.getSerializableExtra("type") as? CouponType ?: CouponType.MORE
        // limit 12 must match the 12 in the paging check below. If one changes without the other,
        // pages are skipped or requested again.
        val requestValues = CouponListUseCase.RequestValues(
            clientID = setting.userId,
            partnerID = partnerData.mId ?: "",
            fromType = fromParam,
            selectedProgram = paymentItem,
            programType = itemType,
            offset = offset,
            limit = 12
        )

        // 처음부터 다시 불러올 때(offset 0), 또는 마지막으로 받은 페이지가 가득 찼고 아직 전체 개수에 이르지 않았을 때만 불러옵니다.
        if(offset == 0 || couponSize % 12 == 0 && couponCount != couponSize)
        {
            // 쿠폰 목록을 불러옵니다.
            useCaseHandler.execute(couponsUseCase, requestValues, object : UseCase.UseCaseCallback<CouponListUseCase.ResponseValue> {
                override fun onSuccess(response: CouponListUseCase.ResponseValue) {
                    val coupons = response.coupons
                    // An empty page at offset above 0 changes nothing, so list, counters and title
                    // stay as they were.
                    if (coupons.isEmpty()) {
                        if (offset == 0) {
                            view.onEmptyList()
                            view.showTitle(0)
                        }
                    } else {
                        // Example with a total of 24: the first page gives size 12 and count 24,
                        // so the next call fetches. The second page also gives 12, so a third call
                        // fetches and gets an empty page. With a total of 12, the first page makes
                        // size equal count, and fetching stops.
                        couponCount = response.couponCount
                        couponSize = coupons.size
                        // 쿠폰 목록을 불러왔다면 화면에 표시합니다.
                        adapter.apply {
                            // A reload from the start replaces the coupons listed.
                            if (offset == 0) clear()
                            addAll(coupons.toMutableList())
                            refresh()
                        }
                        view.onShowList()

                        // A total of 0 from a non-empty page leaves the title as it was.
                        if(couponCount != 0) view.showTitle(couponCount)
                    }
                }

                // The use case's message is dropped; a fixed text is always shown.
                override fun onError(message: String) {
                    view.toast("쿠폰 목록을 읽어올 수 없습니다. 다시 시도해주세요.")
                }
            })
        }
    }

    /**
     * Expression body; the function returns whatever the chosen view call returns.
     */
    override fun updateRegisterCouponState(code: String) =
        if (code.isEmpty()) view.disableRegisterCoupon()
        else view.enableRegisterCoupon()

    /**
     * Whitespace-only codes are rejected, but the code is sent untrimmed.
     */
    override fun validatePersonalCoupon(personalCoupon: String) {
        // 1. 인증번호를 올바르게 입력했는지 검증합니다.
        if (personalCoupon.trim().isEmpty()) {
            // 인증번호를 입력하지 않았을 경우 view.onEmptyPersonalCoupon() 를 호출합니다.
            view.onEmptyPersonalCoupon()
            return
        }

        // 2. 인증번호 검증을 시도합니다.
        view.onValidatePersonalCoupon()

        // If roomNum is not a number, counselingNo stays 0 and the request is still sent.
        var counselingNo = 0
        try {
            counselingNo = roomNum.toInt()
        }
        catch (ignored : NumberFormatException)
        {

        }

        val requestValues = RegisterPersonalCouponUseCase
            .RequestValues(setting.userId, partnerData.mId ?: "", counselingNo, personalCoupon)
        // 개인 쿠폰 등록을 요청합니다.
        useCaseHandler.execute(validateAuthCouponUseCase, requestValues, object : UseCase.UseCaseCallback<RegisterPersonalCouponUseCase.ResponseValue> {
            override fun onSuccess(response: RegisterPersonalCouponUseCase.ResponseValue) {
                val model = response.model
                // The server message is toasted whether or not registration succeeded; only
                // success triggers the reload.
                if (model.result) {
                    // After a successful registration, waits half a second off the main thread,
                    // then reloads from offset 0 on Main because refreshData posts to the view.
                    // The reload lists the box afresh, with the new coupon in it.
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(500)
                        CoroutineScope(Dispatchers.Main).launch {
                            refreshData(0)
                        }
                    }
                }
                view.toast(model.message)
            }

            // A blank error message is replaced by the generic network-retry string.
            override fun onError(message: String) {
                if (message.isNotBlank())
                    view.toast(message)
                else view.toast(StringResourceIds.info_network_check_internet_and_retry)
            }
        })
    }
}
