/*
 * Supplies shared objects: the Firebase Analytics and Crashlytics instances, a
 * TokenDataSourceWrapper built over RemoteTokenDataSource, and the HeadBarScroller object. Each
 * provider only returns a getInstance result or the object itself.
 */
package app.di3

import app.headbar.HeadBarScroller
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.peldator.trost2.data.auth.token.RemoteTokenDataSource
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper

object FirebaseModule {

    /**
     * Analytics needs a Context to find its instance, while Crashlytics does not.
     */
    fun provideFirebaseAnalytics(context: Context) : FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun provideFirebaseCrashlytics() : FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    fun provideTokenRepository() : TokenDataSourceWrapper = TokenDataSourceWrapper.getInstance(RemoteTokenDataSource.getInstance())

    /**
     * Hands out the HeadBarScroller object itself, not a new instance.
     */
    fun provideHeaderLineByScrollHelper() = HeadBarScroller
}
