/*
 * Runs a four-page onboarding pager that the user cannot swipe; its fragments drive it through
 * IntroScreenInterface. Through that interface, save adds answer keywords, situation records a
 * type, and nextPage either animates to the next page with a fake drag or, on the last page,
 * submits the keywords. Submission drops a few fixed answer strings, joins the rest with "/", and
 * posts them as JSON through the old remote API. On success the intro flag set in setupPager is
 * cleared and the client main screen starts after one second; on failure a toast is shown.
 */
package com.peldator.trost2.ui.intro

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.peldator.trost2.AppColors as ColorIds
import com.peldator.trost2.R
import com.peldator.trost2.StringResourceIds as StringIds
import com.peldator.trost2.data.retrofit.Request
import com.peldator.trost2.domain.client.main.ClientMainActivity
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import retrofit2.Call
import retrofit2.Response
import analytics.Analytics
import com.google.gson.JsonObject
import remote.RemoteApi
import databinding.IntroScreenBinding

class IntroScreenActivity : BaseScreenActivity(), IntroScreenInterface {
    private lateinit var binding: IntroScreenBinding
    /**
     * Keywords accumulate across every save call, and duplicates are kept.
     */
    private val keywords = mutableListOf<String>()
    var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.intro_screen_activity)
        setupPager(binding)
    }

    override fun onDestroy() {
        // This pairs with the registration in setupPager, so the callback does not outlive the
        // activity.
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The back press is swallowed, so the intro cannot be left with the back key.
        return
    }

    override fun getScreenTitle(): String {
        return ""
    }

    val data: Any?
        get() {
            return type
        }

    private fun setupPager(binding: IntroScreenBinding) {
        with(binding.pager) {
            // User swipes are disabled; ViewPager2 fake drags still work with input disabled, so
            // pages change only through nextPage.
            this.isUserInputEnabled = false
            this.adapter = IntroPagerAdapter(this@IntroScreenActivity)
            this.registerOnPageChangeCallback(pageChangeListener)
            setPageTransformer { page, position -> applyPageTransform(page, position) }
        }

        Analytics.setting.setIntro(true)
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Position 2 switches the background to dark gray; positions not listed leave the
            // current colour unchanged.
            when (position) {
                2 -> {
                    binding.pager.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            ColorIds.trost_darkgray
                        )
                    )
                }
                6 -> {
                    binding.pager.setBackgroundColor(ContextCompat.getColor(context, ColorIds.white))
                }
                else -> {}
            }
        }
    }

    override fun nextPage() {
        with(binding.pager) {
            // On the last page, for example currentItem 3 of 4 items where 3 + 1 == 4, the
            // keywords are submitted instead of scrolling. A null adapter makes the check false,
            // so the pager animates one page width over 1500 ms.
            if (adapter?.let { currentItem + 1 == it.itemCount } == true) {
                submitKeywords()
            } else {
                animatePageScroll(
                    this,
                    currentItem + 1,
                    1500,
                    AccelerateDecelerateInterpolator(),
                    this.width
                )
            }
        }
    }

    override fun save(keywords: List<String>) {
        this.keywords.addAll(keywords)
    }

    override fun situation(getType: Int) {
        this.type = getType
    }

    private fun submitKeywords() {
        val keyword = keywords.toList()
        // The checks run on a snapshot copy. remove deletes only the first copy of the first two
        // strings, while removeAll deletes every copy of the third.
        if (keyword.contains("설명하기 어려워요")) keywords.remove("설명하기 어려워요")
        if (keyword.contains("잘 모르겠어요")) keywords.remove("잘 모르겠어요")
        if (keyword.contains("이 중에 없어요")) keywords.removeAll(listOf("이 중에 없어요"))

        if (keywords.size == 0) keywords.add("\"\"") //비어 있을 경우 ""를 입력해준다.

        // For example, ["A", "B"] becomes "A/B", and an emptied list becomes the two-character
        // string "".
        val keyword2 = keywords.joinToString("/")

        val jsonObject = JsonObject()
        jsonObject.addProperty("service", "trost")
        jsonObject.addProperty("keywords", keyword2)
        // The lambda's receiver is passed on as the Request used to make the call.
        RemoteApi.getInstance().withRemoteOldApi {
            sendKeywords(
                jsonObject,
                this@IntroScreenActivity,
                this
            )
        }
    }

    /**
     * There are four fixed pages, and each fragment gets the activity cast to
     * IntroScreenInterface; any other position gets a page-4 fragment.
     */
    private class IntroPagerAdapter(private val activity: FragmentActivity) :
        FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return 4
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    IntroPage1Fragment(activity as IntroScreenInterface)
                }
                1 -> {
                    IntroPage2Fragment(activity as IntroScreenInterface)
                }
                2 -> {
                    IntroPage3Fragment(activity as IntroScreenInterface)
                }
                3 -> {
                    IntroPage4Fragment(activity as IntroScreenInterface)
                }
                else -> {
                    IntroPage4Fragment(activity as IntroScreenInterface)
                }
            }
        }

    }

    /**
     * Pages at or past one page width away, and the centred page, keep the pager's normal offset.
     * A page in between is shifted by width * -position, which cancels its slide so it stays in
     * place and fades: at position -0.4 it gets translationX 0.4 * width and alpha 0.6. A page
     * already at alpha 0 is not faded back in.
     */
    private fun applyPageTransform(page: View, position: Float) {
        page.run {
            when {
                position <= -1 || position >= 1 -> {
                    translationX = width * position
                    alpha = 1f
                }
                position == 0f -> {
                    translationX = width * position
                    alpha = 1f
                }
                else -> {
                    translationX = width * -position
                    if (page.alpha != 0f) alpha = 1 - abs(position)
                }
            }
        }
    }

    private fun animatePageScroll(
        pager: ViewPager2,
        item: Int,
        duration: Long,
        interpolator: TimeInterpolator,
        pxToDrag: Int
    ) {
        val animator: ValueAnimator =
            ValueAnimator.ofInt(0, pxToDrag * (item - pager.currentItem))
        // The holder keeps the previous animated value across update callbacks, so each step drags
        // only the new delta.
        val lastValue: Ref.IntRef = Ref.IntRef()
        animator.addUpdateListener { onFakeDragStep(lastValue, pager, it) }
        animator.addListener(FakeDragListener(pager))

        with(animator) {
            this.interpolator = interpolator
            this.duration = duration
            start()
        }
    }

    private class FakeDragListener(private val pager: ViewPager2) :
        Animator.AnimatorListener {
        /**
         * The fake drag is opened when the animation starts and closed when it ends, with the
         * update steps running in between.
         */
        override fun onAnimationStart(animation: Animator) {
            pager.beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator) {
            pager.endFakeDrag()
        }

        override fun onAnimationCancel(animation: Animator) {
            // Ignored
        }

        override fun onAnimationRepeat(animation: Animator) {
            // Ignored
        }
    }

    private fun onFakeDragStep(
        lastValue: Ref.IntRef,
        pager: ViewPager2,
        valueAnimator: ValueAnimator
    ) {
        val currentValue = valueAnimator.animatedValue as Int
        // For example, values 300 then 450 give a step of 150, dragged as -150, because a negative
        // drag moves toward the next page.
        val currentPxToDrag = (currentValue - lastValue.element).toFloat()
        pager.fakeDragBy(-currentPxToDrag)
        lastValue.element = currentValue
    }

    private fun sendKeywords(
        jsonObject: JsonObject,
        activity: IntroScreenActivity,
        remoteOldApi: Request
    ) {
        // The callback routes a response to onKeywordsSaved and a failure to onKeywordsError,
        // passing along the same activity.
        remoteOldApi.keyword(jsonObject)
            .enqueue(
                RemoteApi.Callback(
                    { call: Call<*>, response: Response<*> ->
                        onKeywordsSaved(
                            activity,
                            call,
                            response
                        )
                    },
                    { call: Call<*>, throwable: Throwable ->
                        onKeywordsError(
                            activity,
                            call,
                            throwable
                        )
                    })
            )
    }

    private fun onKeywordsSaved(
        activity: IntroScreenActivity,
        call: Call<*>,
        response: Response<*>
    ) {
        Analytics.setting.setIntro(false)

        with(Intent(activity.context, ClientMainActivity::class.java)) {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            // The extras this screen was launched with are forwarded to the main screen, or an
            // empty Bundle if there are none.
            putExtras(activity.intent?.extras ?: Bundle())

            // Handler() posts to the current thread's looper; after 1000 ms the main screen starts
            // and this activity finishes.
            Handler().postDelayed({ startMainDelayed(activity, this) }, 1000)
        }
    }

    private fun startMainDelayed(
        activity: IntroScreenActivity,
        intent: Intent
    ) {
        activity.startActivity(intent)
        activity.finish()
    }

    private fun onKeywordsError(
        activity: IntroScreenActivity,
        call: Call<*>,
        throwable: Throwable
    ) {
        // Only a toast is shown, and the user stays on the last page; a later nextPage submits
        // again from the already filtered keyword list.
        activity.toast(StringIds.info_network_check_internet_and_retry)
    }
}
