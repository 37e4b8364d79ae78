/*
 * Exercises purchase rules against app classes, with only the data and view sides replaced.
 * repository() serves a fixed coupon list, or a failure for null, through CouponRepository. list()
 * runs CouponListUseCase on it for product T30X1 of texttime and partner-1, and returns the
 * coupons or "error". checkout() builds PurchasePresenterImpl over the same repository and a proxy
 * view whose calls land in calls as name(args). The PaymentMethod entries used here are shared
 * objects, so state a test sets on them is put back afterwards.
 */
package com.peldator.trost2.feature.purchase

import app.coupon.Coupon
import app.coupon.CouponModel
import app.coupon.usecase.CouponListUseCase
import app.coupon2.CouponRepository
import app.counseling4.CounselingItem
import app.counseling4.CounselingItemCategory
import app.counseling4.PurchaseResult
import app.purchase.generated.PaymentMethod
import bririzo.PurchaseCouponUseCase
import com.google.gson.JsonObject
import com.peldator.trost2.data.purchase.model.CreditCard
import com.peldator.trost2.domain.coupon.CouponType
import com.peldator.trost2.feature.purchase.purchase.PurchasePresenterImpl
import com.peldator.trost2.feature.purchase.purchase.PurchaseView
import coupon.api.CouponDataSource
import creditcard.CreditCardRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scheduler.UseCase
import scheduler.UseCaseHandler
import testsupport.SignedIn
import java.lang.reflect.Proxy

/** The rules the purchase screens rest on: which coupons apply to a product, the checkout's method checks and routes, and the product list's cleaning. */
@RunWith(RobolectricTestRunner::class)
class PurchaseRulesTest {

    /**
     * Builds an active coupon whose couponContent is its id. item defaults to that id, prices map
     * a counseling mode to a target product and its price, and partner, referer and subType
     * default to empty.
     */
    private fun coupon(id: String, mode: String, prices: Map<String, Map<String, Any>>, subType: String = "", partner: String = "",
                       referer: String = "", item: String = id, point: Boolean = false) = Coupon().apply {
        isActive = true
        couponContent = id
        this.item = item
        counselingMode = mode
        discountPricesMap.putAll(prices)
        this.subType = subType
        partnerID = partner
        this.referer = referer
        isPointPaymentCoupon = point
        generateDate = "2026-12-10 09:00:00"
    }

    /** The coupons the server answers, through the app's coupon repository; null answers a failure. */
    private fun repository(coupons: List<Coupon>?) = CouponRepository(object : CouponDataSource {
        // Offset and limit are ignored, so every load gives the whole list.
        override fun loadCoupons(clientID: String, partnerID: String, offset: Int, limit: Int, callback: CouponDataSource.CouponCallback) =
            loadPurchaseCoupons(clientID, partnerID, callback)
        override fun loadPurchaseCoupons(clientID: String, partnerID: String, callback: CouponDataSource.CouponCallback) {
            // A null list answers with onDataNotAvail; otherwise the list is wrapped with its size
            // as the count.
            if (coupons == null) callback.onDataNotAvail()
            else callback.onSuccessToLoad(CouponModel("2026-12-01 09:00:00", null, coupons, null, coupons.size))
        }
        override fun registerPersonalCoupon(clientID: String, partnerID: String, counselingNo: Int, eventID: String, callback: CouponDataSource.RegisterCouponCallback) = Unit
    })

    /**
     * A texttime price for T30X1, the product that every list() and checkout() call chooses, so a
     * coupon carrying it fits that product.
     */
    private val texttimeT1 = mapOf("texttime" to mapOf<String, Any>("target" to "T30X1", "T30X1" to 36000))

    private fun list(coupons: List<Coupon>?, type: CouponType, userType: String = "normal"): Any? {
        // Stays null if neither callback has run by the time execute returns.
        var out: Any? = null
        // userType is set on each call; the value corporation marks a corporate member.
        val setting = SignedIn.settings().apply { setUserType(userType) }
        UseCaseHandler.getInstance().execute(CouponListUseCase(repository(coupons), setting),
            CouponListUseCase.RequestValues("1001", "partner-1", type, "T30X1", "texttime", 0, 12),
            object : UseCase.UseCaseCallback<CouponListUseCase.ResponseValue> {
                override fun onSuccess(response: CouponListUseCase.ResponseValue) { out = response.coupons }
                override fun onError(message: String) { out = "error" }
            })
        return out
    }

