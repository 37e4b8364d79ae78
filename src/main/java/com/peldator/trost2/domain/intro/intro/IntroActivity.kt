/*
 * Runs the sign-in and sign-up entry screen. The email buttons open the login or account screens.
 * The Apple button opens a web screen for a result, and that result's token is passed to the
 * presenter's login call. The presenter is reached only through the field set by setPresenter, and
 * it answers through goToSignUp, goToMain or onDataNotAvail, each of which ends the progress
 * indicator started in loginWithOAuth. Results with any other request code are forwarded to the
 * Facebook callback manager.
 */
package com.peldator.trost2.domain.intro.intro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.facebook.CallbackManager
import com.facebook.login.widget.LoginButton
import com.peldator.trost2.R
import com.peldator.trost2.StringResourceIds as StringIds
import com.peldator.trost2.domain.intro.login.LoginActivity
import com.peldator.trost2.domain.signup.AccountInfoActivity
import com.peldator.trost2.domain.signup.SnsPolicyAgreeActivity
import com.peldator.trost2.domain.web.AppleLoginActivity
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity
import analytics.Analytics
import common.BackPressHandler
import common.Providers
import databinding.IntroBinding
import imageload.ImageRequest
import imagecache.DiskCacheStrategy
import textutil.HtmlUtils
import app.extension.onDebounceClick

class IntroActivity : BaseIntroActivity(), IntroView {

    private var presenter: IntroPresenter? = null
    private var facebookCallbackManager: CallbackManager? = null
    private var backPressHandler: BackPressHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: IntroBinding = DataBindingUtil.setContentView(this, R.layout.activity_intro)

        // The created presenter is not stored here; the field is filled only when setPresenter is
        // called, and until then the safe call in loginWithOAuth does nothing.
        IntroPresenterImpl(
            this,
            Providers.provideUseCaseHandler(),
            Providers.provideLoginSNS(),
            Analytics.setting
        )
        setupEmailLabels(binding)
        setupEmailButtons(binding)
        setupSnsButtons(binding)
        // This is created in onCreate, so it exists before any activity result can arrive;
        // onActivityResult dereferences it with !! for every request code other than the Apple
        // one.
        facebookCallbackManager = CallbackManager.Factory.create()
        backPressHandler = BackPressHandler(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun setupEmailLabels(binding: IntroBinding) {
        val requestOptions = ImageRequest()
        requestOptions.dontAnimate()
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE)

        binding.btnSignupWithEmail.text =
            HtmlUtils.toHtml(context.getString(StringIds.txt_btn_email_sign_up))
        binding.btnStartWithEmail.text =
            HtmlUtils.toHtml(context.getString(StringIds.txt_btn_email_sign_in))
    }

    private fun setupEmailButtons(binding: IntroBinding) {
        binding.btnStartWithEmail.onDebounceClick {
            val changeActivity =
                Intent(this@IntroActivity, LoginActivity::class.java)
            // With NO_HISTORY the opened screen is not kept on the back stack once the user leaves
            // it, and SINGLE_TOP avoids stacking a second copy if it is already on top.
            changeActivity.flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_HISTORY
            startActivity(changeActivity)
        }

        binding.btnSignupWithEmail.onDebounceClick {
            val changeActivity = Intent(
                this@IntroActivity, AccountInfoActivity::class.java
            )
            changeActivity.flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_HISTORY
            startActivity(changeActivity)
        }
    }

    private fun setupSnsButtons(binding: IntroBinding) {
        binding.btnStartWithKakao.onDebounceClick {}

        binding.containerBtnsBig.onDebounceClick {}

        // Tapping the large container swaps the large button layout for the regular one; INVISIBLE
        // keeps the large layout's space reserved instead of collapsing it.
        binding.containerSignBig.onDebounceClick {
            binding.btnLayoutBig.visibility = View.INVISIBLE
            binding.btnLayout.visibility = View.VISIBLE
        }

        binding.btnStartWithFacebook.onDebounceClick {
            loginFacebook(binding.btnLoginFacebook)
        }

        binding.btnStartWithNaver.onDebounceClick {}

        binding.btnStartWithApple.onDebounceClick {
            val i = Intent(this, AppleLoginActivity::class.java)
            i.flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_HISTORY
            // The request code 5678 is what onActivityResult matches to recognise the Apple
            // sign-in result.
            startActivityForResult(i, 5678)
        }

    }

    override fun getScreenTitle(): String {
        return "회원가입"
    }

    override fun setPresenter(presenter: IntroPresenter) {
        this.presenter = presenter
    }

    /**
     * The progress indicator is shown before the presenter call, and the view callbacks below are
     * what hide it again.
     */
    private fun loginWithOAuth(oauth: String, type: String) {
        startProgress()
        presenter?.login(oauth, type)
    }

    private fun loginFacebook(loginButton: LoginButton) {
    }

    override fun goToSignUp(userId: String) {
        val intent = Intent(this, SnsPolicyAgreeActivity::class.java)
        // The new user's id is handed to the policy agreement screen under the "id" extra.
        intent.putExtra("id", userId)
        intent.flags= Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_HISTORY
        startActivity(intent)
        endProgress()
    }

    override fun goToMain(userId: String) {
        Analytics.setting
        UserTracker.setUserId(userId)
        EventTracker.setUserId(userId)
        Analytics.mixpanelAPI.identify(userId)
        val intent = NTClientMainActivity.createIntent(this)
        // Assigning 0 replaces whatever flags createIntent set. The main screen is then started
        // and this activity finished, so back does not return here.
        intent.flags = 0
        startActivity(intent)
        finish()
        endProgress()
    }

    override fun onDataNotAvail() {
        endProgress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the Apple sign-in screen
        if (requestCode == 5678) run {
            // Login starts only for RESULT_OK with data carrying a "token" extra; a cancelled or
            // token-less result leaves the screen as is.
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.getStringExtra("token")?.let { loginWithOAuth(it, "apple") }
            }
        } else {
            facebookCallbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // The back press goes entirely to the handler, and super is not called, so the default
        // finish happens only if the handler does it.
        backPressHandler?.onBackPressed()
    }

    companion object
}
