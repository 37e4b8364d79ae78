/*
 * Runs the sign-up entry screen: the user picks an SNS provider or email sign-up, and an SNS login
 * result routes them to agreements, a partner main screen or a client main screen. createIntent
 * registers a view model under a key that it puts in the intent extra, and onCreate takes the view
 * model back out of the registry and removes it, so each key can be claimed once. onCreate also
 * builds the clickable terms and privacy links and the styled login prompt, while bindInputs wires
 * every button through throttled click streams. startSnsLogin keeps the latest SnsLoginHelper in a
 * field because onActivityResult must forward provider results to it, and a five-tap gesture on
 * the title sets marketingAgree for email sign-up.
 */
package com.peldator.trost2.newtrost.scene.onboarding.view

import Ua.b_2
import Va.c_2
import com.jakewharton.rxbinding4.view.clicks
import app.extension.throttleClicks
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import app.navigation.ViewModelRegistry
import analytics.AnalyticsTracker
import repository.ApiClientWrapper
import network.ApiFactory
import login.LoginType as SignupType
import snslogin.SnsLoginHelper
import snslogin.SnsLoginResult
import signapi.SignApiHolder
import databinding.ActivityOnBoardingLoginBinding
import viewmodel.NTOnBoardingLoginViewModel
import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.domain.intro.login.LoginActivity
import com.peldator.trost2.domain.partner.PartnerMainActivity
import com.peldator.trost2.domain.support.SupportWebActivity
import com.peldator.trost2.newtrost.client.rest.api.SignV2API
import com.peldator.trost2.newtrost.client.rest.api.UserAPI
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity
import com.peldator.trost2.newtrost.scene.register_nickname.AgreementInSignupActivity
import com.peldator.trost2.newtrost.scene.signup.view.NTEmailSignUpActivity
import com.dordavel.rx.subjects.PublishSubject
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * The view model is not constructed here; onCreate receives it through ViewModelRegistry and
 * assigns it before any input is handled.
 */
class NTOnBoardingLoginActivity : SeekbarItem<NTOnBoardingLoginViewModel>() {

    private lateinit var binding: ActivityOnBoardingLoginBinding

    /**
     * Every provider button funnels into startSnsLogin, so the SignupType passed is the only
     * difference between them. This reads binding, so onCreate must already have inflated the
     * layout, or the lateinit access throws.
     */
    override fun bindInputs() {
        disposeBag.add(binding.btnStartWithKakao.throttleClicks()
                .subscribe {
                    startSnsLogin(SignupType.카카오)
                })

        disposeBag.add(binding.btnStartWithNaver.throttleClicks()
                .subscribe {
                    startSnsLogin(SignupType.네이버)
                })

        disposeBag.add(binding.btnStartWithFacebook.throttleClicks()
                .subscribe {
                    startSnsLogin(SignupType.페이스북)
                })

        disposeBag.add(binding.btnStartWithApple.throttleClicks()
                .subscribe {
                    startSnsLogin(SignupType.애플)
                })


        // The large container button starts the same login type as btnStartWithKakao.
        disposeBag.add(binding.containerBtnsBig.throttleClicks()
                .subscribe {
                    startSnsLogin(SignupType.카카오)
                })

        disposeBag.add(binding.btnStartAnother.throttleClicks()
                .subscribe {
                    // Swaps the single large button for the full provider row and fades the
                    // background image to 30% opacity over 500 ms.
                    binding.btnLayoutBig.visibility = View.GONE
                    binding.containerBtns.visibility = View.VISIBLE
                    binding.imgBg.animate().alpha(0.3f).setDuration(500)
                })

        disposeBag.add(binding.textEmailLogin.throttleClicks()
                .subscribe {
                    val intent = Intent(this@NTOnBoardingLoginActivity, LoginActivity::class.java)
                    startActivity(intent)
                })


        disposeBag.add(binding.btnBack.throttleClicks()
                .subscribe {
                    finish()
                })

        disposeBag.add(binding.btnSignupWithEmail.throttleClicks()
                .subscribe {
                    // Passes on the answers held in the view model's dependency, and hands over
                    // both the local gesture flag marketingAgree and the dependency's own
                    // marketingAgree as separate arguments.
                    val intent = Intent(NTEmailSignUpActivity.createIntent(this@NTOnBoardingLoginActivity,
                            viewModel.dependency.nickname,
                            viewModel.dependency.gender,
                            viewModel.dependency.age,
                            viewModel.dependency.job,
                            viewModel.dependency.incomingChannel,
                            marketingAgree,
                            viewModel.dependency.marketingAgree))
                    startActivity(intent)
                })


        // Five taps on the title before the counter resets switch the flag on once
        disposeBag.add(binding.textTitle2.clicks()
                .filter { !marketingAgree }
                .subscribe {
                    // Each counted tap also pings tapSignal. Once the flag is true, the filter
                    // above drops further taps, so the toast appears only once.
                    clickCount++
                    tapSignal.onNext(Unit)

                    if (clickCount >= 5) {
                        marketingAgree = true
                        android.widget.Toast.makeText(this, "띵동! 반가워!", Toast.LENGTH_SHORT).show()
                    }
                })

        // Resets the counter 2 seconds after the most recent tap. For example, four taps followed
        // by a 3-second pause bring clickCount back to 0, so each of the five taps must come
        // within 2 seconds of the one before.
        tapSignal
                .debounce(2, TimeUnit.SECONDS)
                .observeOn(b_2.mainThread())
                .subscribe {
                    clickCount = 0
                }
    }