    @Test
    fun couponBoxMarksWhatAppliesToTheChosenProductAndPutsItFirst() {
        // other targets T30X4, not the chosen T30X1; elsewhere fits the price but is a
        // partnerCoupon for partner-2, while the request is for partner-1.
        val other = coupon("other-item", "texttime", mapOf("texttime" to mapOf("target" to "T30X4", "T30X4" to 1)))
        val fits = coupon("fits", "texttime", texttimeT1)
        val elsewhere = coupon("elsewhere", "texttime", texttimeT1, subType = "partnerCoupon", partner = "partner-2")
        @Suppress("UNCHECKED_CAST")
        val purchase = list(listOf(other, fits, elsewhere), CouponType.PURCHASE) as List<Coupon>
        // Only fits applies and is moved to the front; the other two keep their given order,
        // other-item before elsewhere.
        assertEquals(listOf("fits", "other-item", "elsewhere"), purchase.map { it.couponContent })
        assertEquals(listOf(true, false, false), purchase.map { it.usable })

        // A corporate member uses none; from the product choice a test coupon (SCT) never applies.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(false), (list(listOf(coupon("c", "texttime", texttimeT1)), CouponType.PURCHASE, "corporation") as List<Coupon>).map { it.usable })
        @Suppress("UNCHECKED_CAST")
        val select = list(listOf(coupon("sct", "ALL", emptyMap(), item = "SCT"), coupon("cop", "ALL", emptyMap(), referer = "cop")), CouponType.SELECT_PURCHASE) as List<Coupon>
        // Neither coupon applies from the product choice, and the one with referer cop is also
        // marked noShow.
        assertEquals(listOf(false, false), select.map { it.usable })
        assertEquals(listOf(false, true), select.map { it.noShow })
        // A null list makes the repository answer onDataNotAvail, which reaches onError and gives
        // "error".
        assertEquals("error", list(null, CouponType.MORE))
    }

    /** A checkout view that records each call by name. */
    private val calls = mutableListOf<String>()
    /**
     * Lists are logged by their size and strings and numbers as text, while other arguments are
     * dropped; so onInitCouponList(3,1) is a three-entry list followed by the number 1.
     */
    private val view = Proxy.newProxyInstance(PurchaseView::class.java.classLoader, arrayOf(PurchaseView::class.java)) { _, method, args ->
        val shown = args.orEmpty().mapNotNull { if (it is List<*>) "${it.size}" else it?.takeIf { v -> v is String || v is Number }?.toString() }
        calls += method.name + (if (shown.isEmpty()) "" else shown.joinToString(",", "(", ")"))
        null
    } as PurchaseView

    /**
     * Building the presenter already calls the view, so calls holds its start-up calls as soon as
     * this returns.
     */
    private fun checkout(coupons: List<Coupon>?, cards: List<CreditCard> = emptyList()) = PurchasePresenterImpl(
        view, CreditCardRepository(appcontext.AppContextHolder),
        PurchaseCouponUseCase(repository(coupons), SignedIn.settings().apply { setUserId("1001") }),
        UseCaseHandler.getInstance(), SignedIn.settings(), cards, "partner-1",
        CounselingItem.createDefault().apply { type = "texttime"; paymentItem = "T30X1" })

    @After
    fun forgetCard() {
        // TrostPayCardMethod is a shared object, so without this reset a card chosen in one test
        // would remain for the next.
        PaymentMethod.TrostPayCardMethod.card = null
    }

