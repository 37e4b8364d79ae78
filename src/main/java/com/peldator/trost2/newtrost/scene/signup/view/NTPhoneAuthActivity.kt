/*
 * Drives the phone-number verification step of sign-up and then finishes creating the account.
 * createIntent builds a view model and registers it in ViewModelRegistry. onCreate looks that
 * model up by the hash code carried in the intent, and bindInputs wires clicks and text changes
 * into its inputs and renders its outputs. The expected order is: send a code, type six digits,
 * receive authCodeSuccess, then press next, which calls signUp. signUp subscribes to a
 * LoginRepository signup stream. On the done step it logs analytics events and replaces the task
 * with the partner or client main screen.
 */
package com.peldator.trost2.newtrost.scene.signup.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.extension.throttleClicks
import app.input.CountryPickerDialog
import app.di.AppDependencies
import app.navigation.ViewModelRegistry
import app.remote.user.UserRemoteDataSource
import app.signup.AuthCodeViewModel
import app.ui.sheet.ViewModelActivity
import app.databinding2.PhoneAuthBinding

import com.peldator.trost2.R
import com.peldator.trost2.domain.partner.PartnerMainActivity
import com.peldator.trost2.newtrost.client.rest.api.SignAPI
import com.peldator.trost2.newtrost.client.rest.api.SignV2API
import com.peldator.trost2.newtrost.client.rest.api.UserAPI
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity

import login.LoginRepository
import login.LoginType
import login.SignupStep
import network.api.SettingsRetrofitProvider
import sign.SignInteractor
import sign.SignV2Interactor
import com.jakewharton.rxbinding4.widget.textChangeEvents
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import analytics.AnalyticsTracker

import org.json.JSONException
import org.json.JSONObject

/**
 * Raw input goes to the view model through viewModel.input subjects, and UI state comes back
 * through viewModel.output streams subscribed in bindInputs.
 */
class NTPhoneAuthActivity : PhoneAuthActivityBase<AuthCodeViewModel>() {

    /**
     * Dial prefix for the typed number. It starts as "+82", is overwritten by RegionCodeListener
     * when a country is picked, and is sent with the number in signUp.
     */
    var regionCode = "+82"

    /**
     * Assigned at the start of onCreate; as a lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PhoneAuthBinding

    /**
     * Null until the first signUp call. Each call replaces it with a fresh LoginRepository, so
     * onActivityResult reaches only the latest one.
     */
    private var signUpHandler: LoginRepository? = null

    /** lifetimes of subscriptions related to this view  */
    private val subscriptions = CompositeDisposable()

