/*
 * Shows the intro login screen: a looping animation, social login buttons, an email login button,
 * and text links to the signup, terms and privacy pages. createIntent registers a fresh
 * ScreenPresenter and puts its key in the intent, and onCreate takes that presenter back out of
 * the registry. If no presenter can be obtained, onCreate shows a toast and finishes. Each social
 * button builds a LoginRepository and keeps it so activity results can be forwarded to it. The
 * login result, observed on the main thread, sends the user to the partner or client main screen
 * with a cleared task, or to the agreement step.
 */
package com.peldator.trost2.newtrost.scene.intro.view

import analytics.AnalyticsTracker
import app.databinding2.IntroLoginBinding
import app.di.AppDependencies
import app.extension.RxView
import app.extension.toToast
import app.navigation.ViewModelRegistry
import app.navigation.ViewModelReviver
import app.presenter.ScreenPresenter
import app.res2.StringRes2
import sign.SignV2Interactor
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.domain.intro.login.LoginActivity
import com.peldator.trost2.domain.partner.PartnerMainActivity
import com.peldator.trost2.domain.support.SupportWebActivity
import com.peldator.trost2.newtrost.client.rest.api.SignV2API
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity
import com.peldator.trost2.newtrost.scene.register_nickname.AgreementInSignupActivity
import com.peldator.trost2.newtrost.scene.signup.view.NTSignUpActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import login.LoginRepository
import login.SignupStep
import login.LoginType as SnsLoginType
import network.api.SettingsRetrofitProvider
import org.json.JSONException
import org.json.JSONObject

class NTIntroLoginActivity : IntroLoginInjectingActivity<ScreenPresenter>() {

    /**
     * This is assigned in onCreate before the setup methods read it, so they must not run any
     * earlier.
     */
    private lateinit var binding: IntroLoginBinding
    /**
     * Only the repository from the most recent login attempt is kept; each call to startSnsLogin
     * replaces it.
     */
    private var snsLoginManager: LoginRepository? = null
    /**
     * This holds the login subscriptions, and onDestroy clears them, so a login still running is
     * cancelled when the screen goes away.
     */
    private val disposables = CompositeDisposable()

    companion object {

        @JvmStatic
        fun createIntent(from: Context): Intent = Intent(
            from,
            NTIntroLoginActivity::class.java,
        ).also { intent ->
            val viewModel = ScreenPresenter(ScreenPresenter.ScreenDependency())
            // The registry returns a key that is stored as the extra. onCreate looks the presenter
            // up under that key and removes the entry, so each intent hands its presenter over
            // once.
            ViewModelRegistry.registerViewModel(viewModel).run {
                intent.putExtra(EXTRA_VIEWMODEL_HASHCODE, this)
            }
        }
    }


    /**
     * Makes two phrases of the agreement notice tappable. Each one logs a screen view and then
     * opens SupportWebActivity on a server page, flagged as not needing a token.
     */
    private fun setupTermsLinks() {
        val termsClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = getString(StringResourceIds.word_signup_term_service)
                val props = JSONObject()
                props.apply {
                    // put can throw JSONException. If it does, the track call after it is skipped
                    // as well, but the page still opens.
                    try {
                        put("페이지이름", "서비스이용약관")
                        put("플랫폼", "App")
                        TrostApplication.getTrostApplicationContext().mixpanel.track(
                            "ScreenView",
                            props
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                val intent = Intent(this@NTIntroLoginActivity, SupportWebActivity::class.java)
                // The page address is the configured server URL followed by a fixed path.
                intent.putExtra("URL", AppDependencies.setting.serverUrl + "/mobile/terms/service/")
                intent.putExtra("notNeedToken", true)
                intent.putExtra("title", title)
                this@NTIntroLoginActivity.startActivity(intent)
            }

            // Draws the link in the grayscale color and underlined, in place of the default link
            // style.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@NTIntroLoginActivity,
                    ColorResources.grayscale4_sub
                )
                ds.isUnderlineText = true
            }
        }

        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = getString(StringResourceIds.word_signup_term_privacy)
                // The privacy page uses the same server URL with a different fixed path.
                val link = AppDependencies.setting.serverUrl + "/mobile/terms/customer/"
                val props = JSONObject()
                props.apply {
                    try {
                        put("페이지이름", "개인정보처리방침")
                        put("플랫폼", "App")
                        TrostApplication.getTrostApplicationContext().mixpanel.track(
                            "ScreenView",
                            props
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                val intent = Intent(this@NTIntroLoginActivity, SupportWebActivity::class.java)
                intent.putExtra("URL", link)
                intent.putExtra("notNeedToken", true)
                intent.putExtra("title", title)
                this@NTIntroLoginActivity.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@NTIntroLoginActivity,
                    ColorResources.grayscale4_sub
                )
                ds.isUnderlineText = true
            }
        }

