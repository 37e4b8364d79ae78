/*
 * The first onboarding screen, which plays a timed sequence of fades and Lottie animations and
 * then opens the second onboarding screen. createIntent registers a fresh view model and puts its
 * registry key in the intent, and onCreate takes it back out of the registry. onResume restarts
 * the whole sequence and schedules the delayed steps on the shared handler. onPause clears that
 * handler, so leaving mid-sequence cancels the pending emoji animation and navigation.
 */
package com.peldator.trost2.newtrost.scene.onboarding.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.peldator.trost2.R
import com.peldator.trost2.newtrost.scene.onboarding.viewmodel.NTOnBoarding1ViewModel

import base.BaseViewModelActivity
import databinding.OnBoarding1Binding
import app.extension.throttleClicks
import app.navigation.ViewModelRegistry

@Suppress("CheckResult")
class NTOnBoarding1Activity: BaseActivity<NTOnBoarding1ViewModel>() {

    /**
     * Set in onCreate; every other method reads it, so none may run before setContentView.
     */
    private lateinit var bnd: OnBoarding1Binding

    /**
     * Every delayed step is posted here so onPause can cancel them together.
     */
    private val handler = Handler()

    override fun getScreenTitle(): String {
        return "온보딩시작"
    }

    override fun bindInputs() {
        // The subscription goes into disposeBag so it is released along with the bag.
        val disposable = bnd.btnBack.throttleClicks().subscribe{
            finish()
        }
        disposeBag.add(disposable)

    }

    override fun bindOutputs() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bnd = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding_1)
        // The key comes from createIntent; without the extra, !! throws before the lookup.
        val key = intent.getStringExtra(BaseViewModelActivity.EXTRA_VIEWMODEL_HASHCODE)!!
        if (ViewModelRegistry.viewModelMap.containsKey(key)){
            val vm = ViewModelRegistry.viewModelMap[key] as NTOnBoarding1ViewModel
            // Removing the entry hands each view model to one activity instance only; a later
            // lookup with the same key reaches the else branch.
            ViewModelRegistry.viewModelMap.remove(key)
            setViewModel(vm)

        } else {
            throw IllegalStateException("뷰모델을 찾을 수 없습니다. ${NTOnBoarding1ViewModel::class.java.name}")
        }


    }

    /**
     * Runs on every resume, so returning to this screen replays the whole timeline from zero.
     */
    override fun onResume() {
        super.onResume()

        // Fades in at inOffset and fades out to 0.2 alpha at outOffset
        val inAnimation = { inOffset: Long, outOffset: Long ->
            val fade = AlphaAnimation(0.0f, 1.0f).apply {
                interpolator = DecelerateInterpolator()
                startOffset = inOffset
                duration = 200
            }
            val fade2 = AlphaAnimation(1.0f, 0.2f).apply {
                interpolator = AccelerateInterpolator()
                startOffset = outOffset
                duration = 200
            }
            val set = AnimationSet(false)
            set.addAnimation(fade)
            set.addAnimation(fade2)
            set.fillAfter=true
            set
        }

        // Timeline: group one fades in 0–200 ms and dims 1200–1400, group two fades in 1200–1400
        // and dims 3000–3200, and group three fades in 3000–3200 with its dimming set for 4800,
        // after the 4600 navigation.
        inAnimation(0, 1200).run {
            // One set instance is shared by these views so they fade in step.
            bnd.textStartTitle1.animation = this
            bnd.lottie1.animation = this

        }

        inAnimation(1200, 3000).run {
            bnd.textStartTitle21.animation = this
            bnd.textStartTitle22.animation = this
            bnd.lottie2.animation = this

        }


        inAnimation(3000, 4800).run {
            bnd.textStartTitle3.animation = this
        }

        bnd.lottie.setAnimation("emoji_welcome.json")
        bnd.lottie.setScaleType(ImageView.ScaleType.FIT_CENTER)
        bnd.lottie.speed=1.5f
        bnd.lottie.loop(true)
        bnd.lottie.playAnimation()

        bnd.lottie1.setAnimation("s_emoji_hand.json")
        bnd.lottie1.setScaleType(ImageView.ScaleType.FIT_CENTER)
        bnd.lottie1.speed=7.0f
        bnd.lottie1.loop(true)
        bnd.lottie1.playAnimation()

        // The end is the match start plus 5, the length of the phrase including its space, so
        // exactly that phrase is coloured.
        SpannableString("나는 너의 감정이야").apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@NTOnBoarding1Activity, R.color.secondary_cobalt)),
                indexOf("너의 감정"),
                indexOf("너의 감정") + 5,
                0
            )
        }.let {
            bnd.textStartTitle22.setText(it)
        }


        // 1400 ms is when group two finishes fading in.
        handler.postDelayed({
            playEmojiAnimation(this)
        }, 1400)

        /// 4600 되면 바로 두번째 온보딩 화면으로 이동
        handler.postDelayed({
            navigateToNextScreen(this)
        }, 4600)

    }

    override fun onPause() {
        // A null token removes every pending callback, which also covers the navigation step.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    companion object {
        fun createIntent(from: Context): Intent {
            val intent = Intent(from, NTOnBoarding1Activity::class.java)
            // Each intent gets a new view model, whose registry key is stored as the extra read by
            // onCreate.
            val vm = NTOnBoarding1ViewModel(NTOnBoarding1ViewModel.Builder())

            intent.putExtra(BaseViewModelActivity.EXTRA_VIEWMODEL_HASHCODE, ViewModelRegistry.registerViewModel(vm))
            return intent
        }

        private fun playEmojiAnimation(activity: NTOnBoarding1Activity) {
            // Unlike the other two Lottie views, this one is not set to loop.
            activity.bnd.lottie2.setAnimation("s_emoji.json")
            activity.bnd.lottie2.setScaleType(ImageView.ScaleType.FIT_CENTER)
            activity.bnd.lottie2.speed = 3.0f
            activity.bnd.lottie2.playAnimation()
        }

        private fun navigateToNextScreen(activity: NTOnBoarding1Activity) {
            // The activity is not finished here, so it stays beneath the next screen.
            if (!activity.isDestroyed) {
                activity.apply {
                    val intent = NTOnBoarding2Activity.createIntent(this)
                    startActivity(intent)
                }
            }
        }
    }
}