    /**
     * Used as the page field in every analytics event sent from this screen.
     */
    override fun getPageName(): String = "핸드폰번호인증"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results go to the sign-up handler first, if one exists, then to the base class; before
        // any signUp call the forward is skipped.
        signUpHandler?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_auth)

        val extra = intent.getStringExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE)
        // If the extra does not resolve to a registered view model, onCreate stops here, leaving
        // focus, keyboard and underline unset; onDestroy guards for that case with
        // viewModelInitialized.
        if (!safeInitViewModel(extra)) return

        // Focuses the number field and asks the input method to show the keyboard straight away.
        binding.editNumber.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.editNumber, 0)

        // Rebuilds the resend label as a SpannableString with one UnderlineSpan from 0 to its full
        // length, so the whole button text is underlined.
        var textContent: String = binding.btnResendCode.text.toString()
        var spanString = SpannableString(textContent)
        spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)

        binding.btnResendCode.text = spanString

    }

    /**
     * 공통된 회원가입 작업을 실행하는 메서드
     */
    private fun signUp(loginType: LoginType) {

        // Called from the next button once the code has been accepted. Each call builds a new
        // repository bound to this activity and the given login type, using a SignV2 interactor
        // and the shared settings.
        signUpHandler = LoginRepository(
            this,
            loginType,
            SignV2Interactor(SettingsRetrofitProvider(SignV2API::class.java)),
            AppDependencies.setting
        )

        // The email type also passes the email and password from the view model's dependency.
        // Other types send only nickname, number, region code and the test-account and marketing
        // flags.
        if (loginType == LoginType.이메일) {
            // Observed on the main thread because the subscriber touches views and starts
            // activities. The disposable joins subscriptions so onDestroy cancels a request still
            // in flight.
            val subs = signUpHandler!!.signUp(
                viewModel.dependency.email,
                viewModel.dependency.password,
                viewModel.dependency.nickname,
                binding.editNumber.text.toString(),
                regionCode,
                viewModel.dependency.isTestAccount,
                viewModel.dependency.marketingAgree
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ step ->
                    showLoading(false)
                    // Only SignupStep.done acts; any other step just hides the loading indicator
                    // that the next button turned on.
                    when (step) {
                        SignupStep.done -> {
                            viewModel.input.sendPreReport.onNext(Unit)
                            // Identifies the analytics user by the saved userId, then records a
                            // sign-up-complete event. A JSONException while filling the object is
                            // printed, and the event is still sent with the fields added so far.
                            AppDependencies.setting.let { setting ->
                                mixpanel()!!.identify(setting.userId)
                                val jsonObject = JSONObject()
                                try {
                                    jsonObject.put("페이지이름", getPageName())
                                    jsonObject.put("가입로그인유형", loginType.typeName)
                                    jsonObject.put("가입유형", "일반")
                                    jsonObject.put("플랫폼", "App");
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                mixpanel()?.track("가입완료", jsonObject)
                            }
                            // A second, separate event records login completion with the login
                            // type name.
                            val jsonObject = JSONObject()
                            try {
                                jsonObject.put("페이지이름", getPageName())
                                jsonObject.put("가입로그인유형", loginType.name)
                                jsonObject.put("플랫폼", "App")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            mixpanel()?.track("로그인완료", jsonObject)

                            // Partner accounts go to PartnerMainActivity. Everyone else goes to
                            // the client main screen after AnalyticsTracker records sign-up
                            // completion. CLEAR_TASK together with NEW_TASK empties the current
                            // task, so back cannot return into this sign-up flow.
                            if (AppDependencies.setting.userType == "partner") {
                                val intent = Intent(this, PartnerMainActivity::class.java)
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                            } else {
                                AnalyticsTracker.onSignUpComplete(loginType.toEventLoginType())

                                val intent = NTClientMainActivity.createIntent(this)
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                            }
                        }
                        else -> {
                        }
                    }
                }, { error ->
                    showLoading(false)
                    // On failure the loading indicator is hidden and the throwable goes to
                    // handleError; signUpHandler stays set, so a later tap on next builds a new
                    // one.
                    error.run { handleError(error) }
                })
            subscriptions.add(subs)
        } else {
            val subs = signUpHandler!!.signUp(
                viewModel.dependency.nickname,
                binding.editNumber.text.toString(),
                regionCode,
                viewModel.dependency.isTestAccount,
                viewModel.dependency.marketingAgree
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ step ->
                    showLoading(false)
                    // In this branch the pre-report is sent for every emitted step before done is
                    // checked; the email branch sends it only on done.
                    viewModel.input.sendPreReport.onNext(Unit)
                    when (step) {
                        SignupStep.done -> {
                            AppDependencies.setting.let { setting ->
                                mixpanel()!!.identify(setting.userId)
                                val jsonObject = JSONObject()
                                try {
                                    jsonObject.put("페이지이름", getPageName())
                                    jsonObject.put("가입로그인유형", loginType.name)
                                    jsonObject.put("가입유형", "일반")
                                    jsonObject.put("플랫폼", "App");
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                mixpanel()?.track("가입완료", jsonObject)
                            }
                            val jsonObject = JSONObject()
                            try {
                                jsonObject.put("페이지이름", getPageName())
                                jsonObject.put("가입로그인유형", loginType.name)
                                jsonObject.put("플랫폼", "App")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            mixpanel()?.track("로그인완료", jsonObject)
                            // Same routing and task clearing as the email branch.
                            if (AppDependencies.setting.userType == "partner") {
                                val intent = Intent(this, PartnerMainActivity::class.java)
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                            } else {
                                AnalyticsTracker.onSignUpComplete(loginType.toEventLoginType())

                                val intent = NTClientMainActivity.createIntent(this)
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                            }

                        }
                        else -> {
                        }
                    }
                }, { error ->
                    showLoading(false)
                    error.run { handleError(error) }
                })
            subscriptions.add(subs)
        }
    }

    override fun onDestroy() {
        // viewModel may be unset if onCreate returned early, so the countdown bag is disposed only
        // after a successful lookup.
        if (viewModelInitialized) {
            viewModel.countDownDisposeBag.dispose()
        }
        // Cancels any pending sign-up request before the base class tears down.
        subscriptions.dispose()
        super.onDestroy()
    }

    override fun bindInputs() {
        val subs0 = binding.btnBack.throttleClicks()
            .subscribe {
                finish()
            }
        // Every subscription in this method is collected in disposeBag.
        disposeBag.add(subs0)
        
        // 전화번호 앞자리 목록에 따른 다이얼로그
        val subs = binding.textRegionCode.throttleClicks()
            .subscribe {
                showRegionCodeDialog()
            }
        disposeBag.add(subs)

        // 코드 입력 조건 검사
        val msNumber = binding.editNumber.textChangeEvents().subscribe {
            // Each text change sends the whole current field text to checkNumber, not just the
            // typed character.
            viewModel.input.checkNumber.onNext(it.text.toString())

            if (regionCode == "+82") {
                PhoneNumberFormattingTextWatcher()
            }
        }

        disposeBag.add(msNumber)

        val subs2 = binding.btnSendCode.throttleClicks()
            .subscribe {
                // Sends a code for the current number and restarts the timer with 300. The layout
                // then switches: the code field appears, the send button is removed and the guide
                // text changes. From then on only btnResendCode can request another code.
                viewModel.input.sendCode.onNext(binding.editNumber.text.toString())
                viewModel.input.setTimer.onNext(300)
                Toast.makeText(this, "인증번호가 발송되었어요.", Toast.LENGTH_SHORT).show()

                binding.layoutCode.visibility = View.VISIBLE
                binding.btnSendCode.visibility = View.GONE

                binding.textInputGuide2.text = "6자리 숫자로 입력해 주세요."
                binding.textInputGuide1.visibility = View.GONE


                binding.editCode.requestFocus()

                // The SNS warning is shown only for non-email login types.
                if (viewModel.dependency.loginType == LoginType.이메일) {
                    // do nothing
                }else {
                    binding.textSnsWarning.visibility = View.VISIBLE
                }

                // Logs a verification-attempt event that includes the number exactly as typed.
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("페이지이름", getPageName())
                    jsonObject.put("휴대폰번호", binding.editNumber.text.toString())
                    jsonObject.put("플랫폼", "App");
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                mixpanel()?.track("휴대폰인증시도", jsonObject)
            }
        disposeBag.add(subs2)

        val subs3 = binding.btnResendCode.throttleClicks()
            .subscribe {
                // Repeats the send and timer restart. It also resets the guide colour and
                // code-field tint that an earlier failed check may have turned orange.
                viewModel.input.sendCode.onNext(binding.editNumber.text.toString())
                viewModel.input.setTimer.onNext(300)
                Toast.makeText(this, "인증번호가 발송되었어요.", Toast.LENGTH_SHORT).show()

                binding.textInputGuide2.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.grayscale4_sub
                    )
                )
                binding.editCode.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.grayscale2_line)
            }
        disposeBag.add(subs3)

        // Enables the send button whenever the view model reports the number as sendable.
        disposeBag.add(viewModel.output.enableSend.subscribe {
            binding.btnSendCode.isEnabled = it
        })

        // drawTimer supplies the finished text for textTimer; it is switched to the main thread
        // before the view is touched.
        disposeBag.add(viewModel.output.drawTimer.observeOn(AndroidSchedulers.mainThread()).subscribe {
            binding.textTimer.text = it
        })

        val subs4 = binding.editCode.textChangeEvents()
            .subscribe {
                // Validation runs only on a complete code. Typing "12345" sends nothing, and the
                // sixth digit sends "123456".
                if (it.text.length == 6) {
                    viewModel.input.checkAuthCode.onNext(it.text.toString())
                }
            }
        disposeBag.add(subs4)

        disposeBag.add(viewModel.output.returnAuthCodeValid.observeOn(AndroidSchedulers.mainThread()).subscribe {
            // The message is shown first. On error it turns orange and a failure event is logged;
            // on success the colours reset and the message is cleared again.
            binding.textInputGuide2.text = it.message

            if (it.isError) {
                binding.textInputGuide2.setTextColor(ContextCompat.getColor(this, R.color.trost_info_orange))
                binding.editCode.backgroundTintList = ContextCompat.getColorStateList(this, R.color.trost_info_orange)

                val jsonObject = JSONObject()
                try {
                    jsonObject.put("페이지이름", getPageName())
                    jsonObject.put("휴대폰번호", binding.editNumber.text.toString())
                    jsonObject.put("플랫폼", "App");
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                mixpanel()?.track("휴대폰인증실패", jsonObject)
            }
            else {
                binding.textInputGuide2.setTextColor(ContextCompat.getColor(this, R.color.grayscale4_sub))
                binding.editCode.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grayscale2_line)
                binding.textInputGuide2.text = ""
            }
        })

        disposeBag.add(viewModel.output.authCodeSuccess.observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Success locks the step: resend and timer are hidden, the code field is disabled,
            // next is enabled and the keyboard is closed.
            binding.btnResendCode.visibility = View.GONE
            binding.btnNext.isEnabled = true
            binding.textTimer.visibility = View.GONE
            binding.editCode.isEnabled = false

            hideKeyboard()
        })

        val subs5 = binding.btnNext.throttleClicks()
            .subscribe {
                // Loading is shown before signUp, and both callbacks in signUp hide it again. The
                // completion event below is logged as soon as signUp is called, before its result
                // arrives.
                showLoading(true)
                signUp(viewModel.dependency.loginType)

                val jsonObject = JSONObject()
                try {
                    jsonObject.put("페이지이름", getPageName())
                    jsonObject.put("휴대폰번호", binding.editNumber.text.toString())
                    jsonObject.put("플랫폼", "App");
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                mixpanel()?.track("휴대폰인증완료", jsonObject)
            }
        disposeBag.add(subs5)
    }

    /**
     * Left empty; all output streams are subscribed inside bindInputs.
     */
    override fun bindOutputs() {
    }

    private fun showRegionCodeDialog() {
        // Opens the country picker. A RegionCodeListener holding both the dialog and this activity
        // applies the chosen code.
        val dialog = CountryPickerDialog()
        val listener = RegionCodeListener(dialog, this)

        dialog.show(supportFragmentManager, "regionCodeDialog")
        dialog.listener = listener
    }

    companion object {
        fun createIntent(
            from: Context,
            loginType: LoginType, nickname: String, email: String,
            password: String, gender: String, age: String,
            job: String, incomingChannel: String,
            isTestAccount: Boolean, marketingAgree: Boolean
        ): Intent {
            // Builds the view model from all sign-up data collected so far and registers it. Only
            // its hash code travels in the extra, which onCreate resolves back to the instance
            // through safeInitViewModel.
            val intent = Intent(from, NTPhoneAuthActivity::class.java)
            val vm = AuthCodeViewModel(
                AuthCodeViewModel.Dependency(
                    SignInteractor(SettingsRetrofitProvider(SignAPI::class.java)),
                    UserRemoteDataSource(SettingsRetrofitProvider(UserAPI::class.java)),
                    loginType, nickname, email, password, gender, age,
                    job, incomingChannel, isTestAccount, marketingAgree
                )
            )

            val hashCode = ViewModelRegistry.registerViewModel(vm)
            intent.putExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE, hashCode)
            return intent
        }
    }

}
