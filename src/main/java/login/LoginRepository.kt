/*
 * Turns email and SNS sign-in and sign-up requests into RxJava Singles that emit a SignupStep.
 * Each public method defers to a private worker through Single.create. The worker checks the login
 * type and the stored app token, subscribes to the matching SignV2Interactor call, and forwards
 * the result or the error to the emitter. Every successful response goes through saveUserData,
 * which writes the session into UserDataStore and tags analytics before returning SignupStep.done.
 * The SNS flows get their access token from a PublishSubject that the SNS helper is handed only
 * after the request subscription is in place, and all request subscriptions share one
 * CompositeDisposable.
 */
package login

import android.content.Context
import android.content.Intent
import app.di.AppDependencies
import app.session.UserDataStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.newtrost.common.EmptyResponseModel
import com.peldator.trost2.newtrost.interactor.sign.EmailSignInV2Params
import com.peldator.trost2.newtrost.interactor.sign.EmailSignUpV2Params
import com.peldator.trost2.newtrost.interactor.sign.SNSSignInV2Params
import com.peldator.trost2.newtrost.interactor.sign.SNSSignUpV2Params
import com.peldator.trost2.newtrost.interactor.sign.SignV2ErrorResponseModel
import com.peldator.trost2.newtrost.interactor.sign.SignV2ResponseItem
import sign.SignV2Interactor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import retrofit2.HttpException

