/*
 * Runs the email sign-in screen: it restores a remembered id, colours the input underlines by
 * focus, and clears focus when the measured keyboard gap falls in a set band or is zero. Sign-in
 * goes through LoginRepository from the button or the keyboard's done action. A successful sign-in
 * saves the remember-id choice, then opens the agreement step for 온보딩필요. For done, it tracks the
 * event and clears the task into the partner or client main screen according to the stored status.
 * Stream errors show a dialog on the UI thread, and sign-in subscriptions live in disposables
 * until onDestroy.
 */
package com.peldator.trost2.domain.intro.login

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.core.ProviderModule
import app.databinding2.ActivityLoginBinding
import app.di.AppDependencies
import app.extension.onDebounceClick
import com.google.firebase.analytics.FirebaseAnalytics
import com.peldator.trost2.AppColors
import com.peldator.trost2.LayoutResourceIds
import app.res2.StyleRes as StyleResourceIds
import com.peldator.trost2.domain.partner.PartnerMainActivity
import com.peldator.trost2.feature.webview.legacy.WebActivity
import com.peldator.trost2.newtrost.client.rest.api.SignV2API
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity
import com.peldator.trost2.newtrost.scene.register_nickname.AgreementInSignupActivity
import sign.SignV2Interactor
import login.LoginRepository
import login.SignupStep
import login.LoginType as SnsLoginType
import network.api.SettingsRetrofitProvider
import analytics.AnalyticsTracker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.json.JSONException
import org.json.JSONObject

class LoginActivity : LoginActivityBase(), LoginView {
    /**
     * Mirrors the checkbox. It is written to the settings only after a successful sign-in, so
     * toggling alone changes nothing stored.
     */
    private var savedIdChecked = false

    private var presenter: LoginPresenter? = null

