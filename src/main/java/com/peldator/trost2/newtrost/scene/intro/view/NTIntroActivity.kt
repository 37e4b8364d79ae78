/*
 * Runs the intro screen: a looping Lottie animation, a start button that opens the signup
 * agreement for email signup, and a styled login link that opens the intro login screen.
 * createIntent builds the IntroViewModel and registers it in ViewModelRegistry, and the intent
 * carries only the returned key. onCreate looks the model up by that key, removes it from the
 * registry and keeps it. Click subscriptions go into disposeBag. Back presses go to a
 * BackPressDialog rather than the default handling.
 */
package com.peldator.trost2.newtrost.scene.intro.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import com.peldator.trost2.AppColors as ColorRes
import com.peldator.trost2.LayoutRes
import com.peldator.trost2.newtrost.scene.register_nickname.AgreementInSignupActivity
import app.navigation.ViewModelRegistry
import intro.IntroViewModel
import binding.IntroActivityBinding
import backpress.BackPressDialog
import login.LoginType as SignupType
import app.extension.throttleClicks

class NTIntroActivity: IntroBaseActivity<IntroViewModel>() {
    override fun getPageName(): String {
        return "약관동의"
    }

    private lateinit var binding: IntroActivityBinding

    private var backPressDialog: BackPressDialog? = null

    override fun bindInputs() {
        disposeBag.add(
            binding.btnStart.throttleClicks()
                .subscribe { AgreementInSignupActivity.start(this, SignupType.이메일) }
        )

        disposeBag.add(binding.textLogin.throttleClicks().subscribe {
            val intent = NTIntroLoginActivity.createIntent(this)
            startActivity(intent)
        })
    }

    override fun bindOutputs() {
    }

    companion object {
        fun createIntent(from: Context): Intent {
            val intent = Intent(from, NTIntroActivity::class.java)

            val viewModel = IntroViewModel(IntroViewModel.Builder())

            // The key is read back later with getStringExtra, so it has to travel in the intent as
            // a String.
            intent.putExtra(
                BaseActivity.EXTRA_VIEWMODEL_HASHCODE,
                ViewModelRegistry.registerViewModel(viewModel)
            )
            return intent
        }
    }

    override fun onBackPressed() {
        // Created here only if onCreate has not already set it.
        if (backPressDialog == null) {
            backPressDialog = BackPressDialog(this)
        }
        backPressDialog!!.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_intro1)
        backPressDialog = BackPressDialog(this@NTIntroActivity)


        // The !! throws if the activity was started without this extra, so launch it through
        // createIntent.
        val hashCode = intent.getStringExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE)!!
        // A key with no registered model fails here with a clear message, before the unchecked
        // cast below is reached.
        if (!ViewModelRegistry.viewModelMap.containsKey(hashCode)) {
            throw IllegalStateException(
                "뷰모델을 찾을 수 없습니다. ${IntroViewModel::class.java.name}",
            )
        }

        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelRegistry.viewModelMap[hashCode] as IntroViewModel
        // The entry is consumed here; onDestroy puts it back when the activity is recreated for a
        // configuration change.
        ViewModelRegistry.viewModelMap.remove(hashCode)
        this.viewModel = viewModel

        // Lottie 애니메이션 설정
        binding.lottie.setAnimation("intro.json")
        binding.lottie.scaleType = ImageView.ScaleType.FIT_CENTER
        binding.lottie.setSpeed(1.5f) // 애니메이션 속도를 1.5배로 설정
        binding.lottie.loop(true)
        binding.lottie.playAnimation()

        val text = "이미 가입하셨나요? 로그인하기"
        val spannable = SpannableString(text) // 텍스트를 SpannableString으로 변환
        // Example: the login word starts at index 11 of the 16-character text and is five
        // characters long, so both spans cover 11 to 16, which is the end of the string.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, ColorRes.secondary_cobalt)),
            spannable.indexOf("로그인하기"),
            spannable.indexOf("로그인하기") + 5,
            0
        )

        spannable.setSpan(
            UnderlineSpan(),
            spannable.indexOf("로그인하기"),
            spannable.indexOf("로그인하기") + 5,
            0
        )

        binding.textLogin.text = spannable
    }

    override fun onDestroy() {
        // Keep the view model under the same key so the recreated activity can read it back.
        if (isChangingConfigurations) {
            ViewModelRegistry.viewModelMap[intent.getStringExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE)!!] = viewModel
        }
        super.onDestroy()
    }
}
