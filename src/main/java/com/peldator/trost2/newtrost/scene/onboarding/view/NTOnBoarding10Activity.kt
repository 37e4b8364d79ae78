/*
 * Shows a web page for an onboarding step, built from answers collected on earlier steps and held
 * in the view model's dependency. createIntent wraps those answers in OnBoarding10ViewModel and
 * registers it in ViewModelRegistry, and the intent carries only the key. onCreate takes the model
 * back out and loads the page with the device's Android ID, a feature list derived from depth3,
 * and the nickname as query parameters. Back presses ask for confirmation first. moveToNext passes
 * the profile answers on to the onboarding login screen.
 */
package com.peldator.trost2.newtrost.scene.onboarding.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import com.peldator.trost2.LayoutRes
import core.OnBoardingNavigator
import app.navigation.ViewModelRegistry
import onboarding.OnBoarding10ViewModel
import binding.OnBoarding10Binding

class NTOnBoarding10Activity : OnBoardingBaseActivity<OnBoarding10ViewModel>(), OnBoardingNavigator {
    override fun getPageName(): String {
        return ""
    }

    override fun onBackPressed() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        // The user can leave only through this dialog. super is not called, the dialog cannot be
        // cancelled, the positive button just dismisses it, and the negative button finishes the
        // activity.
        alertDialogBuilder.setTitle("뒤로 가면 즐겨찾기를 수정한 내용이 사라져요")
            .setMessage("화면을 나가시겠어요?")
            .setCancelable(false)
            .setPositiveButton("계속 수정") { dialog, _ ->
                dialog.dismiss()
            }
            .setNegativeButton("나가기") { _, _ ->
                finish()
            }
            .show()
    }

    private lateinit var binding: OnBoarding10Binding

    override fun bindInputs() {
    }

    override fun bindOutputs() {
    }

    companion object {
        fun createIntent(
            from: Context,
            nickname: String,
            depth1: String,
            depth2: String,
            depth3: String,
            depth4: ArrayList<String>,
            gender: String,
            age: String,
            job: String,
            incomingChannel: String
        ): Intent {
            val intent = Intent(from, NTOnBoarding10Activity::class.java)

            val viewModel = OnBoarding10ViewModel(
                OnBoarding10ViewModel.Dependency(
                    nickname = nickname,
                    depth1 = depth1,
                    depth2 = depth2,
                    depth3 = depth3,
                    depth4 = depth4,
                    gender = gender,
                    age = age,
                    job = job,
                    incomingChannel = incomingChannel
                )
            )

            intent.putExtra(
                BaseActivity.EXTRA_VIEWMODEL_HASHCODE,
                ViewModelRegistry.registerViewModel(viewModel)
            )
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_on_boarding_10)

        // The !! throws unless the activity was started with the key from createIntent.
        val hashCode = intent.getStringExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE)!!
        if (!ViewModelRegistry.viewModelMap.containsKey(hashCode)) {
            throw IllegalStateException(
                "뷰모델을 찾을 수 없습니다. ${OnBoarding10ViewModel::class.java.name}",
            )
        }

        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelRegistry.viewModelMap[hashCode] as OnBoarding10ViewModel
        ViewModelRegistry.viewModelMap.remove(hashCode)
        this.viewModel = viewModel

        // The device's ANDROID_ID from secure settings is sent as the uuid parameter.
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // depth3 loses its last three characters before the lookup, so it must be at least three
        // characters long or removeRange throws. For example, a 10-character value is cut to its
        // first 7 before matching.
        binding.webview.loadUrl("https://web.service.example/webView/chest/?uuid=$androidId&type=${depth3(viewModel.dependency.depth3.removeRange(viewModel.dependency.depth3.length - 3, viewModel.dependency.depth3.length).toString())}&userName=${viewModel.dependency.nickname}")
    }

    /**
     * Maps each of seven exact labels to a comma-separated list of feature keys, with several
     * labels sharing one list. Text that matches none of them falls to the else branch.
     */
    fun depth3(text: String): String {
        return when (text) {
            "꿀잠 자기" -> "themeSound,meditationSound,commerce"
            "나를 더 잘 알기" -> "emotionRecord,emotionReport,emotionTest,emotionScanner"
            "마음의 문제 해결하기" -> "counseling,emotionReport,emotionTest,emotionScanner"
            "갓생살기" -> "emotionRecord,meditationSound,commerce,routine"
            "릴렉스·이너피스" -> "themeSound,meditationSound,commerce"
            "할 일 집중하기" -> "themeSound,meditationSound,commerce"
            "공감과 위로" -> "meditationSound,counseling"
            else -> ""
        }
    }

    /**
     * Only the nickname, gender, age, job and incoming channel go forward, along with a false
     * flag. The depth answers are not passed on.
     */
    override fun moveToNext() {
        startActivity(
            Intent(
                NTOnBoardingLoginActivity.createIntent(
                    this,
                    viewModel.dependency.nickname,
                    viewModel.dependency.gender,
                    viewModel.dependency.age,
                    viewModel.dependency.job,
                    viewModel.dependency.incomingChannel,
                    false
                )
            )
        )
    }
}
