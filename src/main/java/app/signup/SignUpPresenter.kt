/*
 * Validates a sign-up form reactively. Callers push email, password and retyped-password values
 * into the input Observers. The three validation subscriptions each answer with a ReturnValidData
 * on the matching output stream, and the email path also asks the remote data source whether the
 * address is taken. A combineLatest over the three inputs decides whether the whole form is valid.
 * The emailAvailable and formValid fields are shared between the email check and that combined
 * check, so btnEnable turns true only when both hold, whichever finishes last.
 */
package app.signup

import io.reactivex.rxjava3.subjects.PublishSubject
import app.input.PasswordTextWatcher
import app.input.TextValidator
import app.remote.user.UserRemoteDataSource
import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import com.peldator.trost2.newtrost.scene.signup.model.ReturnValidData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import model.validation.EmailValidData
import model.validation.PasswordValidData

/**
 * SignUp View Model
 */
internal class SignUpPresenter(dependency: SignUpDependency) : BasePresenter() {

    /**
     * SignUp View Model Dependency
     */
    class SignUpDependency(var userInteractor: UserRemoteDataSource,
                           var nickname: String,
                           var gender: String,
                           var age: String,
                           var job: String,
                           var incomingChannel: String,
                           var isTestAccount: Boolean,
                           var marketingAgree: Boolean) : ViewModelContract.DependencyContract()


    /**
     * SignUp View Model Input
     */
    class SignUpInput(var init: Observer<Unit>,
                      var checkEmailValid: Observer<EmailValidData>,
                      var checkPasswordValid: Observer<String>,
                      var checkRePassword: Observer<PasswordValidData>) : ViewModelContract.BaseInput()


    /**
     * SignUp View Model Output
     */
    class SignUpOutput(var error: Observable<String>,
                       var returnEmailValid: Observable<ReturnValidData>,
                       var returnPasswordValid: Observable<ReturnValidData>,
                       var returnRePasswordValid: Observable<ReturnValidData>,
                       var btnEnable: Observable<Boolean>) : ViewModelContract.BaseOutput()


    /* Presenter's Dependency, Input, Output */
    override lateinit var dependency: SignUpDependency
    override lateinit var input: SignUpInput
    override lateinit var output: SignUpOutput


    /* VVVVV   Fields  VVVVV */
    /**
     * Init
     */
    private val init: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Email Textfield Check
     */
    private val checkEmailValid: PublishSubject<EmailValidData> = PublishSubject.create()

    /**
     * Password Textfield Check
     */
    private val checkPasswordValid: PublishSubject<String> = PublishSubject.create()

    /**
     * RePassword Textfield Check
     */
    private val checkRePassword: PublishSubject<PasswordValidData> = PublishSubject.create()
    /* - - - - -   -  - - - - - */


    /* VVVVV   Properties   VVVVV */
    private val error: PublishSubject<String> = PublishSubject.create()

    /**
     * Like the other outputs, this is a PublishSubject, so a view that subscribes late misses
     * earlier results.
     */
    private val returnEmailValid: PublishSubject<ReturnValidData> = PublishSubject.create()

    private val returnPasswordValid: PublishSubject<ReturnValidData> = PublishSubject.create()

    private val returnRePasswordValid: PublishSubject<ReturnValidData> = PublishSubject.create()

    private val btnEnable: PublishSubject<Boolean> = PublishSubject.create()
    /* - - - - -   -  - - - - - */

    private var emailAvailable: Boolean = false

    /**
     * Holds the last result of the combined check; it stays false until all three inputs have
     * emitted at least once.
     */
    private var formValid: Boolean = false

    private fun afterSetup() {

    }