    /**
     * Holds each sign-in subscription so onDestroy can dispose it if the screen closes while a
     * request is pending.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private var loginUseCase: LoginRepository? = null

    override fun getScreenTitle(): String? {
        return "이메일로그인"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding lives only as a local; every listener captures it instead of reading a field.
        val binding = DataBindingUtil.setContentView<ActivityLoginBinding>(this, LayoutResourceIds.activity_login)
        setupViews(binding)
        val useCaseHandler = ProviderModule.provideUseCaseHandler()
        val loginUseCase = ProviderModule.provideLoginAccount()
        val loginAPI = AppDependencies.setting
        LoginPresenterImpl(this, useCaseHandler, loginUseCase, loginAPI)
    }

    private fun setupViews(binding: ActivityLoginBinding) {
        setupFocusListeners(binding)
        restoreSavedId(binding)
        watchKeyboardVisibility(binding)
        bindClickListeners(binding)
        // Done on the password keyboard clicks the login button, so both paths reach performLogin
        // through the same click handler.
        binding.editTextPassword.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            onEditorAction(binding, v, actionId, event)
        }
    }

    private fun restoreSavedId(binding: ActivityLoginBinding) {
        val loginAPI = AppDependencies.setting
        // With the remember flag off, the id field stays empty and the checkbox unchecked.
        savedIdChecked = loginAPI.isSaved
        if (savedIdChecked) {
            binding.editTextId.setText(loginAPI.userIdSaved)
        }
        binding.loginCheckboxSave.isChecked = savedIdChecked
    }

    private fun setupFocusListeners(binding: ActivityLoginBinding) {
        // Both fields share one highlight rule from createFocusListener; a fresh lambda is built
        // on each focus change.
        binding.editTextId.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            notifyEmailFocus(
                createFocusListener(binding), v!!, hasFocus
            )
        }
        binding.editTextPassword.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            notifyPasswordFocus(
                createFocusListener(binding), v!!, hasFocus
            )
        }
    }

    private fun notifyEmailFocus(
        onFocusChangeListener: (View, Boolean) -> Unit,
        v: View, hasFocus: Boolean
    ) {
        onFocusChangeListener(v, hasFocus)
    }

    private fun notifyPasswordFocus(
        onFocusChangeListener: (View, Boolean) -> Unit,
        v: View, hasFocus: Boolean
    ) {
        onFocusChangeListener(v, hasFocus)
    }

    private fun bindClickListeners(binding: ActivityLoginBinding) {
        // Tapping outside the fields clears focus and hides the keyboard.
        binding.layoutContent.onDebounceClick { onContentClick(this, binding, it) }
        binding.loginCheckboxSave.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onSaveIdChecked(
                this, binding, buttonView!!, isChecked
            )
        }
        binding.loginBtnFind.onDebounceClick { onFindClick(this, binding, it) }
        binding.btnTrostLogin.onDebounceClick { onLoginClick(this, binding, it) }
        binding.btnBack.onDebounceClick { onBackClick(this, it) }
    }

    private fun onContentClick(activity: LoginActivity, binding: ActivityLoginBinding, v: View?) {
        activity.clearFocusAndHide(binding)
    }

    private fun onSaveIdChecked(
        activity: LoginActivity,
        binding: ActivityLoginBinding,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // restoreSavedId sets isChecked in code while the box is not pressed. That change returns
        // here and leaves savedIdChecked as loaded.
        if (!buttonView.isPressed) {
            return
        }
        activity.toggleSaveId(binding)
    }

    private fun onFindClick(activity: LoginActivity, binding: ActivityLoginBinding, v: View?) {
        activity.openHelpPage(binding)
    }

    private fun onLoginClick(activity: LoginActivity, binding: ActivityLoginBinding, v: View?) {
        activity.performLogin(binding)
    }

    private fun onBackClick(activity: LoginActivity, v: View?) {
        activity.onBackPressed()
    }

    private fun openHelpPage(binding: ActivityLoginBinding) {
        // The help page opens on top of login, so back from it returns here.
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("title", "비밀번호 찾기")
        intent.putExtra("URL", "/mobile/oauth/config/help_index.php")
        startActivity(intent)
    }

    private fun onEditorAction(
        binding: ActivityLoginBinding,
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Returning false lets the editor still run its default handling of the action after the
        // click.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.btnTrostLogin.performClick()
        }
        return false
    }

    private fun clearFocusAndHide(binding: ActivityLoginBinding) {
        // Both underline bars return to the divider colour, the same unfocused state
        // createFocusListener sets.
        val color = ContextCompat.getColor(this, AppColors.trost_list_divider)
        binding.barEmailStatus.setBackgroundColor(color)
        binding.barPasswordStatus.setBackgroundColor(color)
        binding.editTextId.clearFocus()
        binding.editTextPassword.clearFocus()
        hideKeyboard()
    }

    private fun performLogin(binding: ActivityLoginBinding) {
        // A new repository is built on every attempt and replaces the field, which keeps only the
        // latest one.
        loginUseCase = LoginRepository(
            this,
            SnsLoginType.이메일,
            SignV2Interactor(SettingsRetrofitProvider(SignV2API::class.java)),
            AppDependencies.setting
        )
        // Results are observed on the main thread, since both branches touch views and settings
        // and start activities.
        val disposable = loginUseCase?.login(
            binding.editTextId.text.toString(), binding.editTextPassword.text.toString()
        )?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ result: SignupStep ->
            AppDependencies.setting.isSaved = savedIdChecked
            // The remember-id choice is stored only on success; with it off, the stored id is
            // cleared.
            AppDependencies.setting.userIdSaved = if (savedIdChecked) binding.editTextId.text.toString() else ""
            // Steps other than 온보딩필요 and done fall into the empty branch, so the screen stays as
            // it is.
            when (result) {
                SignupStep.온보딩필요 -> AgreementInSignupActivity.start(this@LoginActivity, SnsLoginType.이메일)

                SignupStep.done -> {
                    val props = JSONObject()
                    // A JSONException from put is only printed, so the event is still tracked with
                    // whatever properties were added.
                    try {
                        props.put("페이지이름", getScreenTitle())
                        props.put("가입로그인유형", "이메일")
                        props.put("플랫폼", "App")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    AppDependencies.mixpanelAPI.track("로그인완료", props)

                    // Only the exact status partner opens PartnerMainActivity. Any other value,
                    // null included, opens the client main screen and also reports the login to
                    // AnalyticsTracker.
                    if (AppDependencies.setting.status == "partner") {
                        val mCommunicationIntent = Intent(this@LoginActivity, PartnerMainActivity::class.java)
                        // NEW_TASK with CLEAR_TASK starts a fresh task holding only the main
                        // screen, so back cannot return to login.
                        mCommunicationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(mCommunicationIntent)
                    } else {
                        AnalyticsTracker.onLoginComplete(SnsLoginType.이메일.toEventLoginType())
                        val intent = NTClientMainActivity.createIntent(this@LoginActivity)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                    }
                }

                else -> {
                }
            }
        }, { error: Throwable ->
            this@LoginActivity.showLoginError(error)
        })
        disposables.add(disposable!!)

    }

    /**
     * Flips only the local flag and the checkbox; a sign-in stores it. The pressed check in
     * onSaveIdChecked stops the resulting change event from toggling again.
     */
    private fun toggleSaveId(binding: ActivityLoginBinding) {
        savedIdChecked = !savedIdChecked
        binding.loginCheckboxSave.isChecked = savedIdChecked
    }

    /**
     * Both bars are reset to the divider colour first, then only the bar matching the view gaining
     * focus turns black. This keeps at most one bar highlighted.
     */
    private fun createFocusListener(binding: ActivityLoginBinding): (View, Boolean) -> Unit {
        val activity = this
        return { view, hasFocus ->
            val colorDefault = ContextCompat.getColor(activity, AppColors.trost_list_divider)
            binding.barEmailStatus.setBackgroundColor(colorDefault)
            binding.barPasswordStatus.setBackgroundColor(colorDefault)
            if (hasFocus && view.id == binding.editTextId.id) {
                val colorFocus = ContextCompat.getColor(activity, AppColors.black)
                binding.barEmailStatus.setBackgroundColor(colorFocus)
            } else if (hasFocus && view.id == binding.editTextPassword.id) {
                val colorFocus = ContextCompat.getColor(activity, AppColors.black)
                binding.barPasswordStatus.setBackgroundColor(colorFocus)
            }
        }
    }