class LoginRepository(
    private val context: Context,
    private val loginType: LoginType,
    private val signInteractor: SignV2Interactor,
    private val setting: UserDataStore
) {
    /**
     * May be null, and then both SNS workers fail at their type check and onActivityResult does
     * nothing.
     */
    private val snsHelper = loginType.createSNSHelper()

    /**
     * Holds every request subscription this repository starts; removing one from a
     * CompositeDisposable also disposes it, which is how cancellation stops a request.
     */
    private val disposables = CompositeDisposable()
    /**
     * Keeps the latest tokenSubject subscription so the next snsLogin can drop it before it
     * subscribes again.
     */
    private var snsSignInDisposable: Disposable? = null
    // SNS 로그인 token을 받아주는 PublishSubject
    private val tokenSubject = PublishSubject.create<String>()

    /**
     * The host must pass activity results through here so that a helper which finishes via an
     * activity result can emit its token.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        snsHelper?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Nothing runs until the Single is subscribed, and each subscription starts a fresh
     * emailSignIn with its own emitter.
     */
    fun login(email: String, password: String) =
        Single.create<SignupStep> { emitter ->
            emailSignIn(email, password, emitter)
        }!!

    /**
     * Email overload, distinguished from the SNS sign-up below by taking email and password.
     */
    fun signUp(
        email: String,
        password: String,
        name: String,
        phoneNumber: String,
        countryCode: String,
        isTestAccount: Boolean,
        isMarketingAgree: Boolean
    ) =
        Single.create<SignupStep> { emitter ->
            emailSignUp(
                isTestAccount,
                email,
                password,
                name,
                phoneNumber,
                countryCode,
                isMarketingAgree,
                emitter
            )
        }!!

    /**
     * Each subscription starts a new SNS login through snsSignIn and the shared tokenSubject.
     */
    fun snsLogin() =
        Single.create<SignupStep> {
            snsSignIn(it)
        }!!

    /**
     * SNS overload; the account identity comes from the SNS token, so no email or password is
     * taken.
     */
    fun signUp(name: String, phoneNumber: String, countryCode: String, isTestAccount: Boolean, marketingAgree: Boolean) =
        Single.create<SignupStep> { emitter ->
            snsSignUp(isTestAccount, name, phoneNumber, countryCode, marketingAgree, emitter)
        }!!

    // 이메일 로그인
    private fun emailSignIn(
        email: String, password: String,
        emitter: SingleEmitter<SignupStep>
    ) {
        // 이메일 로그인이 아니면 로그인 불가
        if (loginType != LoginType.이메일) {
            // The type check runs before the token check, so a non-email type with an empty token
            // still gets the type error.
            emitter.onError(IllegalStateException("로그인 타입이 잘못되었습니다."))
            return
        }
        // A null or empty app token fails the Single before any network call is made.
        if (AppDependencies.setting.token.isNullOrEmpty()) {
            emitter.onError(IllegalStateException("FCM토큰을 가져올 수 없습니다."))
            return
        }

        // The token is read from AppDependencies.setting again here, not from the injected
        // setting.
        val disposable = signInteractor.postEmailSignIn(
            EmailSignInV2Params(
                token = AppDependencies.setting.token,
                userId = email,
                userPassword = password
            )
        ).map { response ->
            saveUserData(response.data)
        }.subscribe({ signupStep ->
            emitter.onSuccess(signupStep)
        }, { error ->
            (error as? HttpException)?.let { exception ->
                exception.response()?.errorBody()?.let {
                    // runCatching turns a body that can't be parsed into null. For example, a
                    // parsed message of "" makes the next line fall back to the HTTP status
                    // message.
                    val message = runCatching { Gson().fromJson(it.charStream(), EmptyResponseModel::class.java).message }.getOrNull()
                    // The failure is re-raised as IllegalArgumentException carrying only the text.
                    // When the HTTP error has no body, the outer let yields null and the original
                    // error is passed on by the elvis.
                    emitter.onError(IllegalArgumentException(if (message.isNullOrEmpty()) exception.message() else message))
                }
            } ?: emitter.onError(error)
        }
        )
        // Registered so that the cancellable below can dispose the request if the Single is
        // cancelled before it completes.
        disposables.add(disposable)
        emitter.setCancellable { disposables.remove(disposable) }
    }

    // 이메일 회원가입
    private fun emailSignUp(
        isTestAccount: Boolean,
        email: String,
        password: String,
        name: String,
        phoneNumber: String,
        countryCode: String,
        isMarketingAgree: Boolean,
        emitter: SingleEmitter<SignupStep>
    ) {
        // 이메일 로그인이 아니면 로그인 불가
        if (loginType != LoginType.이메일) {
            emitter.onError(IllegalStateException("로그인 타입이 잘못되었습니다."))
            return
        }

        if (AppDependencies.setting.token.isNullOrEmpty()) {
            emitter.onError(IllegalStateException("FCM토큰을 가져올 수 없습니다."))
            return
        }

        // Same flow as emailSignIn. The only derived field is userCountry, which is "0107" for a
        // test account and empty otherwise.
        val disposable = signInteractor.postEmailSignUp(
            EmailSignUpV2Params(
                token = AppDependencies.setting.token,
                userId = email,
                userPassword = password,
                userName = name,
                userPhone = phoneNumber,
                userPhoneCountry = countryCode,
                userCountry = if (isTestAccount) {
                    "0107"
                } else {
                    ""
                },
                isAllowMarketingMessage = isMarketingAgree
            )
        )
            .map { response ->
                saveUserData(response.data)
            }.subscribe({ signupStep ->
                emitter.onSuccess(signupStep)
            }, { error ->
                (error as? HttpException)?.let { exception ->
                    exception.response()?.errorBody()?.let {
                        val message = runCatching { Gson().fromJson(it.charStream(), EmptyResponseModel::class.java).message }.getOrNull()
                        emitter.onError(IllegalArgumentException(if (message.isNullOrEmpty()) exception.message() else message))
                    }
                } ?: emitter.onError(error)
            }
            )
        disposables.add(disposable)
        emitter.setCancellable { disposables.remove(disposable) }
    }

    private fun snsSignUp(
        isTestAccount: Boolean,
        name: String,
        phoneNumber: String,
        phoneCountry: String,
        isMarketingAgree: Boolean,
        emitter: SingleEmitter<SignupStep>
    ) {
        // 이메일 로그인은 SNS로 로그인할수 없음
        if (loginType == LoginType.이메일 || snsHelper == null) {
            emitter.onError(IllegalStateException("로그인 타입이 잘못되었습니다."))
            return
        }

        if (AppDependencies.setting.token.isNullOrEmpty()) {
            emitter.onError(IllegalStateException("FCM토큰을 가져올 수 없습니다."))
            return
        }

        // Unlike sign-in, sign-up uses a new PublishSubject on each call, so tokens only reach this call's
        // request.
        val loginTokenSubject = PublishSubject.create<String>()

        // Every token the helper pushes into this call's subject starts one postSNSSignUp request.
        // Errors reach the emitter unchanged, with none of the error-body parsing the email paths
        // do.
        val disposable = loginTokenSubject.flatMapSingle { token ->
            signInteractor.postSNSSignUp(
                SNSSignUpV2Params(
                    appToken = AppDependencies.setting.token,
                    snsType = loginType.typeName,
                    snsAccessToken = token,
                    name = name,
                    phoneNumber = phoneNumber,
                    countryCode = phoneCountry,
                    userCountry = if (isTestAccount) {
                        "0107"
                    } else {
                        ""
                    },
                    isAgreeMarketingTerms = isMarketingAgree
                )
            )
        }
            .map { response ->
                saveUserData(response.data)
            }.subscribe({ signupState ->
                emitter.onSuccess(signupState)
            }, { error ->
                emitter.onError(error)
            }
            )
        disposables.add(disposable)
        emitter.setCancellable { disposables.remove(disposable) }

        // The helper gets the subject only after the subscription exists, because a PublishSubject
        // does not replay, so a token emitted earlier would be lost.
        snsHelper.login(context, loginTokenSubject)
    }

    // SNS 로그인
    private fun snsSignIn(
        emitter: SingleEmitter<SignupStep>
    ) {
        // 이메일 로그인은 SNS로 로그인할수 없음
        if (loginType == LoginType.이메일 || snsHelper == null) {
            emitter.onError(IllegalStateException("로그인 타입이 잘못되었습니다."))
            return
        }

        if (AppDependencies.setting.token.isNullOrEmpty()) {
            emitter.onError(IllegalStateException("FCM토큰을 가져올 수 없습니다."))
            return
        }

        // tokenSubject outlives each call, so an earlier snsLogin subscription is removed here.
        // Otherwise one token would start a request for every previous emitter as well.
        snsSignInDisposable?.let { disposables.remove(it) }
        val disposable =
            tokenSubject.subscribe({
                // Runs once per token emitted, and each run sends its own sign-in request.
                val single =
                    signInteractor.postSNSSignIn(
                        SNSSignInV2Params(
                            appToken = AppDependencies.setting.token,
                            snsType = loginType.typeName,
                            snsAccessToken = it
                        )
                    )
                val disposable = single
                    .map { response ->
                        saveUserData(response.data)
                    }
                    .subscribe({ signupState ->
                        emitter.onSuccess(signupState)
                    }, { error ->
                        (error as? HttpException)?.response()?.errorBody()?.let {
                            // An error body that parses with isAvailableSnsToken set ends the
                            // Single with success, as 온보딩필요, instead of failing. Any other HTTP
                            // error, or one with no body or a body that doesn't parse, is passed on unchanged.
                            runCatching { Gson().fromJson(it.charStream(), SignV2ErrorResponseModel::class.java).data }.getOrNull()
                        }?.let { responseData ->
                            if (responseData.isAvailableSnsToken) {
                                // For example, a 4xx body whose data has isAvailableSnsToken =
                                // true resolves as 온보딩필요, so the caller can move on to SNS sign-up
                                // instead of showing an error.
                                emitter.onSuccess(SignupStep.온보딩필요)
                            } else {
                                emitter.onError(error)
                            }
                        } ?: emitter.onError(error)
                    })
                // The inner request is tracked separately from the tokenSubject subscription, so
                // disposing one does not dispose the other.
                disposables.add(disposable)
                // Once a token has arrived, cancelling the Single removes this request's
                // subscription.
                emitter.setCancellable { disposables.remove(disposable) }
            }, {
                // An error pushed into tokenSubject by the helper fails the Single directly.
                emitter.onError(it)
            })
        disposables.add(disposable)
        // Stored so the next snsSignIn call can find and remove it.
        snsSignInDisposable = disposable
        emitter.setCancellable { disposables.remove(disposable) }

        // As in snsSignUp, the helper is started only after tokenSubject already has a subscriber.
        snsHelper.login(context, tokenSubject)
    }

    /**
     * Overwrites the stored session with the server response and always returns SignupStep.done,
     * so every success path ends in done.
     */
    private fun saveUserData(data: SignV2ResponseItem): SignupStep {
        setting.userId = data.userID
        setting.status = data.userStatus
        setting.userEmail = data.userEmail
        // Records which login type produced this session from the repository's own loginType, not
        // from the response.
        setting.oAuthLogin = loginType.settingManagerValue
        setting.userType = data.userType
        setting.userName = data.userName
        setting.accessToken = data.accessToken.token
        setting.refreshToken = data.refreshToken.token
        setting.accessTokenExpired = data.accessToken.expireAt
        setting.refreshTokenExpired = data.refreshToken.expireAt
        // The server sends these flags as numbers. Any value above zero means on, so 1L gives true
        // and 0L or a negative gives false.
        setting.alarmCounseling = data.isAllowMessagePush > 0L
        setting.alarmMarketing = data.isAllowMarketingPush > 0L
        setting.allowMarketingMessage = data.isAllowMarketingMessage > 0L
        setting.allowMarketingNightPush = data.isAllowMarketingNightPush > 0L
        setting.alarmEmailMarketing = data.isAllowEmailMarketing > 0L
        setting.alarmRoutine = data.isAllowRoutinePush > 0L
        // Reads userId back from the store just written, so analytics and Mixpanel get the id
        // saved above.
        FirebaseAnalytics.getInstance(context).setUserId(
            setting.userId
        )
        TrostApplication.getTrostApplicationContext().mixpanel
            .identify(setting.userId)
        return SignupStep.done
    }
}