    /**
     * Subscriptions go into disposeBag, which holds each of them, including the nested remote
     * email checks.
     */
    private fun bindValidation() {

        /*
         * 이메일 유효성 검증
         */
        disposeBag.add(checkEmailValid.share().subscribe({
            // Only a well-formed email triggers the remote lookup. A too-short malformed one falls
            // through both branches and emits nothing.
            if (TextValidator.isCorrectEmail(it.email)) {        // 이메일 형식이 맞는지
                // Each emitted email starts its own remote request, added to disposeBag
                // separately.
                disposeBag.add(dependency.userInteractor.checkEmail(it)
                        .subscribe({
                            // Any response type other than "duplicated" is treated as available.
                            if (it.data.type == "duplicated") {
                                // Rejections are emitted with the flag set to true, acceptances
                                // with false, in every validation stream.
                                returnEmailValid.onNext(ReturnValidData("이미 가입된 이메일이에요.", true))
                                btnEnable.onNext(false)
                                emailAvailable = false
                            } else {
                                returnEmailValid.onNext(ReturnValidData("사용하실 수 있는 이메일이에요", false))
                                // Uses the last combined result. For example, if both password
                                // fields already passed (formValid true), an available email
                                // enables the button at once.
                                btnEnable.onNext(formValid)
                                emailAvailable = true
                            }
                        }, { error.onNext(it.localizedMessage) }))


            } else if (TextValidator.overMinLength(it.email)) {         // 글자 수가 맞을때
                // Reached only for a malformed email that passes overMinLength.
                returnEmailValid.onNext(ReturnValidData("이메일 주소 형식에 맞추어 입력해 주세요.", true))
                btnEnable.onNext(false)
                emailAvailable = false
            }
        }))

        /*
         * 비밀번호의 유효성 검증
         */
        disposeBag.add(checkPasswordValid.share().subscribe({
            // Branches are tried in order and the first match wins. A password matching none of
            // them leaves the previous message showing.
            if (PasswordTextWatcher.isCorrectPassword(it)) {
                returnPasswordValid.onNext(ReturnValidData("", false))
            } else if (PasswordTextWatcher.isEmpty(it)) {
                // An empty password gets the hint text with the flag false, so it is shown as
                // guidance rather than an error.
                returnPasswordValid.onNext(ReturnValidData("영문·숫자·특수문자 포함 6~14자", false))
            } else if (!PasswordTextWatcher.isProperPassword(it)) {
                returnPasswordValid.onNext(ReturnValidData("영문·숫자·특수문자 포함 6~14자여야 해요.", true))
            } else if (PasswordTextWatcher.isOverMinLength(it)) {
                returnPasswordValid.onNext(ReturnValidData("영문·숫자·특수문자 포함 6~14자여야 해요.", true))
            }
        }))

        /*
         * 비밀번호 재확인 검증
         */
        disposeBag.add(checkRePassword.share().subscribe({
            // Passwords count as matching when isNotSameRetypedPassword returns false.
            if (!PasswordTextWatcher.isNotSameRetypedPassword(it.password, it.rePassword)) {
                returnRePasswordValid.onNext(ReturnValidData("", false))
            } else {
                returnRePasswordValid.onNext(ReturnValidData("비밀번호가 일치하지 않습니다", true))
            }
        }))

        /*
        모든 조건을 만족하였을때 다음 클릭 활성화
         */
        disposeBag.add(Observable.combineLatest(checkEmailValid, checkPasswordValid, checkRePassword) { t1: EmailValidData,
                                                                                                          t2: String,
                                                                                                          t3: PasswordValidData
                                                                                                          ->
            TextValidator.isCorrectEmail(t1.email) &&
                    (PasswordTextWatcher.isCorrectPassword(t2)) &&
                    !PasswordTextWatcher.isNotSameRetypedPassword(t3.password, t3.rePassword) &&
                    t3.password != ""
        }
                .subscribe({
                    formValid = it
                    // Also requires the remote email check to have reported availability.
                    btnEnable.onNext(it && emailAvailable)
                }))


        // Emitted during construction; a PublishSubject delivers it only to subscribers already
        // attached at this point.
        init.onNext(Unit)
    }

    /* Constructor */
    init {
        // The dependency must be set before any input emission, because the email subscription
        // reads userInteractor when a value arrives.
        this.dependency = dependency
        this.input = SignUpInput(init, checkEmailValid, checkPasswordValid, checkRePassword)
        this.output = SignUpOutput(error, returnEmailValid, returnPasswordValid, returnRePasswordValid, btnEnable)
        // Input and output are assigned first, so the subjects they expose are the same ones the
        // validation binds to.
        this.bindValidation()
        this.afterSetup()
    }
}