    @Test
    fun checkoutOffersOnlyTheCouponsThatFitAndChecksEachMethod() {
        checkout(listOf(coupon("fits", "texttime", texttimeT1), coupon("point", "ALL", mapOf("ALL" to mapOf<String, Any>("T30X1" to 1)), point = true),
            coupon("no", "voicetime", emptyMap())))
        // Common coupons: one usable of two, plus the "none" entry; point coupons: one usable.
        assertEquals(listOf("setPresenter", "showEmptyCard", "onInitCouponList(3,1)", "onInitPointPaymentCouponList(2,1)"), calls)

        // A second presenter in the same test appends to calls; its failed coupon load ends in
        // onFailToLoad.
        val presenter = checkout(null)
        assertEquals("onFailToLoad", calls.last())
        // As built, with no method set by the test, validation refuses with onNotAvailToPurchase.
        presenter.validate(true)
        assertEquals("onNotAvailToPurchase", calls.last())
        // A personal bank purpose with an empty number fails the input check, so the error message
        // comes before the refusal.
        presenter.selectPurchaseMethod(PaymentMethod.BankMethod.apply { purpose = PaymentMethod.BankMethod.Purpose.Personal; number = "" })
        presenter.validate(true)
        assertEquals(listOf("onShowInvalidInput(소득공제용 정보를 입력해주세요.)", "onNotAvailToPurchase"), calls.takeLast(2))
        // BankMethod is shared too, so its purpose is put back for other tests.
        PaymentMethod.BankMethod.purpose = PaymentMethod.BankMethod.Purpose.None
    }

    @Test
    fun purchaseGoesWhereTheMethodLeads() {
        val presenter = checkout(emptyList())
        // As built, before any method is selected by the test, purchase throws.
        assertThrows(IllegalStateException::class.java) { presenter.purchase() }
        presenter.selectPurchaseMethod(PaymentMethod.TrostPayCardMethod)
        assertThrows(IllegalStateException::class.java) { presenter.purchase() } // no registered card chosen
        val card = CreditCard("billing-2001", "마음카드", JsonObject().apply { addProperty("1", "일시불") })
        // selectDetailPurchaseMethod hands the current method to the block, which changes it in
        // place; here it gets card billing-2001 and installment plan 3.
        presenter.selectDetailPurchaseMethod { (it as PaymentMethod.TrostPayCardMethod).apply { this.card = card; installmentPlan = "3" } }
        presenter.purchase()
        // The registered-card route receives the card's id and the plan, logged as
        // (billing-2001,3).
        assertEquals("onMoveToRegisteredCard(billing-2001,3)", calls.last())
        presenter.selectPurchaseMethod(PaymentMethod.TrostPayMethod)
        presenter.purchase()
        assertEquals("onMoveToRegisterCard", calls.last())
        presenter.selectPurchaseMethod(PaymentMethod.KakaoPayMethod)
        presenter.purchase()
        // The chosen provider is passed as the call's string argument, KakaoPay.
        assertEquals("onMoveToPurchase(KakaoPay)", calls.last())
    }

    @Test
    fun productListDropsEmptyCategoriesAndRowsAndCopiesDeeply() {
        fun item(key: String) = CounselingItem.createDefault().apply { paymentItem = key; originalPrice = 100 }
        val full = CounselingItemCategory("texttime", "텍스트", "", "", emptyList(), emptyList(), arrayListOf(arrayListOf(item("T1")), arrayListOf()))
        val empty = CounselingItemCategory("voicetime", "전화", "", "", emptyList(), emptyList(), arrayListOf(arrayListOf()))
        // After both cleaning steps, voicetime, whose only row is empty, is gone, and texttime
        // keeps just its row with T1.
        val cleaned = PurchaseResult(arrayListOf(full, empty)).cleanCategoryData().cleanItemData()
        assertEquals(listOf("texttime"), cleaned.categoryArray.map { it.type })
        assertEquals(listOf(listOf("T1")), cleaned.categoryArray[0].itemContents.map { row -> row.map { it.paymentItem } })

        // The copy is deep: setting discountPrice on the copy's first item leaves the original's
        // value at 0.
        val copy = cleaned.copy()
        copy.categoryArray[0].itemContents[0][0].discountPrice = 10
        assertEquals(0, cleaned.categoryArray[0].itemContents[0][0].discountPrice)
    }
}
