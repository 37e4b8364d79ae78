package analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.common.Logger
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsTracker {
    /**
     * Stays null until init runs, so events logged before that are silently dropped by the safe
     * call below.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    // 이벤트 유효성 검사 함수 (초과 시 에러 로그만 남기고 항상 true 반환)
    private fun validateEvent(eventName: String, params: Bundle?): Boolean {
        // 1. 이벤트 이름이 최대 길이를 초과하는지 확인
        if (eventName.length > 40) {
            Logger.e("이벤트 이름이 최대 길이인 40자를 초과했습니다: ${eventName}")
            return true
        }

        // 2. 파라미터가 25개 초과인지 확인
        if (params != null && params.size() > 25) {
            Logger.e("파라미터 개수가 최대 한도인 25개를 초과했습니다: ${params.size()}")
            return true
        }

        // 3. 파라미터 키/값 길이 확인
        params?.keySet()?.forEach { key ->
            if (key.length > 40) {
                Logger.e("파라미터 키가 최대 길이인 40자를 초과했습니다: ${key}")
                return true
            }
            try {

                val value = params.getString(key)
                if (value != null && value.length > 100) {
                    Logger.e("파라미터 값이 최대 길이인 100자를 초과했습니다 (키: ${key})")
                    return true
                }
            } catch (e: Exception) {
                // 다른 타입인 경우 예외 처리
                Logger.e("파라미터 값이 최대 길이 확인 중 cast exception 발생\neventName = $eventName, params = $params")

            }
        }

        return true
    }

    /**
     * Firebase에 이벤트를 안전하게 전송하는 내부 함수
     *
     * @param eventName 전송할 이벤트 이름
     * @param params 이벤트 파라미터
     */
    private fun logEventSafely(eventName: String, params: Bundle) {
        try {
            // Every path of validateEvent returns true, so oversize names or params are only
            // logged and the event is still sent.
            if (validateEvent(eventName, params)) {
                    firebaseAnalytics?.logEvent(eventName, params)
                    Logger.i("eventName = $eventName, params = $params")
            }
        } catch (e: Throwable) {
            // 이벤트 적재 중 발생한 예외 처리
            Logger.e("파이어베이스 이벤트 적재 실패 ! : ${e.message}")
        }
    }

    /**
     * Firebase 이벤트를 전송하는 메서드
     *
     * @param eventName 전송할 이벤트 이름
     * @param eventLabel 이벤트 라벨(버튼 클릭 등에서 탭한 각 버튼의 명시적 명칭)
     */
    @JvmStatic
    fun event(
        eventName: String,
        eventLabel: String
    ) {
        val params = createParams(eventLabel)
        logEventSafely(eventName, params)
    }

    @JvmStatic
    fun init(context: Context) {
        // The application context is kept so this singleton does not hold on to an Activity.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
    }

    fun createParams(eventLabel: String, vararg params: Pair<String, Any?>): Bundle {
        return try {
            // bundleOf throws on unsupported value types; the catch then returns an empty Bundle,
            // which drops the label too.
            val paramBundle = bundleOf(*params)
            // Extra params are added after the label, so an "event_label" pair overrides it:
            // createParams("a", "event_label" to "b") sends "b".
            bundleOf("event_label" to eventLabel).apply {
                putAll(paramBundle)
            }
        } catch (e: Throwable) {
            Bundle()
        }
    }

    @JvmStatic
    fun event(
        eventName: String,
        params: Bundle
    ) {
        logEventSafely(eventName, params)
    }

    @JvmStatic
    fun createParams(eventLabel: String, params: Bundle): Bundle {
        return try {
            bundleOf("event_label" to eventLabel).apply {
                putAll(params)
            }
        } catch (e: Throwable) {
            Bundle()
        }
    }

    @JvmStatic
    fun createAdParams(
        supplier: String,
        unitId: String? = null,
        format: String,
        size: String? = null
    ): Bundle {
        val adParams = Bundle().apply {
            putString("supplier", supplier)
            // A missing unit id is sent as an empty string, while a null size leaves the key out.
            putString("unit_id", unitId ?: "")
            putString("format", format)
            size?.let {
                putString("size", it)
            }
        }
        return adParams
    }

    /** The way a user signed in, as the login-complete event reports it. */
    enum class EventLoginType {
        EMAIL, KAKAO, NAVER, APPLE, FACEBOOK
    }

    @JvmStatic
    fun onSplashView() {
        event("splash_view", "스플래시")
    }

    /** The splash screen opened from the partner banner's link. */
    @JvmStatic
    fun onBannerSplashPageEnter() {
        event("banner_splash_page_enter", "배너")
    }

    @JvmStatic
    fun onLoginComplete(loginType: EventLoginType) {
        event("login_complete", loginType.name.lowercase())
    }

    @JvmStatic
    fun onSignUpComplete(loginType: EventLoginType) {
        event("sign_up_complete", loginType.name.lowercase())
    }

    /** The forms whose save button reports a click: the intake form and the sentence test. */
    enum class AnalyticsEvent {
        APPLICATION, SENTENCE
    }

    @JvmStatic
    fun onSaveClick(form: AnalyticsEvent) {
        event("save_click", form.name.lowercase())
    }

    /** A coupon code entered in the coupon box, sent before it is checked. */
    @JvmStatic
    fun onCouponCodeWrite(code: String) {
        event("coupon_code_write", code)
    }

    /** A counseling payment the server reports as finished but not yet counted, with its price. */
    @JvmStatic
    fun completeToPurchase(context: Context, price: Double) {
        if (firebaseAnalytics == null) init(context)
        event(
            FirebaseAnalytics.Event.PURCHASE,
            createParams("결제", FirebaseAnalytics.Param.VALUE to price, FirebaseAnalytics.Param.CURRENCY to "KRW")
        )
    }

}
