package analytics

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Activity, Fragment, Page 유틸
 * : 액티비티, 프레그먼트, 페이지 resume 생명주기 이후의 상태를 추적하고 onResume 여부를 파악
 */
class PageViewTracker(
    private val lifecycleOwner: LifecycleOwner,
    private val sendPageViewEvent: () -> Unit
) {

    /**
     * 마지막 생명주기
     */
    private var lastEvent: Event? = null

    /**
     * A single lazy instance, so detach removes the same observer that attach added.
     */
    private val observer by lazy {
        createObserver()
    }

    private fun createObserver(): LifecycleEventObserver = LifecycleEventObserver { owner, event ->
        onStateChanged(owner, event)
    }

    /**
     * PageViewTracker observer : Lifecycle 상태 변화 감지 처리
     */
    private fun onStateChanged(
        owner: LifecycleOwner,
        event: Event
    ) {
        // onResume은 전면 노출을 의미
        if (
            lastEvent == Event.ON_START &&
            event == Event.ON_RESUME
        ) {
            // 콜백 함수 실행
            sendPageViewEvent()
        }

        // Every event is stored, so a resume that follows only ON_PAUSE does not count; only
        // ON_START then ON_RESUME sends a page view.
        lastEvent = event
    }

    fun attach() {
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    fun detach() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }

}