    private fun watchKeyboardVisibility(binding: ActivityLoginBinding) {
        val activity = this
        // The listener runs on every layout pass of the content, so the keyboard check repeats
        // whenever the window resizes.
        binding.layoutContent.viewTreeObserver.addOnGlobalLayoutListener {
            activity.checkKeyboardShown(
                binding, activity
            )
        }
    }

    private fun checkKeyboardShown(binding: ActivityLoginBinding, activity: LoginActivity) {
        val r = Rect()
        binding.layoutContent.getWindowVisibleDisplayFrame(r)
        val screenHeight = binding.layoutContent.rootView.height
        // The gap is the root view's height minus the visible frame's bottom. With a 2000 px root,
        // a gap of 0, or one above 200 and up to 300, clears focus and hides the keyboard; a gap
        // of 800 leaves focus alone.
        val keypadHeight = screenHeight - r.bottom
        if (keypadHeight <= screenHeight * 0.15 && keypadHeight > screenHeight * 0.1 || keypadHeight == 0) {
            activity.clearFocusAndHide(binding)
        }
    }

    /**
     * Each validation callback ends the progress indicator first, so it does not stay up behind
     * the message.
     */
    override fun onEmptyId() {
        endProgress()
        showMessageDialog("사용자 아이디를 입력하여 주십시오.")
    }

    override fun onEmptyPassword() {
        endProgress()
        showMessageDialog("사용자 비밀번호를 입력하여 주십시오.")
    }

    override fun onFailBecause(message: String) {
        endProgress()
        toast(message)
    }

    /**
     * Callable from any thread, because the dialog is always posted to the UI thread.
     */
    protected fun showLoginError(error: Throwable) {
        val activity = this
        runOnUiThread { activity.showConnectionError(error, activity) }
    }

    private fun showConnectionError(error: Throwable, activity: LoginActivity) {
        // A null or empty message falls back to the fixed connection-failure text.
        val errorMessage = if (error.localizedMessage.isNullOrEmpty()) {
            "서버와의 연결에 실패하였습니다. 잠시 후 다시 시도해주세요."
        } else {
            error.localizedMessage
        }

        // The dialog uses the app dialog theme and has only a confirm button, which just dismisses
        // it.
        AlertDialog.Builder(activity, StyleResourceIds.AppBaseThemeDialog)
            .setTitle("트로스트")
            .setMessage(errorMessage)
            .setPositiveButton("확인", null)
            .show()
    }

    private fun showMessageDialog(msg: String) {
        if (isFinishing) {
            return
        }

        // Unlike the error dialog, this one cannot be cancelled by back or an outside tap, only by
        // its button.
        AlertDialog.Builder(this, StyleResourceIds.AppBaseThemeDialog)
            .setMessage(msg)
            .setPositiveButton("확인", null)
            .setCancelable(false)
            .show()
    }

    /**
     * Identifies the user to Firebase and Mixpanel before tracking, so the login event carries
     * userId. It then clears the task into the client main screen and finishes this one.
     */
    override fun goToClientMain(userId: String) {
        val setting = AppDependencies.setting

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.setUserId(userId)
        AppDependencies.mixpanelAPI.identify(userId)
        val props = JSONObject()
        try {
            props.put("가입로그인유형", "이메일")
            props.put("플랫폼", "App")

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        AppDependencies.mixpanelAPI.track("로그인완료", props)

        endProgress()
        val mCommunicationIntent = NTClientMainActivity.createIntent(this)
        mCommunicationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(mCommunicationIntent)
        finish()
    }

    /**
     * Same analytics steps as goToClientMain, ending on PartnerMainActivity instead.
     */
    override fun goToPartnerMain(userId: String) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.setUserId(userId)
        AppDependencies.mixpanelAPI.identify(userId)
        val props = JSONObject()
        try {
            props.put("가입로그인유형", "이메일")
            props.put("플랫폼", "App")

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        AppDependencies.mixpanelAPI.track("로그인완료", props)

        endProgress()
        val mCommunicationIntent = Intent(this, PartnerMainActivity::class.java)
        mCommunicationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(mCommunicationIntent)
        finish()
    }

    override fun setPresenter(presenter: app.base.BasePresenter) {
        // The cast throws if the presenter given is not a LoginPresenter.
        this.presenter = presenter as LoginPresenter
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops pending sign-in callbacks from touching views or
        // starting screens after destruction.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back, whether from the key or from btnBack through onBackClick, goes to finishActivity
        // instead of the default handling.
        finishActivity()
    }

}