    private val tapSignal = PublishSubject.create<Unit>()

    private var clickCount = 0

    /**
     * Starts false on every new instance and only the title gesture sets it; it is read when the
     * email sign-up intent is built.
     */
    private var marketingAgree = false

    override fun bindOutputs() {
    }

    /**
     * Holds the helper from the most recent startSnsLogin call and stays null until a provider
     * button is pressed.
     */
    private var snsLoginHelper: SnsLoginHelper? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Provider login screens report back through activity results, so those results go to the
        // current helper; before any login has started, the ?. call skips forwarding.
        snsLoginHelper?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Creates a fresh helper for the chosen provider, replacing any earlier one, and subscribes to
     * its result. Stream errors go to handleError. The subscription is collected in
     * loginDisposeBag, which onDestroy clears.
     */
    private fun startSnsLogin(signupType: SignupType) {
        snsLoginHelper = SnsLoginHelper(this, signupType,
                SignApiHolder(ApiFactory(SignV2API::class.java)),
                AnalyticsTracker.setting
        )
        loginDisposeBag.add(snsLoginHelper!!.snsLogin()
                .observeOn(b_2.mainThread())
                .subscribe({

                    when (it) {
                        // Provider login worked but sign-up still needs agreements, so the signup
                        // type is handed to AgreementInSignupActivity.
                        SnsLoginResult.온보딩필요 -> {
                            AgreementInSignupActivity.start(this, signupType)
                        }
                        SnsLoginResult.회원가입처리완료 -> {
                            // New account: the view model's pre-report input fires, the analytics
                            // identity is set to the stored user id, and a sign-up event and a
                            // login event are both tracked before routing.
                            viewModel.input.sendPreReport.onNext(Unit)
                            val setting = AnalyticsTracker.setting
                            getMixpanel()!!.identify(setting.userId)

                            val signupProperties = JSONObject()
                            try {
                                signupProperties.put("페이지이름", getPageName())
                                // The enum constant's name is recorded as the login type, so
                                // renaming a SignupType constant changes the reported value.
                                signupProperties.put("가입로그인유형", signupType.name)
                                signupProperties.put("가입유형", "일반")
                                signupProperties.put("플랫폼", "App")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            getMixpanel()?.track("가입완료", signupProperties)

                            val loginProperties = JSONObject()
                            try {
                                loginProperties.put("페이지이름", getPageName())
                                loginProperties.put("가입로그인유형", signupType.name)
                                loginProperties.put("플랫폼", "App")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            getMixpanel()?.track("로그인완료", loginProperties)

                            // Only a stored status equal to "partner" goes to PartnerMainActivity,
                            // and every other status goes to the client main screen. The flags
                            // clear the task, so Back cannot return to onboarding.
                            if (AnalyticsTracker.setting.status == "partner") {
                                val intent = Intent(this, PartnerMainActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                startActivity(intent)
                            } else {
                                val intent = NTClientMainActivity.createIntent(this)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                startActivity(intent)
                            }
                        }
                        // Existing account: the same routing as in the branch above, without the
                        // sign-up analytics.
                        SnsLoginResult.done -> {
                            if (AnalyticsTracker.setting.status == "partner") {
                                val intent = Intent(this, PartnerMainActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                startActivity(intent)
                            } else {
                                val intent = NTClientMainActivity.createIntent(this)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                startActivity(intent)
                            }
                        }
                    }
                }, { t ->

                    handleError(t)
                }))
    }

    /**
     * Collects the login subscriptions added in startSnsLogin; onDestroy clears it.
     */
    private val loginDisposeBag = c_2()

    companion object {
        // Builds the view model with a UserAPI client and the caller's answers, stores it in
        // ViewModelRegistry, and puts the returned key in the extra that onCreate looks up.
        fun createIntent(from: Context, nickname: String,
                         gender: String,
                         age: String,
                         job: String,
                         incomingChannel: String,
                         marketingAgree: Boolean): Intent {
            val intent = Intent(from, NTOnBoardingLoginActivity::class.java)
            val client = ApiFactory(UserAPI::class.java)
            val clientWrapper = ApiClientWrapper(client)

            val dependency = NTOnBoardingLoginViewModel.Dependency(clientWrapper, nickname, gender, age, job, incomingChannel, marketingAgree)

            intent.putExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE, ViewModelRegistry.registerViewModel(NTOnBoardingLoginViewModel(dependency)))
            return intent
        }
    }

    /**
     * Sent as the page-name property of the sign-up and login events.
     */
    override fun getPageName(): String {
        return "회원가입"
    }

    override fun onDestroy() {
        // Login subscriptions are cleared before the base class teardown runs.
        loginDisposeBag.clear()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding_login)

        // The extra is required: a missing one fails the !! with a NullPointerException, and a key
        // absent from the registry throws IllegalStateException.
        val hashCode = intent.getStringExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE)!!
        val viewModel = if (ViewModelRegistry.viewModelMap.containsKey(hashCode)) {
            ViewModelRegistry.viewModelMap[hashCode] as NTOnBoardingLoginViewModel
        } else {
            throw IllegalStateException("뷰모델을 찾을 수 없습니다. ${NTOnBoardingLoginViewModel::class.java.name}")
        }
        // The entry is removed once claimed, so a second onCreate with the same intent finds
        // nothing and throws.
        ViewModelRegistry.viewModelMap.remove(hashCode)
        this.viewModel = viewModel

        binding.textTitle2.text = "가입하고 확인해봐🙌"

        // Span ranges come from indexOf on this fixed text: the first phrase covers [10, 14), and
        // the second covers [17, 26) because the newline counts as one character. If either phrase
        // is edited out of the text, indexOf returns -1 and setSpan rejects the range.
        val spannableString = SpannableString("회원가입을 하시면 이용약관 및\n" +
                "개인정보 처리방침에 동의로 간주합니다.")

        // Both spans draw underlined grayscale4_sub text. A click logs a ScreenView event and
        // opens SupportWebActivity with notNeedToken set. The two spans differ only in title, page
        // name and URL path.
        val termOfUseSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@NTOnBoardingLoginActivity, R.color.grayscale4_sub)
                ds.isUnderlineText = true


            }

