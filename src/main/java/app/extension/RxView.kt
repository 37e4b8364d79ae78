package app.extension

import android.view.View
import io.reactivex.rxjava3.core.Observable

/** Holder of throttleClicks for callers that name the view as an argument. */
object RxView {
    @JvmStatic
    fun throttleClicks(view: View): Observable<Unit> = view.throttleClicks()
}
