/*
 * Holds process-wide shared services in one object so any code can reach them without passing them
 * along. init must run before any lateinit property is read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package app.di

import android.app.Activity
import android.content.Context
import app.session.LogoutHandler
import app.session.SocketClient
import app.session.TokenManager
import app.session.UserDataStore
import com.mixpanel.android.mpmetrics.MixpanelAPI

object AppDependencies {
    lateinit var context: Context
    lateinit var setting: UserDataStore
    lateinit var logout: LogoutHandler
    lateinit var tokenUtil: TokenManager
    lateinit var socketHandler: SocketClient
    lateinit var mixpanelAPI: MixpanelAPI
    private var currentActivityProvider: (() -> Activity?)? = null

    /**
     * Returns null when init got no provider or when the provider yields null. The provider is
     * called again on each request, not cached.
     */
    fun getCurrentActivity(): Activity? = currentActivityProvider?.invoke()

    fun init(
        context: Context,
        setting: UserDataStore,
        logout: LogoutHandler,
        tokenUtil: TokenManager,
        socketHandler: SocketClient,
        mixpanelAPI: MixpanelAPI,
        currentActivityProvider: (() -> Activity?)? = null
    ) {
        this.context = context
        this.setting = setting
        this.logout = logout
        this.tokenUtil = tokenUtil
        this.socketHandler = socketHandler
        this.mixpanelAPI = mixpanelAPI
        this.currentActivityProvider = currentActivityProvider
    }
}