            override fun onClick(widget: View) {
                val title = this@NTOnBoardingLoginActivity.getString(R.string.word_signup_term_service)
                // The URL is built from the stored serverUrl at click time, not when the span is
                // created.
                val url = "${AnalyticsTracker.setting.serverUrl}/mobile/terms/service/"
                val properties = JSONObject()
                try {
                    properties.put("페이지이름", "서비스이용약관")
                    properties.put("플랫폼", "App")
                    TrostApplication.getTrostApplicationContext().getMixpanel().track("ScreenView", properties)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                val intent = Intent(this@NTOnBoardingLoginActivity, SupportWebActivity::class.java)
                intent.putExtra("URL", url)
                intent.putExtra("notNeedToken", true)
                intent.putExtra("title", title)
                this@NTOnBoardingLoginActivity.startActivity(intent)
            }
        }

        val privacySpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@NTOnBoardingLoginActivity, R.color.grayscale4_sub)
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {
                val title = this@NTOnBoardingLoginActivity.getString(R.string.word_signup_term_privacy)
                val url = "${AnalyticsTracker.setting.serverUrl}/mobile/terms/customer/"
                val properties = JSONObject()
                try {
                    properties.put("페이지이름", "개인정보처리방침")
                    properties.put("플랫폼", "App")
                    TrostApplication.getTrostApplicationContext().getMixpanel().track("ScreenView", properties)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                val intent = Intent(this@NTOnBoardingLoginActivity, SupportWebActivity::class.java)
                intent.putExtra("URL", url)
                intent.putExtra("notNeedToken", true)
                intent.putExtra("title", title)
                this@NTOnBoardingLoginActivity.startActivity(intent)
            }
        }

        spannableString.setSpan(
                termOfUseSpan,
                spannableString.indexOf("이용약관"),
                spannableString.indexOf("이용약관") + "이용약관".length,
                0)

        spannableString.setSpan(
                privacySpan,
                spannableString.indexOf("개인정보 처리방침"),
                spannableString.indexOf("개인정보 처리방침") + "개인정보 처리방침".length,
                0)

        binding.textGuide.text = spannableString
        // Without LinkMovementMethod the ClickableSpans would still draw but would not receive
        // taps.
        binding.textGuide.movementMethod = LinkMovementMethod.getInstance()

        // ORs in the underline bit so that the button's existing paint flags are kept.
        binding.btnSignupWithEmail.paintFlags = binding.btnSignupWithEmail.paintFlags or Paint.UNDERLINE_TEXT_FLAG


        // Underline and bold both cover "로그인하기" at [11, 16). Taps are handled by textEmailLogin's
        // click stream in bindInputs, not by a span.
        val spannableString2 = SpannableString("이미 가입하셨나요? 로그인하기")

        spannableString2.setSpan(
                UnderlineSpan(),
                spannableString2.indexOf("로그인하기"),
                spannableString2.indexOf("로그인하기") + "로그인하기".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString2.setSpan(
                StyleSpan(Typeface.BOLD),
                spannableString2.indexOf("로그인하기"),
                spannableString2.indexOf("로그인하기") + "로그인하기".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.textEmailLogin.text = spannableString2
    }
}
