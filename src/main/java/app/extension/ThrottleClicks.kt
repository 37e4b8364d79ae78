package app.extension

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

// Clicks of the view, the first of each 300 ms only, so a double tap acts once.
fun View.throttleClicks(): Observable<Unit> = clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
