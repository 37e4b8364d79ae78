/*
 * Drives the purchase screen. On construction it registers itself with the view and shows either
 * the saved cards or an empty state. It then requests coupons for the partner, marks each one
 * usable against the counseling item, sorts usable coupons first and hands both lists to the view
 * with an extra default entry. The selected payment method is mutable state: the select methods
 * set it, validate() turns it into the purchase button state, and purchase() routes to the
 * matching payment screen. Because purchase() throws on NoMethod, a method must be selected before
 * it is called.
 */
package com.peldator.trost2.feature.purchase.purchase

import app.coupon.Coupon

import app.counseling4.CounselingItem

import app.purchase.generated.PaymentMethod

import app.session.UserDataStore

import com.peldator.trost2.data.purchase.model.CreditCard

import bririzo.PurchaseCouponUseCase

import creditcard.CreditCardRepository

import cardsource.CardRepositoryCallbacks

import org.json.JSONObject

import scheduler.UseCase

import scheduler.UseCaseHandler

class PurchasePresenterImpl(
    private val view: PurchaseView,
    private val cardRepository: CreditCardRepository,
    private val getPurchaseCoupons: PurchaseCouponUseCase,
    private val useCaseHandler: UseCaseHandler,
    private val setting: UserDataStore,
    private val creditCards: List<CreditCard>,
    private val partnerID: String,
    private val purchaseData: CounselingItem
) : PurchasePresenter {

    /**
     * Starts as NoMethod, which validate reports as not purchasable and purchase rejects.
     */
    private var purchaseMethod: PaymentMethod = PaymentMethod.NoMethod
    /**
     * Both lists stay empty until the coupon request succeeds; the selection methods search them
     * for the coupon to report.
     */
    private var commonCoupons = emptyList<Coupon>()
    private var pointCoupons = emptyList<Coupon>()
    /**
     * Label of the appended default entry; the selection methods compare against it to recognise
     * that entry.
     */
    private val noneLabel: String = "선택안함"

    init {
        view.setPresenter(this)
        if (creditCards.isNotEmpty()) view.showRegistersCards(creditCards) else view.showEmptyCard()

        //쿠폰 목록 가져옴, 받으면 사용 가능한 쿠폰 개수 표시
        useCaseHandler.execute(
            getPurchaseCoupons,
            PurchaseCouponUseCase.PurchaseCouponRequestValues(partnerID),
            object : UseCase.UseCaseCallback<PurchaseCouponUseCase.PurchaseCouponResponseValues> {
                override fun onSuccess(response: PurchaseCouponUseCase.PurchaseCouponResponseValues) {
                    // filterUsableCoupons rewrites the usable flags in place, and
                    // CouponUsableComparator then orders them true, false, null.
                    commonCoupons = filterUsableCoupons(response.commonCoupons, purchaseData)
                        .sortedWith(CouponUsableComparator())

                    val usableCommonCoupons = commonCoupons.filter { it.usable == true }

                    // If no coupon is usable, the list is not shown at all, even when unusable
                    // coupons were fetched.
                    if (usableCommonCoupons.isEmpty()) {
                        view.onEmptyCoupon()
                    } else {
                        // The default entry goes after the sorted coupons and is marked usable so
                        // selecting it is accepted; the count excludes it. For example, 3 fetched
                        // with 2 usable gives 4 entries and a count of 2.
                        val couponListWithDefault: List<Coupon> = mutableListOf<Coupon>().apply {
                            addAll(commonCoupons)
                            add(Coupon().apply {
                                couponContent = noneLabel
                                usable = true
                            })
                        }.toList()
                        view.onInitCouponList(couponListWithDefault, usableCommonCoupons.size)
                    }

                    // Point coupons follow the same steps, but their default entry carries the
                    // label in refererTitle instead of couponContent.
                    pointCoupons = filterUsableCoupons(response.priceCoupons, purchaseData)
                        .sortedWith(PointCouponUsableComparator())
                    val usablePointCoupons = pointCoupons.filter { it.usable == true }
                    if (usablePointCoupons.isEmpty()) {
                        view.onEmptyPointPaymentCoupon()
                    } else {
                        val list = pointCoupons.filter { it.usable == true }
                        val couponListWithDefault: List<Coupon> = mutableListOf<Coupon>().apply {
                            addAll(pointCoupons)
                            add(Coupon().apply {
                                refererTitle = noneLabel
                                usable = true
                            })
                        }.toList()
                        view.onInitPointPaymentCouponList(
                            couponListWithDefault,
                            list.size
                        )
                    }
                }

                // On failure both coupon lists stay empty, so later coupon selections find nothing
                // to report.
                override fun onError(message: String) {
                    view.onFailToLoad()
                }
            }
        )
    }

    override fun validate(showInfo: Boolean) {
        // Each branch yields an (enabled, message) pair. Wallet, phone, card and stored-card
        // methods need no further input. Bank and PayPal rely on checkInfo, whose failure message
        // is shown only when showInfo is true.
        val (enabled, message) = when (purchaseMethod) {
            is PaymentMethod.NoMethod -> false to ""
            is PaymentMethod.KakaoPayMethod,
            is PaymentMethod.NaverPayMethod,
            is PaymentMethod.TossMethod,
            is PaymentMethod.CardMethod,
            is PaymentMethod.PhoneMethod,
            is PaymentMethod.TrostPayCardMethod,
            is PaymentMethod.TrostPayMethod -> true to ""

            is PaymentMethod.BankMethod -> {
                purchaseMethod.checkInfo().let {
                    when (it) {
                        is PaymentMethod.CheckResult.Failure -> {
                            false to it.message
                        }

                        is PaymentMethod.CheckResult.Success -> {
                            true to ""
                        }
                    }
                }
            }

            is PaymentMethod.PaypalMethod -> {
                purchaseMethod.checkInfo().let {
                    when (it) {
                        is PaymentMethod.CheckResult.Failure -> {
                            false to it.message
                        }

                        is PaymentMethod.CheckResult.Success -> {
                            true to ""
                        }
                    }
                }
            }
        }
        if (enabled) {
            view.onAvailToPurchase()
        } else {
            if (showInfo) {
                view.onShowInvalidInput(message)
            }
            // Disabling happens whether or not a message was shown.
            view.onNotAvailToPurchase()
        }
    }

    /**
     * Works on the given list and returns the same list. Only coupons whose isActive is true are
     * re-evaluated: usable comes from hasKey on the payment item and type, then a partnerCoupon
     * belonging to another partner is forced to false. For example, an active partnerCoupon whose
     * hasKey is true but whose partnerID differs ends up unusable.
     */
    private fun filterUsableCoupons(list: List<Coupon>, data: CounselingItem): List<Coupon> {
        list.forEach { coupon ->
            val useEnable = coupon.isActive
            if (useEnable == true) {
                coupon.usable = useEnable

                // "ALL" is used whenever counselingMode contains it; otherwise the counseling
                // item's own type is used.
                val currentType =
                    if (coupon.counselingMode.contains("ALL")) "ALL" else data.type

                coupon.usable =
                    coupon.hasKey(data.paymentItem, currentType)

                if (coupon.subType == "partnerCoupon") {
                    if (coupon.partnerID != partnerID)
                        coupon.usable = false
                }
            }
        }
        return list
    }

    override fun deleteCard(item: CreditCard) {
        // The result arrives through callbacks: on success the repository's message goes to the
        // view, and missing data shows the load-failure state.
        cardRepository.deleteCard(item, object : CardRepositoryCallbacks.CardDeleteCallback {
            override fun onSuccess(message: String) {
                view.onDeleteCard(message)
            }

            override fun onDataNotAvail() {
                view.onFailToLoad()
            }
        })
    }

    override fun purchase() {
        val params = JSONObject()
        // NoMethod throws IllegalStateException, so validate should have enabled purchasing first.
        when (purchaseMethod) {
            PaymentMethod.NoMethod -> throw IllegalStateException()
            PaymentMethod.TrostPayCardMethod -> {
                val info = purchaseMethod as PaymentMethod.TrostPayCardMethod
                // A stored-card payment needs both a card and its id; if either is null, error()
                // throws IllegalStateException.
                val regCard = info.card ?: error("Error")
                val billingID: String = regCard.id ?: error("Error")
                val plan: String = info.installmentPlan
                view.onMoveToRegisteredCard(billingID, plan)
            }

            PaymentMethod.TrostPayMethod -> {
                view.onMoveToRegisterCard()
            }

            PaymentMethod.PaypalMethod -> {
                val info = purchaseMethod as PaymentMethod.PaypalMethod
                val name = info.userName
                val email = info.email
                view.onMoveToPaypal(name, email)
            }

            PaymentMethod.BankMethod -> {
                val info = purchaseMethod as PaymentMethod.BankMethod
                // The view receives the deposit purpose as its string value, along with the
                // entered number.
                val type: String = info.purpose.value
                val number: String = info.number
                view.onMoveToDeposit(type, number)
            }

            PaymentMethod.CardMethod -> {
                view.onMoveToPurchase()
            }

            PaymentMethod.PhoneMethod -> {
                view.onMoveToMobilePayment()
            }

            // The three wallet methods share one path and pass the method's value string, so the
            // view can tell the provider apart.
            PaymentMethod.NaverPayMethod,
            PaymentMethod.TossMethod,
            PaymentMethod.KakaoPayMethod -> {
                view.onMoveToPurchase(purchaseMethod.value)
            }
        }
    }


    /**
     * Choosing the default entry clears the selection and reports the usable count. Unusable
     * coupons are ignored. Otherwise the fetched coupon with the same couponContent is reported,
     * and nothing happens if none matches.
     */
    override fun selectCoupon(coupon: Coupon) {
        if (coupon.couponContent == noneLabel) {
            view.onClearCoupon(commonCoupons.count { it.usable == true })
            return
        }

        if (coupon.usable == false) return

        view.onSetCoupon(commonCoupons.firstOrNull { it.couponContent == coupon.couponContent } ?: return)
    }

    /**
     * The default entry is recognised by refererTitle, while real point coupons are matched by
     * couponContent within the fetched point list.
     */
    override fun selectPointCoupon(coupon: Coupon) {
        if (coupon.refererTitle == noneLabel) {
            view.onClearPointCoupon(pointCoupons.count { it.usable == true })
            return
        }

        if (coupon.usable == false) return

        view.onSetPointCoupon(
            pointCoupons.firstOrNull {
                it.couponContent == coupon.couponContent
            } ?: return
        )
    }

    override fun selectDetailPurchaseMethod(method: (PaymentMethod) -> PaymentMethod) {
        this.purchaseMethod = method(purchaseMethod)
    }

    override fun selectPurchaseMethod(method: PaymentMethod) {
        this.purchaseMethod = method
    }
}
