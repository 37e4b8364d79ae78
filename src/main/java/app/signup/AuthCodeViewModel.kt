/*
 * Drives a phone-number verification step: the screen pushes events into private subjects through
 * Input, and results return as Observable streams in Output. Sending a number fetches a token,
 * then requests a code, and on success stores the number that a later code check reuses together
 * with the current region code. A separate countdown, restarted by each timer event, emits
 * remaining time as mm:ss and a fixed expiry message at zero. The secondary constructor must be
 * used, because it fills the lateinit dependency, input and output and then subscribes everything.
 */
package app.signup

import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import app.remote.user.UserRemoteDataSource
import sign.SignInteractor
import login.LoginType as SnsLoginType
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.schedulers.Schedulers
import com.google.gson.Gson
import com.peldator.trost2.newtrost.common.EmptyResponseModel
import com.peldator.trost2.newtrost.interactor.sign.CheckAuthCodeParams
import com.peldator.trost2.newtrost.interactor.sign.GetAuthCodeParams
import com.peldator.trost2.newtrost.interactor.sign.GetAuthCodeTokenParams
import com.peldator.trost2.newtrost.scene.onboarding.model.PreReportData
import com.peldator.trost2.newtrost.scene.signup.model.ReturnValidData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

class AuthCodeViewModel() : BasePresenter() {
    /**
     * These subjects back the Input observers, so values the screen sends arrive here and reach
     * the subscriptions in bindSubscriptions.
     */
    private val init = PublishSubject.create<Unit>()
    private val checkNumber = PublishSubject.create<String>()
    private val sendCode = PublishSubject.create<String>()
    private val setTimer = PublishSubject.create<Int>()
    private val regionCodeInput = PublishSubject.create<String>()
    private val checkAuthCode = PublishSubject.create<String>()
    private val sendPreReport = PublishSubject.create<Unit>()

    /**
     * The result subjects are exposed through Output; enableSend stays private but is still
     * reachable there.
     */
    internal val error = PublishSubject.create<String>()
    private val enableSend = PublishSubject.create<Boolean>()
    internal val returnAuthCodeValid = PublishSubject.create<ReturnValidData>()
    internal val authCodeSuccess = PublishSubject.create<Unit>()

    internal val drawTimer = PublishSubject.create<String>()

    /**
     * Holds the collaborators and the profile fields used for the pre-report; only signInteractor,
     * userInteractor, gender, age, job and incomingChannel are read here.
     */
    class Dependency(
            var signInteractor: SignInteractor,
            var userInteractor: UserRemoteDataSource,
            var loginType: SnsLoginType,
            var nickname: String,
            var email: String,
            var password: String,
            var gender: String,
            var age: String,
            var job: String,
            var incomingChannel: String,
            var isTestAccount: Boolean,
            var marketingAgree: Boolean
    ) : ViewModelContract.DependencyContract()

    class Input(
            var init: Observer<Unit>,
            var checkNumber: Observer<String>,
            var sendCode: Observer<String>,
            var setTimer: Observer<Int>,
            var getRegionCode: Observer<String>,
            var checkAuthCode: Observer<String>,
            var sendPreReport: Observer<Unit>
    ) : ViewModelContract.BaseInput()

    class Output(
            var error: Observable<String>,
            var enableSend: Observable<Boolean>,
            var returnAuthCodeValid: Observable<ReturnValidData>,
            var authCodeSuccess: Observable<Unit>,
            var drawTimer: Observable<String>
    ) : ViewModelContract.BaseOutput()

    override lateinit var dependency: Dependency
    override lateinit var input: Input
    override lateinit var output: Output

    /**
     * Read each time a code is sent and again when one is checked, so changing it between the two
     * calls sends a different region to the check.
     */
    var regionCode = "82"
    /**
     * Stays empty until a send succeeds; a code check before that uses the empty value.
     */
    var number = ""
    /**
     * Kept apart from disposeBag so a new timer can clear only the running countdown.
     */
    var countDownDisposeBag = CompositeDisposable()
    /**
     * Written from the interval callback on a background scheduler and reset when a new timer
     * starts.
     */
    var currentItemSecond = 0

    constructor(dependency: Dependency) : this() {
        this.dependency = dependency
        input = Input(init, checkNumber, sendCode, setTimer, regionCodeInput, checkAuthCode, sendPreReport)
        output = Output(error, enableSend, returnAuthCodeValid, authCodeSuccess, drawTimer)

        bindSubscriptions()
        onBindComplete()
    }

