/*
 * Shows the sign-up screen, where the user picks a social login or email sign-up and can open the
 * terms and privacy pages from a linked sentence. createIntent builds a SignInPresenter, registers
 * it in ViewModelRegistry and passes the returned key as an extra, which onCreate hands to
 * safeInitViewModel before wiring any views. Each login button calls startSnsLogin, which creates
 * a new LoginRepository, keeps it in snsLoginManager so onActivityResult can forward results to
 * it, and subscribes to its snsLogin stream. The SignupStep that stream emits decides whether the
 * user goes to AgreementInSignupActivity or to a main screen, which replaces the whole task.
 */
package com.peldator.trost2.newtrost.scene.signup.view

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.domain.partner.PartnerMainActivity
import com.peldator.trost2.domain.support.SupportWebActivity
import com.peldator.trost2.newtrost.client.rest.api.SignAPI
import com.peldator.trost2.newtrost.client.rest.api.SignV2API
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity
import com.peldator.trost2.newtrost.scene.register_nickname.AgreementInSignupActivity
import com.mixpanel.android.mpmetrics.MixpanelAPI
import app.databinding2.SignUpActivityBinding
import app.di.AppDependencies
import app.extension.onDebounceClick
import app.extension.throttleClicks
import sign.SignInteractor
import sign.SignV2Interactor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import login.LoginRepository
import login.SignupStep
import login.LoginType as SnsLoginType
import app.navigation.ViewModelRegistry
import network.api.SettingsRetrofitProvider
import org.json.JSONException
import org.json.JSONObject
import app.signup.SignInPresenter
import app.ui.sheet.ViewModelActivity
import network.api.api

internal class NTSignUpActivity : SignUpActivityBase<SignInPresenter>() {

    /**
     * Null until onCreate inflates the layout; every view access goes through getBinding.
     */
    private var binding: SignUpActivityBinding? = null

    /**
     * Throws NullPointerException if called before onCreate assigns binding, so bindInputs and
     * setupViews must only run after inflation.
     */
    private fun getBinding(): SignUpActivityBinding {
        return binding!!
    }

    companion object {
        fun createIntent(from: Context): Intent {
            val intent = Intent(from, NTSignUpActivity::class.java)

            // Built here rather than in the activity, because the presenter travels only as a
            // registry key in the intent extra, which onCreate reads back through
            // EXTRA_VIEWMODEL_HASHCODE.
            val presenter = SignInPresenter(
                SignInPresenter.SignInDependency(
                    signInteractor = SignInteractor(
                        SettingsRetrofitProvider<SignAPI>(SignAPI::class.java)
                    )
                )
            )

            intent.putExtra(
                ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE,
                ViewModelRegistry.registerViewModel(presenter)
            )

            return intent
        }
    }

    /**
     * Holds only the repository from the most recent startSnsLogin call; it stays null until a
     * login is started.
     */
    private var snsLoginManager: LoginRepository? = null
    /**
     * Holds the login subscriptions made in startSnsLogin and is cleared in onDestroy; the button
     * streams in bindInputs go to disposeBag instead.
     */
    private val disposables = CompositeDisposable()

    override fun bindInputs() {
        // 카카오로 시작 버튼 클릭 시
        disposeBag.add(
            getBinding().btnStartWithKakao
                .throttleClicks()
                .subscribe {
                    // Every social button goes through startSnsLogin with its own SnsLoginType;
                    // throttleClicks stands between the tap and the call.
                    startSnsLogin(SnsLoginType.카카오)
                }
        )

        // 네이버
        disposeBag.add(
            getBinding().btnStartWithNaver
                .throttleClicks()
                .subscribe {
                    startSnsLogin(SnsLoginType.네이버)
                }
        )

        // 페이스북
        disposeBag.add(
            getBinding().btnStartWithFacebook
                .throttleClicks()
                .subscribe {
                    startSnsLogin(SnsLoginType.페이스북)
                }
        )

        // 애플
        disposeBag.add(
            getBinding().btnStartWithApple
                .throttleClicks()
                .subscribe {
                    startSnsLogin(SnsLoginType.애플)
                }
        )

        // 이메일
        disposeBag.add(
            getBinding().btnSignupWithEmail
                .throttleClicks()
                .subscribe {
                    // 이메일 회원가입 → AgreementInSignupActivity 로 이동
                    AgreementInSignupActivity.start(this@NTSignUpActivity, SnsLoginType.이메일)
                }
        )
    }

