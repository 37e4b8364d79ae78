/*
 * Shows a popup telling the user that someone cheered one of their routine groups, and lets them
 * send thanks or open the routine. createIntent builds the NTSupportedPopupViewModel in advance,
 * stores it in ViewModelRegistry and puts only the registry key in the intent. onCreate looks the
 * view model up again by that key, and onDestroy drops it once the activity finishes. bindInputs
 * subscribes to the drawData and sendSuccess outputs, wires the two buttons, then fires the init
 * input. The drawData values are copied into fields that the button handlers later read for
 * analytics and the deep link.
 */
package com.peldator.trost2.newtrost.scene.routine.routinesupporting.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity

import com.peldator.trost2.R
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.newtrost.client.rest.api.RoutinesAPI

import app.navigation.ViewModelRegistry

import databinding.ActivitySupportedPopupBinding

import network.ApiService

import repository.RoutinesRepository

import viewmodel.NTSupportedPopupViewModel

import org.json.JSONException
import org.json.JSONObject

import app.extension.onDebounceClick
import app.extension.throttleClicks

class NTSupportedPopupActivity : ViewModelActivity<NTSupportedPopupViewModel>() {

    private lateinit var bnd: ActivitySupportedPopupBinding

    companion object {
        /**
         * Every argument goes straight into the view model's Params together with a
         * RoutinesRepository. The returned intent carries only the registry key, not the view
         * model itself.
         */
        fun createIntent(from: Context,
                         routineGroupTitle: String,
                         supporterName: String,
                         supporterIdx: String,
                         routineGroupIdx: String,
                         routineCheeringHistoryIdx: String,
                         receiverMyRoutineGroupIdx: String
        ): Intent {
            return Intent(from, NTSupportedPopupActivity::class.java).apply {
                NTSupportedPopupViewModel(
                        NTSupportedPopupViewModel.Params(
                                routinesApi = RoutinesRepository(ApiService(RoutinesAPI::class.java)),
                                routineGroupTitle = routineGroupTitle,
                                supporterName = supporterName,
                                supporterIdx = supporterIdx,
                                routineGroupIdx = routineGroupIdx,
                                routineCheeringHistoryIdx = routineCheeringHistoryIdx,
                                receiverMyRoutineGroupIdx = receiverMyRoutineGroupIdx
                        )
                ).let {
                    // The activity picks the view model up again by this key
                    putExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE, ViewModelRegistry.registerViewModel(it))
                }
            }

        }
    }

    /**
     * These hold copies of drawData values for the click handlers. Until drawData emits, the
     * handlers read these empty defaults.
     */
    var supporterName: String = ""
    var routineGroupTitle: String = ""
    var receiverMyRoutineGroupIdx: String = ""

    override fun bindInputs() {
        val drawDataDisposable = viewModel.output.drawData
                .subscribe {
                    // Views are only touched on the main thread, because the subscription may emit
                    // from another thread.
                    runOnUiThread {
                        supporterName = it.supporterName
                        routineGroupTitle = it.routineGroupTitle
                        bnd.textTitle.text = it.routineGroupTitle + " 루틴 참여자"
                        // The fixed suffix is 12 characters long, so length - 11 is never
                        // negative, even for an empty supporterName.
                        bnd.textContent.text =
                                SpannableString(
                                        it.supporterName +
                                                "님이 응원을 보냈어요!")
                                        .apply {
                                            // Colour the last 11 characters of the message
                                            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@NTSupportedPopupActivity, R.color.grayscale6_text)), length - 11, length, 0)
                                        }
                        receiverMyRoutineGroupIdx = it.receiverMyRoutineGroupIdx
                    }

                }
        disposeBag.add(drawDataDisposable)

        disposeBag.add(
                bnd.btnCheerUp.throttleClicks()
                        .subscribe{
                            // On a thanks click, the handler logs a "반응보내기" event naming the
                            // supporter and asks the view model to send support. It starts the
                            // thanks animation at once, without waiting for sendSuccess.
                            val eventParams = JSONObject()

                            try{
                                eventParams.put("유형", "고마워요")
                                eventParams.put("대상", supporterName)
                                eventParams.put("플랫폼", "App")
                            }catch (e : JSONException){
                                e.printStackTrace()
                            }
                            getMixpanel()?.track("반응보내기", eventParams)
                            viewModel.input.sendSupport.onNext(Unit)
                            bnd.lottie.setAnimation("routine_thanks.json")
                            bnd.lottie.scaleType = ImageView.ScaleType.CENTER_CROP
                            bnd.lottie.playAnimation()
                        }
        )

        // On a finish click, the handler logs a page event, hands a deep link with the receiver's
        // routine group id to SchemeActivity, and then closes this popup.
        bnd.btnFinish.throttleClicks().subscribe{
            val mixpanel = getMixpanel()
            val eventParams = JSONObject()

            try{
                eventParams.put("페이지이름", "응원확인하기")
                eventParams.put("상품상세유형", "루틴")
                eventParams.put("루틴그룹타이틀", routineGroupTitle)
                eventParams.put("플랫폼", "App")
            }catch (e : JSONException){
                e.printStackTrace()
            }

            mixpanel?.track("솔루션시작", eventParams)

            startActivity(
                    Intent(this,SchemeActivity::class.java).apply {
                        data = Uri.parse("hctrost://mivaRex?myRoutineGroupID=${receiverMyRoutineGroupIdx}")
                    }
            )
            finish()
        }


        // After a successful send, the thanks button shows the sent text, dims to 40% opacity and
        // is disabled, so it cannot be tapped again.
        val sendSuccessDisposable = viewModel.output.sendSuccess
                .subscribe {
                    runOnUiThread {
                        bnd.btnCheerUp.text = "😍 감사를 보냈어요."
                        bnd.btnCheerUp.alpha = 0.4f
                        bnd.btnCheerUp.isEnabled = false
                    }
                }
        disposeBag.add(sendSuccessDisposable)
        // This is sent last, after every subscription above exists, so outputs triggered by init
        // already have subscribers.
        viewModel.input.init.onNext(Unit)
    }


    override fun bindOutputs() {
    }

    override fun getSubmitButtonText(): String {
        return "응원확인하기"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Take over the view model registered by createIntent
        val hashCode = intent.getStringExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE)
        val registry = ViewModelRegistry
        // A missing extra fails on !!, and a key with no registered view model fails with
        // IllegalStateException. The screen cannot run without the view model that createIntent
        // registered.
        if (!registry.viewModelMap.containsKey(hashCode!!)) {
            throw IllegalStateException("뷰모델을 찾을 수 없습니다. " + NTSupportedPopupViewModel::class.java.name)
        }
        val registeredViewModel = registry.viewModelMap[hashCode] as NTSupportedPopupViewModel
        // The entry stays while the activity may be recreated and is removed once it finishes.
        viewModel = registeredViewModel
        bnd = DataBindingUtil.setContentView(this, R.layout.activity_supported_popup)
        // This is the initial label; the sendSuccess handler replaces it.
        bnd.btnCheerUp.text = "😍 고마워요! 보내기"
        // Tapping anywhere on the root view closes the popup.
        bnd.root.onDebounceClick {
            finish()
        }
    }

    override fun onDestroy() {
        if (isFinishing) {
            intent.getStringExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE)?.let { ViewModelRegistry.viewModelMap.remove(it) }
        }
        super.onDestroy()
    }
}
