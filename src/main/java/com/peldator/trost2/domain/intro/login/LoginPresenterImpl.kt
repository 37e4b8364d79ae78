/*
 * Checks the login input, runs the login use case through the handler, and on success copies the
 * returned account data into the user data store before sending the view to a client or partner
 * main screen. The presenter registers itself with the view when it is constructed. login checks
 * the id first and then the password; an empty value is reported and stops the call. The result
 * arrives through a callback: a result of "Y" means success, and any other value shows the server
 * message. Handler errors show their message, or a network toast when the message is blank.
 */
package com.peldator.trost2.domain.intro.login

import app.login2.LoginUseCase
import app.login2.LoginUseCase.Companion.RequestValues
import app.login2.LoginUseCase.Companion.ResponseValue
import app.session.UserDataStore
import auth.Token
import com.peldator.trost2.StringResourceIds
import scheduler.UseCase
import scheduler.UseCaseHandler

internal class LoginPresenterImpl( private val mView: LoginView,
                                   private val mUseCaseHandler: UseCaseHandler,
                                   private val mLoginAccount: LoginUseCase,
                                   private val mSetting: UserDataStore
) : LoginPresenter {

    init {
        // Done at construction so the view holds this presenter before it can call login.
        mView.setPresenter(this)
    }

    /**
     * Writes both token strings and both expiry values together, so the stored access and refresh
     * pairs stay matched.
     */
    private fun saveTokens(accessToken: Token, refreshToken: Token) {
        mSetting.accessToken = accessToken.token
        mSetting.refreshToken = refreshToken.token
        mSetting.accessTokenExpired = accessToken.expireAt
        mSetting.refreshTokenExpired = refreshToken.expireAt
    }

    override fun login(id: String, password: String, isSaved: Boolean) {
        if (id.isEmpty()) {
            mView.onEmptyId()
            return
        }
        if (password.isEmpty()) {
            mView.onEmptyPassword()
            return
        }

        // The token already held in the settings is sent along with the credentials.
        val requestValues = RequestValues(id, password, mSetting.token)

        mUseCaseHandler.execute(mLoginAccount, requestValues, object : UseCase.UseCaseCallback<ResponseValue> {
            override fun onSuccess(response: ResponseValue) {
                val result = response.result

                if ("Y" == result.result) {
                    mSetting.isSaved = isSaved
                    // The id is kept only when isSaved is true; otherwise the saved id is reset to
                    // an empty string.
                    mSetting.userIdSaved = if (isSaved) id else ""
                    mSetting.userName = result.name
                    mSetting.userId = result.userId
                    mSetting.oAuthLogin = 0
                    mSetting.userEmail = result.userEmail
                    // Status is null when loginData is null, and then neither navigation branch
                    // below runs.
                    mSetting.status = result.loginData?.userStatus

                    if (mSetting.status == "partner") {
                        mSetting.noReadMsg = result.badge
                    }

                    result.loginData?.also {
                        saveTokens(it.accessToken, it.refreshToken)
                        mSetting.alarmCounseling = it.messagePush == 1
                        mSetting.alarmMarketing = it.marketingPush == 1
                        mSetting.alarmEmailMarketing = it.emailMarketingPush == 1
                        mSetting.alarmRoutine = it.isAllowRoutinePush == 1

                        if (mSetting.status == "client") {
                            mSetting.userType = it.userType
                        }
                    }

                    // Only "client" and "partner" navigate; any other status, null included, makes
                    // no navigation call.
                    if (mSetting.status == "client") {
                        mView.goToClientMain(result.userId)
                    }
                    if (mSetting.status == "partner") {
                        mView.goToPartnerMain(result.userId)
                    }
                } else {
                    mView.onFailBecause(result.message)
                }
            }

            override fun onError(message: String) {
                if (message.isNotBlank()) {
                    mView.onFailBecause(message)
                } else {
                    mView.toast(StringResourceIds.info_network_check_internet_and_retry)
                }
            }
        })
    }
}
