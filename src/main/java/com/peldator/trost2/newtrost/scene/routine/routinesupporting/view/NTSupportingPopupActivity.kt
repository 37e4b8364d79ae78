/*
 * Shows a popup that lets the user send a cheer to another user in a routine group. createIntent
 * builds the view model, registers it, and passes only the registry key in the Intent. onCreate
 * restores the view model from that key and inflates the layout only when this succeeds.
 * bindInputs subscribes to button clicks and view model outputs, then fires init. The cheer button
 * logs an analytics event, sends the support and plays an animation; sendSuccess disables the
 * button, and any error closes the popup.
 */
package com.peldator.trost2.newtrost.scene.routine.routinesupporting.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.newtrost.client.rest.api.RoutinesAPI
import app.extension.throttleClicks
import app.databinding2.CheerUpPopupBinding
import app.navigation.ViewModelRegistry
import app.routine.RoutineRemoteDataSource
import app.ui.sheet.ViewModelActivity
import network.api.FixedRetrofitProvider
import org.json.JSONException
import org.json.JSONObject
import routine.support.RoutineSupportViewModel

class NTSupportingPopupActivity : RoutineSupportingActivityBase<RoutineSupportViewModel>() {

    companion object {
        fun createIntent(
            from: Context, routineGroupIdx: String, myRoutineGroupIdx: String
        ): Intent {
            val intent = Intent(from, NTSupportingPopupActivity::class.java)
            val viewModel = RoutineSupportViewModel(
                RoutineSupportViewModel.RoutineSupportDependency(
                    RoutineRemoteDataSource(FixedRetrofitProvider(RoutinesAPI::class.java)),
                    routineGroupIdx,
                    myRoutineGroupIdx,
                )
            )
            // The Intent carries only this key. onCreate uses the key to look the view model back
            // up.
            val hashCode = ViewModelRegistry.registerViewModel(viewModel)
            intent.putExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE, hashCode)
            return intent
        }
    }

    /**
     * Filled in when drawData arrives. It stays empty until then, so a click before drawData logs
     * an empty target.
     */
    private var targetUserName: String = ""

    override fun getScreenName(): String = "응원보내기"

    private lateinit var binding: CheerUpPopupBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val hashCode = intent.getStringExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE)
        val initViewModel = safeInitViewModel(hashCode)
        // On failure it returns before setContentView, which leaves binding uninitialized.
        if (!initViewModel) {
            return
        }

        binding = DataBindingUtil.setContentView<CheerUpPopupBinding>(
            this, LayoutResourceIds.activity_cheer_up_popup
        )
        binding.btnCheerUp.text = "\uD83D\uDE4C 응원해요!"

    }

    override fun bindOutputs() {
    }

    override fun bindInputs() {
        disposeBag.add(binding.btnClose.throttleClicks().subscribe {
            finish()
        })

        // The views are updated inside runOnUiThread, so they are touched on the main thread
        // whichever thread emits.
        disposeBag.add(viewModel.output.drawData.subscribe { model ->
            runOnUiThread {
                targetUserName = model.data.targetUserName
                binding.rootLayout.visibility = View.VISIBLE
                // The span covers only the last character, the "님" suffix. For example, "Kim"
                // becomes "Kim님" with length 4, so the span covers index 3 to 4.
                binding.textNickname.text = SpannableString(model.data.targetUserName + "님").apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                this@NTSupportingPopupActivity,
                                ColorResources.grayscale6_text
                            )
                        ), length - 1, length, 0
                    )
                }
                Glide.with(this@NTSupportingPopupActivity)
                    .load(model.data.targetUserProfileImage.url)
                    .into(binding.imageProfile)
            }
        })

        disposeBag.add(binding.btnCheerUp.throttleClicks().subscribe {
            val param = JSONObject()
            // A JSONException is only printed, so tracking still runs with whatever keys were
            // added.
            try {
                param.put("유형", "응원해요")
                param.put("대상", targetUserName)
                param.put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // If mixpanel() returns null, the event is skipped, but the support is still sent.
            mixpanel()?.track("반응보내기", param)
            viewModel.input.sendSupport.onNext(Unit)

            // The animation starts on click without waiting for sendSuccess. throttleClicks limits
            // repeated taps until success disables the button.
            binding.lottie.setAnimation("routine_support.json")
            binding.lottie.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.lottie.playAnimation()
        })

        disposeBag.add(viewModel.output.sendSuccess.subscribe {
            runOnUiThread {
                binding.btnCheerUp.text = "\uD83D\uDE4C 응원을 보냈어요."
                binding.btnCheerUp.alpha = 0.4f
                binding.btnCheerUp.isEnabled = false
            }
        })

        // Any error closes the popup, and the zero transitions suppress the exit animation.
        disposeBag.add(viewModel.output.error.subscribe {
            finish()
            overridePendingTransition(0, 0)
        })

        // init is pushed after every subscription is in place, so the outputs it triggers already
        // have subscribers.
        viewModel.input.init.onNext(Unit)
    }
}
