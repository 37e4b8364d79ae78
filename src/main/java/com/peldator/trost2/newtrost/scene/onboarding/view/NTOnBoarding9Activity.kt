/*
 * Shows an onboarding screen built from values handed over by the previous screen, then passes the
 * same values on to the next one. createIntent builds the view model from those values and a user
 * API client, registers it in ViewModelRegistry and puts only the returned key into the intent.
 * onCreate reads that key back, fills the texts and starts a looping animation. bindInputs turns
 * next-button clicks into view model input and opens NTOnBoarding10Activity on each moveToNext
 * emission. onDestroy drops the registry entry once the activity is finishing.
 */
package com.peldator.trost2.newtrost.scene.onboarding.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import apiclient.ApiClientWrapper
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import com.peldator.trost2.LayoutRes
import com.peldator.trost2.newtrost.client.rest.api.UserAPI
import databinding.ActivityOnBoarding9Binding
import app.navigation.ViewModelRegistry
import rx.RxView
import service.ServiceFactory
import viewmodel.NTOnBoarding9ViewModel

class NTOnBoarding9Activity : OnBoardingBaseActivity<NTOnBoarding9ViewModel>() {

    companion object {
        fun createIntent(
            from: Context,
            nickname : String,
            depth1 : String,
            depth2 : String,
            depth3 : String,
            depth4 : ArrayList<String?>,
            gender : String,
            age : String,
            job : String,
            incomingChannel : String
        ): Intent {
            val intent = Intent(from, NTOnBoarding9Activity::class.java)
            val viewModel = NTOnBoarding9ViewModel(
                   NTOnBoarding9ViewModel.Dependency(
                    nickname = nickname,
                    depth1 = depth1,
                    depth2 = depth2,
                    depth3 = depth3,
                    depth4 = depth4,
                    gender = gender,
                    age = age,
                    job = job,
                    incomingChannel = incomingChannel,
                    userApi = ApiClientWrapper(ServiceFactory(UserAPI::class.java))
                )
            )
            // Only the registry key goes into the intent; the view model itself stays in
            // ViewModelRegistry until the activity finishes.
            intent.putExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE, ViewModelRegistry.registerViewModel(viewModel))
            return intent
        }

    }

    private lateinit var binding: ActivityOnBoarding9Binding

    override fun getScreenTitle() = "온보딩키워드"

    override fun bindInputs() {
        // Clicks are throttled before they reach clickToNext, and this subscription is kept in
        // disposeBag.
        disposeBag.add(RxView.throttleClicks(binding.btnNext).subscribe { viewModel.input.clickToNext.onNext(Unit) })
        // Each emission passes the dependency's nine values to NTOnBoarding10Activity.createIntent
        // in its parameter order, so the next screen receives exactly what this one was given.
        viewModel.output.moveToNext.subscribe {
            val intent = Intent(NTOnBoarding10Activity.createIntent(
                this,
                viewModel.dependency.nickname,
                viewModel.dependency.depth1,
                viewModel.dependency.depth2,
                viewModel.dependency.depth3,
                viewModel.dependency.depth4,
                viewModel.dependency.gender,
                viewModel.dependency.age,
                viewModel.dependency.job,
                viewModel.dependency.incomingChannel))
            startActivity(intent)
        }
    }

    override fun bindOutputs() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_on_boarding_9)
        // Look up the view model registered by createIntent in the registry
        val viewModelHashCode = intent.getStringExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE)
        val registry = ViewModelRegistry
        // The extra is required (!! throws if absent). The entry is removed in onDestroy once the
        // activity finishes, so a recreated activity still finds it.
        if (!registry.viewModelMap.containsKey(viewModelHashCode!!)) {
            throw IllegalStateException("뷰모델을 찾을 수 없습니다. " + NTOnBoarding9ViewModel::class.java.name)
        }
        // The `as` cast is checked only at runtime, so an entry of a different view model type
        // under this key throws ClassCastException.
        val registeredViewModel = registry.viewModelMap[viewModelHashCode] as NTOnBoarding9ViewModel
        viewModel = registeredViewModel
        // Nicknames longer than six characters are cut, so the eight-character "abcdefgh" shows as
        // "abcdef..."; nicknames of six or fewer characters are shown whole.
        val limitTxt =
            if (viewModel.dependency.nickname.length > 6) viewModel.dependency.nickname.substring(
                0,
                6
            ) + "..." else viewModel.dependency.nickname
        binding.text3.text = "${limitTxt}에게 추천하는\n멘탈케어는..."
        // removeRange(0, 3) drops the first three characters of depth1, so "abcxyz" shows as
        // "#xyz"; a depth1 shorter than three characters throws IndexOutOfBoundsException.
        binding.text2.text =
            "#${viewModel.dependency.depth2}\n#${viewModel.dependency.depth1.removeRange(
                0,
                3
            )}\n${viewModel.dependency.depth3}"
        binding.btnNext.text="알려줘! \uD83D\uDC49 "


        // Lottie loads think.json from the app's assets, and loop(true) makes the animation repeat
        // indefinitely once played.
        binding.lottie.setAnimation("think.json")
        binding.lottie.scaleType = ImageView.ScaleType.FIT_CENTER
        binding.lottie.loop(true)
        binding.lottie.playAnimation()

    }

    override fun onDestroy() {
        // The ?.let skips removal when the extra is absent, so a missing key never reaches remove.
        if (isFinishing) {
            intent.getStringExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE)?.let { ViewModelRegistry.viewModelMap.remove(it) }
        }
        super.onDestroy()
    }
}