    private fun bindSubscriptions() {
        // Nesting the countdown bag means disposing disposeBag also stops any running countdown.
        disposeBag.add(countDownDisposeBag)
        disposeBag.add(checkNumber
                .subscribe {
                    // An empty string disables sending; any non-empty input enables it, with no
                    // format check.
                    if (it.length > 0) enableSend.onNext(true) else enableSend.onNext(false)
                })

        // The token result supplies the fourth argument of the code request; a failure at either
        // stage goes to error with its localized message.
        disposeBag.add(sendCode
                .subscribe { phoneNumber ->
                    disposeBag.add(dependency.signInteractor.getAuthCodeToken(GetAuthCodeTokenParams())
                            .map { it.data.token }
                            .flatMap { token ->
                                dependency.signInteractor.getAuthCode(GetAuthCodeParams("getAuthCode", phoneNumber, regionCode, token))
                            }
                            .subscribe({
                                // The number is recorded only after the server accepts the
                                // request, so a failed send keeps the previous number.
                                number = phoneNumber
                            }, {
                                error.onNext(it.localizedMessage)
                            }))
                })

        disposeBag.add(regionCodeInput
                .subscribe {
                    regionCode = it
                })

        disposeBag.add(checkAuthCode
                .subscribe {
                    // The check combines the code just typed with the stored number and region
                    // code.
                    disposeBag.add(dependency.signInteractor.checkAuthCode(CheckAuthCodeParams("updateAuthCode", number, regionCode, it))
                            .subscribe({
                                // On success the second ReturnValidData argument is false with an
                                // empty message; every failure path below passes true.
                                if (it.result) {
                                    authCodeSuccess.onNext(Unit)
                                    returnAuthCodeValid.onNext(ReturnValidData("", false))
                                } else {
                                    returnAuthCodeValid.onNext(ReturnValidData(it.message ?: "", true))
                                }
                            }, {
                                // A 400 response with a body gives the server's validation message;
                                // other failures show their own message.
                                if (it is HttpException && it.code() == 400) {
                                    // If a 400 response has no error body, nothing is emitted.
                                    it.response()?.errorBody()?.let {
                                        val error = Gson().fromJson(it.charStream(), EmptyResponseModel::class.java)
                                        returnAuthCodeValid.onNext(ReturnValidData(error.message
                                                ?: "", true))
                                    }
                                } else {
                                    returnAuthCodeValid.onNext(ReturnValidData(it.localizedMessage ?: "", true))
                                }
                            }))
                })

        disposeBag.add(sendPreReport
                .subscribe {
                    // The last PreReportData argument is always false, and a successful response
                    // is ignored.
                    disposeBag.add(dependency.userInteractor.submitPreReport(PreReportData(
                            dependency.gender,
                            dependency.age,
                            dependency.job,
                            dependency.incomingChannel,
                            false
                    ))
                            .subscribe({}, {
                                error.onNext(it.localizedMessage)
                            }))
                })

        // Each new value restarts the countdown from zero rather than resuming.
        disposeBag.add(setTimer
                .subscribe {
                    val timer = it

                    // clear disposes the old interval but keeps the bag usable, which dispose
                    // would not.
                    countDownDisposeBag.clear()
                    currentItemSecond = 0

                    // counts up once a second until the given number of seconds is reached
                    countDownDisposeBag.add(Observable.interval(1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .filter { currentItemSecond != timer }
                            .subscribe {
                                // For timer 180, the first tick makes this 1 and draws 02:59; the
                                // 180th tick emits the expiry message and draws 00:00, after which
                                // the filter drops every further tick. A timer of 0 never passes
                                // the filter, so nothing is drawn.
                                currentItemSecond++
                                if (currentItemSecond == timer) returnAuthCodeValid.onNext(ReturnValidData("인증 시간이 지났습니다. 인증번호를 다시 발송해주세요.", true))
                                // Minutes are the remaining seconds divided by 60 and seconds the
                                // remainder, e.g. 125 remaining gives 02:05.
                                drawTimer.onNext(String.format("%02d:%02d", ((timer) - currentItemSecond) / 60, ((timer) - currentItemSecond) % 60))
                            })
                })
    }

    /**
     * Runs last in the constructor, after all subscriptions exist, and currently does nothing.
     */
    private fun onBindComplete() {
    }
}
