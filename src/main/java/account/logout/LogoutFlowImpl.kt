package account.logout

import app.core.ProviderModule
import app.di.AppDependencies
import counseling4.HistoryRecord
import io.realm.Realm
import logout.LogoutSource

/**
 * Signs the user out from a settings screen. The server is asked first (LogoutRepository); only
 * once it agrees are the stored user, the socket and the local counselling history dropped. The
 * screen then gets the login type the account used (0 e-mail, 1 Kakao, 2 Facebook, 3 Naver),
 * leaves that provider too and goes back to the intro. A refusal or a network failure reaches the
 * screen as a toast.
 */
class LogoutFlowImpl(
    private val callback: LogoutListener.LogoutCallback,
    private val realm: Realm
) : LogoutListener, LogoutSource.LogoutCallback {

    override fun OnClickLogout() {
        val setting = AppDependencies.setting
        ProviderModule.provideLogoutRepository().logout(setting.status, setting.userId, setting.token.orEmpty(), this)
    }

    override fun onLogout() {
        val setting = AppDependencies.setting
        val loginType = setting.oAuthLogin
        setting.clearUserData()
        AppDependencies.socketHandler.disconnect()
        realm.executeTransaction { it.delete(HistoryRecord::class.java) }
        callback.logout(loginType)
        // The screen's codes 1 (Kakao) and 3 (Naver) only leave the provider; code 0 opens the intro.
        if (loginType == 1 || loginType == 3) callback.logout(0)
    }

    override fun onDataNotAvail() {
        callback.showToast("로그아웃하지 못했습니다. 잠시 후 다시 시도해주세요.")
    }
}