        val text = "회원가입을 하시면 이용약관 및\n개인정보 처리방침에 동의로 간주합니다."
        val spanText = SpannableString(text)

        // 이용약관 링크 설정
        val 이용약관Index = text.indexOf("이용약관")
        // "이용약관" starts at index 10 and is 4 characters long, so the span covers indices 10 to 14.
        spanText.setSpan(termsClickableSpan, 이용약관Index, 이용약관Index + 4, 0)

        // 개인정보 처리방침 링크 설정
        val 개인정보Index = text.indexOf("개인정보 처리방침")
        // "개인정보 처리방침" is 9 characters (4, a space, 4). It starts at index 17, just after the
        // newline, so the span covers indices 17 to 26.
        spanText.setSpan(privacyClickableSpan, 개인정보Index, 개인정보Index + 9, 0)

        binding.termTitle.apply {
            setText(spanText)
            // Without LinkMovementMethod, taps on the text would never reach the spans' onClick.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setupLottieAnimation() {
        val lottie: LottieAnimationView = binding.lottie
        lottie.apply {
            // Plays the intro.json asset at 1.5 times normal speed and loops it without end.
            setAnimation("intro.json")
            scaleType = ImageView.ScaleType.FIT_CENTER
            speed = 1.5F
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    /**
     * Runs one social login of the given type. The repository is stored before snsLogin is called,
     * so activity results that arrive during the flow can be forwarded to it.
     */
    private fun startSnsLogin(loginType: SnsLoginType) {
        LoginRepository(
            this,
            loginType,
            SignV2Interactor(
                SettingsRetrofitProvider(SignV2API::class.java)
            ),
            AppDependencies.setting
        ).also {
            snsLoginManager = it
        }.snsLogin().observeOn(AndroidSchedulers.mainThread()).subscribe(
            { result ->

                when (result) {
                    // Login finished for an existing account: log the event, then route by the
                    // stored account status.
                    SignupStep.done -> {

                        val props = JSONObject()
                        props.apply {
                            try {
                                // The toolbar title doubles as the page name in this event.
                                put("페이지이름", getToolbarTitle())
                                put("가입로그인유형", loginType.name)
                                put("플랫폼", "App")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        // Unlike the terms links, track runs here even if a put failed, and it
                        // sends whatever properties were added.
                        mixpanel()?.track("로그인완료", props)
                        // Only the exact status "partner" leads to the partner screen; every other
                        // status, including null, goes to the client main screen.
                        if (AppDependencies.setting.status == "partner") {
                            val intent = Intent(
                                this,
                                PartnerMainActivity::class.java
                            ).let {
                                // Clearing the task means pressing back from the main screen does
                                // not return to this login screen.
                                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                                it
                            }
                            startActivity(intent)
                        } else {
                            // Only client logins are reported to AnalyticsTracker.
                            AnalyticsTracker.onLoginComplete(loginType.toEventLoginType())
                            val intent = NTClientMainActivity.createIntent(this).let {
                                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                                it

                            }
                            startActivity(intent)
                        }
                    }

                    // The account still needs onboarding, so the agreement step opens with the
                    // same login type.
                    SignupStep.온보딩필요 -> {
                        AgreementInSignupActivity.start(this, loginType)
                    }

                    SignupStep.회원가입처리완료 -> {
                        // This step is treated as impossible on this screen. An exception thrown
                        // in the success consumer makes RxJava dispose the subscription and hand
                        // the exception to the error consumer below.
                        throw IllegalStateException("회원가입이 되지 않았으나 회원가입처리완료 이벤트 발생!")
                    }
                }
            },
            {
                // Failures of the login flow itself and the exception thrown above both end up
                // here.
                this.handleError(it)
            }
        ).also {
            disposables.add(it)
        }
    }

    /**
     * In "아직 회원이 아니라면? 회원가입 하러 가기", "회원가입" starts at index 13, so the link covers indices 13 to 17
     * and opens the signup screen.
     */
    private fun setupSignupLink() {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(NTSignUpActivity.createIntent(this@NTIntroLoginActivity))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@NTIntroLoginActivity,
                    ColorResources.grayscale4_sub
                )
                ds.isUnderlineText = true
            }
        }

        val text = "아직 회원이 아니라면? 회원가입 하러 가기"
        val spannableString = SpannableString(text)

        // "회원가입" 부분만 링크로 설정
        val startIndex = text.indexOf("회원가입")
        val endIndex = startIndex + 4 // "회원가입"의 길이
        spannableString.setSpan(clickableSpan, startIndex, endIndex, 0)

        // TextView 설정
        binding.btSignup.apply {
            setText(spannableString)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun getToolbarTitle(): String {
        return "로그인"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Social login flows report back through activity results. Only the repository from the
        // latest attempt receives them, and nothing is forwarded if no login has started yet.
        snsLoginManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // This stops any pending login subscription before the activity is torn down.
        disposables.clear()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<IntroLoginBinding>(
            this,
            LayoutResourceIds.activity_intro_login
        )
        // Take the view model registered for this screen; if that fails, register a fresh one
        val viewModel = intent.getStringExtra(EXTRA_VIEWMODEL_HASHCODE)?.let { hashCode ->
            kotlin.runCatching {
                // The registry entry is removed once it is read. A later onCreate with the same
                // intent will not find it and falls through to the reviver branch.
                if (ViewModelRegistry.viewModelMap.containsKey(hashCode)) {
                    (ViewModelRegistry.viewModelMap.get(hashCode) as ScreenPresenter).also {
                        ViewModelRegistry.viewModelMap.remove(hashCode)
                    }
                } else {
                    (this@NTIntroLoginActivity as? ViewModelReviver)?.let {
                        // If this activity is not a ViewModelReviver, the result is null, which
                        // leads to the toast-and-finish path below.
                        it.reviveViewModel() as ScreenPresenter
                    }
                }
            }.getOrElse {
                // This runs only when something above threw, for example a failed cast. It
                // registers a new presenter and immediately takes it back out under the returned
                // key.
                ViewModelRegistry.registerViewModel(
                    ScreenPresenter(ScreenPresenter.ScreenDependency())
                ).let { key ->
                    if (ViewModelRegistry.viewModelMap.containsKey(key)) {
                        (ViewModelRegistry.viewModelMap.get(key) as ScreenPresenter).also {
                            ViewModelRegistry.viewModelMap.remove(
                                key
                            )
                        }
                    } else {
                        (this@NTIntroLoginActivity as? ViewModelReviver)?.let {
                            it.reviveViewModel() as ScreenPresenter
                        }
                    }
                }
            }
        }
        // viewModel is also null when the intent has no key extra, because the whole let block is
        // skipped.
        if (viewModel != null) {
            this.viewModel = viewModel
            // These setup calls need both the binding and the view model, so they run only after
            // both are set.
            setupLottieAnimation()
            setupSignupLink()
            setupTermsLinks()
            return
        }
        getString(StringRes2.common_intent_data_missing_message).toToast(this)
        finish()
    }

    /**
     * Every button is wired through RxView.throttleClicks, and each subscription goes into
     * disposeBag. The four social buttons differ only in the login type they pass.
     */
    override fun bindInputs() {
        RxView
            .throttleClicks(binding.btnStartWithKakao)
            .subscribe {
                startSnsLogin(SnsLoginType.카카오)
            }
            .also {
                disposeBag.add(it)
            }

        RxView
            .throttleClicks(binding.btnStartWithNaver)
            .subscribe {
                startSnsLogin(SnsLoginType.네이버)
            }
            .also {
                disposeBag.add(it)
            }

        RxView
            .throttleClicks(binding.btnStartWithFacebook)
            .subscribe {
                startSnsLogin(SnsLoginType.페이스북)
            }
            .also {
                disposeBag.add(it)
            }

        RxView
            .throttleClicks(binding.btnStartWithApple)
            .subscribe {
                startSnsLogin(SnsLoginType.애플)
            }
            .also {
                disposeBag.add(it)
            }

        RxView
            .throttleClicks(binding.btnSignupWithEmail)
            .subscribe {
                // The email button opens LoginActivity instead of starting a social login.
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
            }
            .also {
                disposeBag.add(it)
            }
    }

    override fun bindOutputs() {

    }
}
