/*
 * Counts cookie-set callbacks for setCookiesAndWait and ends the wait once the count equals the
 * list size.
 */
package app.webview

import android.webkit.CookieManager
import android.webkit.ValueCallback
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

// Resumes the continuation once every cookie has been set
class CookieSetCallback(
    private val counter: Ref.IntRef,
    private val cookieData: MutableList<String>,
    private val cookieManager: CookieManager,
    private val continuation: CancellableContinuation<Unit>
) : ValueCallback<Boolean> {

    override fun onReceiveValue(value: Boolean?) {
        // Every callback is counted whether the cookie was accepted or not, because the Boolean
        // value is ignored.
        counter.element = counter.element.inc()
        if (counter.element == cookieData.size) {
            cookieManager.flush()
            continuation.resume(Unit)
        }
    }
}
