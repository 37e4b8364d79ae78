package coupon

import app.coupon.Coupon
import app.coupon.usecase.CouponListUseCase
import app.coupon.usecase.RegisterPersonalCouponUseCase
import appcontext.AppContextHolder
import cardsource.CardRepositoryCallbacks
import com.peldator.trost2.data.purchase.model.CreditCard
import com.peldator.trost2.domain.coupon.CouponType
import coupon.api.CouponRepository
import creditcard.CreditCardRepository
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scheduler.UseCase
import scheduler.UseCaseHandler
import server.StandInServer
import testsupport.SignedIn
import app.coupon2.CouponRepository as CouponStore
import testsupport.idleUntil

/** The coupon box and the registered cards, through the app's repositories, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CouponAndCardEndpointsTest {

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
    }

    /** Waits on the main looper until the callback has answered. */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        var out: T? = null
        // The callback only records the value; the main looper is idled until it arrives, so a
        // callback that delivers null would not satisfy the wait.
        start { out = it }
        idleUntil { out != null }
        return out!!
    }

    /**
     * Success passes the response and failure passes error: plus the message, so both reach await
     * as a non-null value.
     */
    private fun <R : UseCase.ResponseValue> callback(done: (Any) -> Unit) = object : UseCase.UseCaseCallback<R> {
        override fun onSuccess(response: R) = done(response)
        override fun onError(message: String) = done("error:$message")
    }

    private val store = CouponStore(CouponRepository())

    /**
     * Returns the success model's message, or the string form of anything else, such as an error
     * text.
     */
    private fun register(code: String): String = await { done ->
        UseCaseHandler.getInstance().execute(RegisterPersonalCouponUseCase(store),
            RegisterPersonalCouponUseCase.RequestValues("1001", "", 0, code), callback<RegisterPersonalCouponUseCase.ResponseValue>(done))
    }.let { (it as? RegisterPersonalCouponUseCase.ResponseValue)?.model?.message ?: "$it" }

    @Test
    fun aCouponCodeAddsItsCouponOnceAndItAppliesToTheProduct() {
        val box = StandInServer.store.answer("", "GET /user/coupon/")!!.body.deepCopy()
        try {
            assertEquals("유효하지 않은 쿠폰 번호입니다.", register("NO-SUCH"))
            assertEquals("쿠폰이 등록되었습니다.", register("SPRING-20"))
            // The same code a second time is refused, so a coupon is added only once.
            assertEquals("이미 등록된 쿠폰입니다.", register("SPRING-20"))

            val coupons = await<Any> { done ->
                UseCaseHandler.getInstance().execute(CouponListUseCase(store, SignedIn.settings()),
                    CouponListUseCase.RequestValues("1001", "", CouponType.PURCHASE, "T30X4", "texttime", 0, 12), callback<CouponListUseCase.ResponseValue>(done))
            } as CouponListUseCase.ResponseValue
            // Both apply to every counseling type, so both are usable for the product.
            assertEquals(listOf("WELCOME-10" to true, "SPRING-20" to true), coupons.coupons.map { it.item to it.usable })
            val welcome: Coupon = coupons.coupons.first()
            // The discount map is keyed first by counseling type, then by product code.
            assertEquals(129600, welcome.discountPricesMap["ALL"]!!["T30X4"])
            assertEquals(2, coupons.couponCount)
        } finally {
            // Restoring the copied box keeps the registered SPRING-20 from reaching later tests.
            StandInServer.store.put("GET /user/coupon/", box)
        }
    }

    private val cards = CreditCardRepository(AppContextHolder)

    private fun cardList(): Any = await { done ->
        cards.getCardList(object : CardRepositoryCallbacks.CardListCallback {
            override fun onSuccess(cards: List<CreditCard>) = done(cards.map { it.id })
            override fun onDataNotAvail() = done("not available")
        })
    }

    private fun delete(card: CreditCard): String = await { done ->
        cards.deleteCard(card, object : CardRepositoryCallbacks.CardDeleteCallback {
            override fun onSuccess(message: String) = done(message)
            override fun onDataNotAvail() = done("not available")
        })
    }

    @Test
    fun aDeletedCardLeavesTheList() {
        val held = StandInServer.store.answer("", "GET /payment/")!!.body.deepCopy()
        try {
            assertEquals(listOf("billing-2001"), cardList())
            val card = CreditCard("billing-2001", "마음카드 1234", com.google.gson.JsonObject())
            assertEquals("카드가 삭제되었습니다.", delete(card))
            assertEquals(emptyList<String>(), cardList())
            // Deleting a card that is already gone reaches onDataNotAvail rather than onSuccess.
            assertEquals("not available", delete(card))
        } finally {
            StandInServer.store.put("GET /payment/", held)
        }
    }
}