    /**
     * No presenter output is observed on this screen; navigation is driven by the snsLogin stream
     * in startSnsLogin.
     */
    override fun bindOutputs() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the current login repository so its login flow can continue; when
        // no login has been started yet, the safe call does nothing.
        snsLoginManager?.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupViews() {
        val binding = getBinding()
        binding.textTitle2.text = "가입하고 확인해봐🙌"

        // Span for the privacy-policy phrase: it logs a ScreenView event, then opens
        // SupportWebActivity on the customer terms path under serverUrl.
        val btnAgrrementPrivacy = object : ClickableSpan() {
            override fun onClick(view: View) {
                val title =
                    getString(StringResourceIds.word_signup_term_privacy)
                val url =
                    AppDependencies.setting.serverUrl + "/mobile/terms/customer/"
                var jsonObject = JSONObject()
                try {
                    jsonObject.put("페이지이름", "개인정보처리방침")
                    jsonObject.put("플랫폼", "App")
                    val mixpanel: MixpanelAPI = TrostApplication.getTrostApplicationContext()
                        .getMixpanel()
                    // The event is tracked inside the try block, so a JSONException from put skips
                    // tracking, but the web page still opens below.
                    mixpanel.track("ScreenView", jsonObject)
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
                val intent = Intent(this@NTSignUpActivity, SupportWebActivity::class.java)
                intent.putExtra("URL", url)
                // Passes notNeedToken as true, together with the URL and title extras, to
                // SupportWebActivity.
                intent.putExtra("notNeedToken", true)
                intent.putExtra("title", title)
                startActivity(intent)
            }

            // Draws the linked phrase grey and underlined so it stands out from the rest of the
            // sentence.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@NTSignUpActivity, ColorResources.grayscale4_sub)
                ds.isUnderlineText = true
            }
        }

        // Same pattern as the privacy span, but it logs a different page name and opens the
        // service terms path.
        val btnAgrrementService = object : ClickableSpan() {
            override fun onClick(view: View) {
                val title = getString(StringResourceIds.word_signup_term_service)
                var jsonObject = JSONObject()
                try {
                    jsonObject.put("페이지이름", "서비스이용약관")
                    jsonObject.put("플랫폼", "App")
                    val mixpanel: MixpanelAPI = TrostApplication.getTrostApplicationContext()
                        .getMixpanel()
                    mixpanel.track("ScreenView", jsonObject)
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
                val url = AppDependencies.setting.serverUrl + "/mobile/terms/service/"
                val intent = Intent(this@NTSignUpActivity, SupportWebActivity::class.java)
                intent.putExtra("URL", url)
                intent.putExtra("notNeedToken", true)
                intent.putExtra("title", title)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@NTSignUpActivity, ColorResources.grayscale4_sub)
                ds.isUnderlineText = true
            }
        }

        // The span ranges are found with indexOf, so both phrases must stay in this text exactly
        // as written; otherwise indexOf returns -1 and setSpan throws. For example, "이용약관" spans
        // from its first index to that index plus 4.
        val text = SpannableString("회원가입을 하시면 이용약관 및\n개인정보 처리방침에 동의로 간주합니다.")
        text.setSpan(
            btnAgrrementService,
            text.indexOf("이용약관"),
            text.indexOf("이용약관") + "이용약관".length,
            0
        )
        text.setSpan(
            btnAgrrementPrivacy,
            text.indexOf("개인정보 처리방침"),
            text.indexOf("개인정보 처리방침") + "개인정보 처리방침".length,
            0
        )
        binding.termTitle.apply {
            setText(text)
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans,
            // and the links would not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // 버튼들 클릭 리스너
        binding.btnKakao.onDebounceClick {
            startSnsLogin(SnsLoginType.카카오)
        }
        // One-way reveal: it shows containerBtns and hides both btnAnother and btnKakao; nothing
        // shown here switches them back.
        binding.btnAnother.onDebounceClick {
            binding.containerBtns.visibility = View.VISIBLE
            binding.btnAnother.visibility = View.GONE
            binding.btnKakao.visibility = View.GONE
        }
        binding.btnBack.setOnClickListener { finish() }
    }

    @SuppressLint("CheckResult")
    private fun startSnsLogin(type: SnsLoginType) {
        // A fresh repository is made for each attempt and replaces the previous one, so only the
        // latest attempt receives onActivityResult.
        snsLoginManager = LoginRepository(
            context = this,
            loginType = type,
            signInteractor = SignV2Interactor(SettingsRetrofitProvider(SignV2API::class.java)),
            setting = AppDependencies.setting
        )

        // Results are moved to the main thread because each branch starts an activity.
        val disposable = snsLoginManager!!.snsLogin()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    // SignupStep.온보딩필요 sends the user to the agreement screen with the same login
                    // type used for this attempt.
                    SignupStep.온보딩필요 -> AgreementInSignupActivity.start(this@NTSignUpActivity, type)
                    SignupStep.done -> {
                        val jsonObject = JSONObject()
                        try {
                            jsonObject.put("페이지이름", getPageName())
                            jsonObject.put("가입로그인유형", type.name)
                            jsonObject.put("플랫폼", "App")
                        } catch (ex: JSONException) {
                            ex.printStackTrace()
                        }
                        // The event is sent even if a put failed, in which case it carries only
                        // the properties added before the exception.
                        mixpanelApi()?.track("로그인완료", jsonObject)
                        // 파트너형 서비스일 경우
                        if (AppDependencies.setting.status == "partner") {
                            val intent = Intent(this@NTSignUpActivity, PartnerMainActivity::class.java)
                            // NEW_TASK combined with CLEAR_TASK empties the back stack, so
                            // pressing back on the main screen does not return to sign-up.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        } else {
                            // AnalyticsTracker only records the login in the client branch; the
                            // partner branch sends only the Mixpanel event above.
                            AnalyticsTracker.onLoginComplete(type.toEventLoginType())
                            val intent =
                                NTClientMainActivity.createIntent(this@NTSignUpActivity)

                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        }
                    }
                    // error throws IllegalStateException with this message, because this step is
                    // not expected on the sign-up screen.
                    SignupStep.회원가입처리완료 -> error("회원가입이 되지 않았으나 회원가입처리완료 이벤트 발생!")
                }
            }, ErrorConsumer)
        disposables.add(disposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignUpActivityBinding.inflate(layoutInflater)
        setContentView(getBinding().root)

        // If safeInitViewModel returns false, onCreate stops here, and setupViews never wires the
        // links, buttons or back button.
        if (!safeInitViewModel(
                intent.getStringExtra(EXTRA_VIEWMODEL_HASHCODE)
            )
        ) {
            return
        }

        setupViews()
    }

    override fun onDestroy() {
        // Clearing here disposes pending login subscriptions, so a late result cannot start an
        // activity after this one is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * A single stateless object shared by every login subscription as its error handler.
     */
    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            e.printStackTrace()
        }
    }
}
