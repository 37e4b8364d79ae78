/*
 * Shows an energy-earned banner as a small window over the current activity, moves it through
 * fold, expand and hide steps, and, when a bonus is given, reuses the same window for a second
 * banner that rolls random digits before showing the bonus amount. showEnergyToast switches to the
 * main thread and calls showEnergyToastWindow, which builds the window and chains Completables
 * from createToastTransition. Each Completable completes only when animateToastState's animation
 * or transition ends, so the steps run one after another. Each toast keeps its disposables in its
 * own CompositeDisposable inside the shared disposeBag and removes that bag when its window comes
 * down.
 */
package energy.toast

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.databinding2.EnergyToastBinding
import app.extension.RxView as ClickExtensions
import app.extension.DensityUtils
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.ViewIds
import com.peldator.trost2.domain.deeplink.SchemeActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject

class EnergyToast {

    /**
     * The states passed to animateToastState. Only initial→fold, fold→expand and anything→initial
     * animate, and any appears here only as the from side of the hide step.
     */
    enum class ToastState {
        initial, fold, expand, any
    }

    companion object {
        /**
         * Shared by every toast. Each toast keeps its subscriptions in a bag of its own inside it
         * and removes only that bag when it ends, so another toast still in progress goes on.
         */
        var disposeBag = CompositeDisposable()

        /**
         * The animation starts on subscription, not when the Completable is built. Building the
         * whole andThen chain up front starts nothing, and each step starts only after the
         * previous one completes.
         */
        private fun createToastTransition(binding: EnergyToastBinding, from: ToastState, to: ToastState): Completable =
            Completable.create { emitter ->
                animateToastState(from, to, binding, emitter)
            }

        private fun animateToastState(
            from: ToastState, to: ToastState, binding: EnergyToastBinding, emitter: CompletableEmitter
        ) {
            // Pairs are checked in this order. A pair that matches no branch, such as expand→fold,
            // never calls the emitter, so its Completable never completes and later steps in the
            // chain never run.
            when {
                from == ToastState.initial && to == ToastState.fold -> {
                    ConstraintSet().apply {
                        // Cloning from the layout resource restores the original constraints,
                        // including the iv_energy right constraint that an earlier expand cleared.
                        // A bonus toast that reuses this binding therefore starts folded again.
                        clone(binding.root.context, LayoutResourceIds.view_energy_toast)
                        applyTo(binding.toastLayout)
                    }
                    binding.tvEnergy.visibility = View.GONE
                    binding.rightArrow.visibility = View.GONE
                    // Slides the root to translationY +116dp over 200 ms. ViewPropertyAnimator
                    // runs withEndAction only when the animation ends normally, so a cancelled
                    // slide leaves the chain waiting.
                    binding.rootLayout.animate().translationY(
                        DensityUtils.dpTopx(116).toFloat()
                    ).apply {
                        setDuration(200L)
                        setInterpolator(DecelerateInterpolator())
                        withEndAction {
                            completeOnEnd(emitter)
                        }
                    }
                }
                from == ToastState.fold && to == ToastState.expand -> {
                    ConstraintSet().apply {
                        // Copies the current constraints, clears only the right constraint of
                        // iv_energy, and applies the result.
                        clone(binding.toastLayout)
                        clear(ViewIds.iv_energy, ConstraintSet.RIGHT)
                        applyTo(binding.toastLayout)
                    }
                    binding.tvEnergy.visibility = View.VISIBLE
                    binding.rightArrow.visibility = View.VISIBLE
                    AutoTransition().apply {
                        setInterpolator(AccelerateInterpolator())
                        setDuration(200L)
                        addListener(object : Transition.TransitionListener {
                            override fun onTransitionStart(transition: Transition) {}
                            override fun onTransitionPause(transition: Transition) {}
                            // Only a normal end completes the step. onTransitionCancel does
                            // nothing, so a cancelled transition leaves the Completable pending.
                            override fun onTransitionEnd(transition: Transition) {
                                emitter.onComplete()
                            }

                            override fun onTransitionResume(transition: Transition) {}
                            override fun onTransitionCancel(transition: Transition) {}
                        })
                        TransitionManager.beginDelayedTransition(binding.rootLayout, this)
                    }
                }
                // Matches whatever the from state is. Slides the root to -116dp over 200 ms and
                // completes from the end action.
                to == ToastState.initial -> {
                    binding.rootLayout.animate().translationY(
                        DensityUtils.dpTopx(-116).toFloat()
                    ).apply {
                        setDuration(200L)
                        setInterpolator(AccelerateInterpolator())
                        withEndAction {
                            completeOnHide(emitter)
                        }
                    }.start()
                }
            }
        }

        /**
         * Both completion helpers only call onComplete. The fold branch and the hide branch call
         * them from their end actions.
         */
        private fun completeOnEnd(emitter: CompletableEmitter) {
            emitter.onComplete()
        }

        private fun completeOnHide(emitter: CompletableEmitter) {
            emitter.onComplete()
        }

        private fun showBonusEnergyToast(
            binding: EnergyToastBinding, bonusEnergy: Int, windowManager: WindowManager,
            toastBag: CompositeDisposable
        ) {
            // The block evaluates to the transition disposable, which is added to toastBag below.
            // The rolling and click subscriptions are added to toastBag inside the block.
            val bonus = run {
                // The digit count sets both the rolling range and the span length. For example, a
                // bonus of 35 gives digit = 2.
                val digit = bonusEnergy.toString().length
                // The fixed seed 0 means every bonus toast with the same digit count rolls the
                // same sequence.
                val rand = Random(0)
                val trostCurrentActivity = TrostApplication.getCurrentActivity()
                // Rolls random numbers with the bonus's digit count, then shows the real bonus
                val rollingEnergy =
                    Observable.interval(50, TimeUnit.MILLISECONDS)
                        .take(30)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete {
                            // Runs after 30 ticks of 50 ms, about 1.5 s. It replaces the last
                            // rolled number with the real bonus.
                            showRandomEnergyText(bonusEnergy, binding, digit)
                        }
                        .subscribe(
                            Consumer<Long> {
                                // The upper bound is exclusive. For digit 2 the range is 10..98,
                                // and for digit 1 it is 1..8. A rolled number always has digit
                                // characters, so the span below stays inside the text.
                                val bonusEnergyString = rand.nextInt(
                                    10.0.pow(digit - 1).toInt(), 10.0.pow(digit).toInt() - 1
                                ).toString()
                                val spannableText =
                                    SpannableString("보너스 ${bonusEnergyString}개 더!")
                                // The span starts after the four-character prefix, including its
                                // space. For 35, indices 4 to 6 color exactly the two digits.
                                spannableText.setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            binding.root.context,
                                            ColorResources.trost_info_orange
                                        )
                                    ), 4, 4 + digit, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                binding.tvEnergy.text = spannableText
                            }
                        )
                toastBag.add(rollingEnergy)
                // Tapping tracks the random-bonus selection event and opens SchemeActivity with
                // the deep link. It uses the activity captured when the bonus toast started.
                ClickExtensions.throttleClicks(binding.rootLayout)
                    .subscribe(
                        Consumer<Unit> {
                            val props = JSONObject()
                            try {
                                props.put("유형", "랜덤적립")
                                props.put("플랫폼", "App")
                                TrostApplication.getTrostApplicationContext().mixpanel
                                    .track("에너지토스트선택", props)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            val intent = Intent(trostCurrentActivity, SchemeActivity::class.java)
                            intent.data = Uri.parse("hctrost://taldaDex")
                            trostCurrentActivity.startActivity(intent)
                        })
                        .also {
                            toastBag.add(it)
                        }
                // Uses the same steps as the base toast but holds for 3400 ms instead of 2400.
                // Rolling has already started, and fold hides tvEnergy, so the first roughly 200
                // ms of rolling runs unseen. delay signals on another scheduler, so observeOn
                // brings the hide step back to the main thread.
                val transition = createToastTransition(binding, ToastState.initial, ToastState.fold)
                    .andThen(createToastTransition(binding, ToastState.fold, ToastState.expand))
                    .delay(3400, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .andThen(createToastTransition(binding, ToastState.any, ToastState.initial))
                    .subscribe {
                        // Ends the bonus toast. It takes the window down and disposes toastBag,
                        // which holds the base click, the rolling, the bonus click and this
                        // transition.
                        removeToastView(windowManager, binding, toastBag)
                    }
                transition
            }
            toastBag.add(bonus)
        }

        private fun removeToastView(
            windowManager: WindowManager, binding: EnergyToastBinding, toastBag: CompositeDisposable
        ) {
            try {
                // removeView throws IllegalArgumentException if the view is no longer attached,
                // for example after its window is gone. This toast's bag is removed either way.
                windowManager.removeView(binding.rootLayout)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            // CompositeDisposable.remove also disposes toastBag, so every subscription of this
            // toast stops here.
            disposeBag.remove(toastBag)
        }

        private fun showRandomEnergyText(
            bonusEnergy: Int, binding: EnergyToastBinding, digit: Int
        ) {
            // Tracked once, after rolling finishes, with the real bonus amount.
            val props = JSONObject()
            try {
                props.put("유형", "랜덤적립")
                props.put("액수", bonusEnergy)
                props.put("플랫폼", "App")
                TrostApplication.getTrostApplicationContext().mixpanel
                    .track("에너지적립", props)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The caller only gets here with bonusEnergy > 0. No minus sign shifts the digits, so
            // the span from 4 to 4+digit covers exactly the number.
            val spannableText = SpannableString("보너스 ${bonusEnergy}개 더!")
            spannableText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.root.context, ColorResources.trost_info_orange
                    )
                ), 4, 4 + digit, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvEnergy.text = spannableText
        }

        private fun showEnergyToastWindow(energy: Int, bonusEnergy: Int?) {
            val props = JSONObject()
            try {
                props.put("유형", "기본적립")
                props.put("액수", energy)
                props.put("플랫폼", "App")
                TrostApplication.getTrostApplicationContext().mixpanel
                    .track("에너지적립", props)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The earned-energy event is tracked before this check, so it is sent even when no
            // toast appears.
            val trostCurrentActivity = TrostApplication.getCurrentActivity() ?: return
            val service = trostCurrentActivity.getSystemService(Context.WINDOW_SERVICE)
            val windowManager: WindowManager = (service as? WindowManager) ?: run { return }
            val layoutInflater: LayoutInflater = trostCurrentActivity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            // Inflated without a parent. The window layout params below set its size.
            val toastBinding = EnergyToastBinding.inflate(layoutInflater)
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.height = DensityUtils.dpTopx(132)
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            // A sub-panel window attached over the activity's window. FLAG_NOT_TOUCH_MODAL lets
            // touches outside the 132dp-high window reach the activity, and FLAG_NOT_FOCUSABLE
            // leaves focus and key input with the activity.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
            layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            layoutParams.format = PixelFormat.TRANSPARENT
            toastBinding.tvEnergy.text = "에너지 ${energy}개 적립!"
            // The view must be attached before the transitions animate it. Each later removeView
            // expects this attachment.
            windowManager.addView(toastBinding.rootLayout, layoutParams)
            val disposable = ClickExtensions.throttleClicks(toastBinding.rootLayout).subscribe(
                Consumer<Unit> {
                    val props = JSONObject()
                    try {
                        props.put("유형", "기본적립")
                        props.put("플랫폼", "App")
                        TrostApplication.getTrostApplicationContext().mixpanel
                            .track("에너지토스트선택", props)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    val intent = Intent(trostCurrentActivity, SchemeActivity::class.java)
                    intent.data = Uri.parse("hctrost://taldaDex")
                    trostCurrentActivity.startActivity(intent)
                })
            // The per-toast bag, registered in disposeBag. It is passed to showBonusEnergyToast so
            // the bonus stage adds to it and removes it at the end.
            val toastBag = CompositeDisposable()
            toastBag.add(disposable)
            disposeBag.add(toastBag)
            // Timing: fold 200 ms, expand 200 ms, hold 2400 ms, then hide 200 ms, about 3 s in
            // all. observeOn returns to the main thread after delay, before the hide step touches
            // views.
            createToastTransition(toastBinding, ToastState.initial, ToastState.fold)
                .andThen(createToastTransition(toastBinding, ToastState.fold, ToastState.expand))
                .delay(2400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(createToastTransition(toastBinding, ToastState.any, ToastState.initial))
                .subscribe {
                    // A bonus keeps the window attached and reuses the binding. Without one, the
                    // window is removed here.
                    if (bonusEnergy != null && bonusEnergy > 0) {
                        showBonusEnergyToast(toastBinding, bonusEnergy, windowManager, toastBag)
                    } else {
                        try {
                            windowManager.removeView(toastBinding.rootLayout)
                        } catch (_: Exception) {
                        } finally {
                            // Runs whether or not removeView failed, so this toast's subscriptions
                            // end with the toast.
                            disposeBag.remove(toastBag)
                        }
                    }
                }
                .also { transition ->
                    toastBag.add(transition)
                }
        }

        /**
         * Entry point. Posting through the main-thread scheduler lets callers on any thread use
         * it. This subscription goes straight into disposeBag, not into a toast's own bag, and a
         * null or non-positive bonusEnergy gives only the base toast.
         */
        fun showEnergyToast(earnedEnergy: Int, bonusEnergy: Int? = null, isUnreadEnergy: Boolean = false) {
            val subscribe = Completable.complete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showEnergyToastWindow(earnedEnergy, bonusEnergy)
                }
            disposeBag.add(subscribe)
        }
    }
}
