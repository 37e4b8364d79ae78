/*
 * Shows a completion screen after a routine finishes and offers one follow-up action based on the
 * result the view model reports. createIntent builds that view model, registers it, and passes
 * only the registry key in the intent. onCreate recovers the view model from that key, plays the
 * animation and reads the group ids from the extras. bindInputs then subscribes to the result
 * before sending init. The subscriber stores the result in type and rewrites the title, text and
 * main button, and the finish button later reads type to choose where to navigate.
 */
package com.peldator.trost2.newtrost.scene.routine.finishroutine.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.databinding2.ActivityFinishRoutineBinding
import app.extension.onDebounceClick
import app.navigation.ViewModelRegistry
import app.routine.RoutineRemoteDataSource
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.newtrost.client.rest.api.RoutinesAPI
import com.peldator.trost2.newtrost.client.rest.api.param.AddMelroFenParam
import network.api.FixedRetrofitProvider
import org.json.JSONException
import org.json.JSONObject
import selnodex.AddMelroFenViewModel
import selnodex.AddMelroFenViewModel.AddMelroFenResult
import java.util.Calendar

/**
 * Until returnType emits, type stays at NOALARM, so the finish button behaves as in the NOALARM
 * case if pressed before a result arrives.
 */
class NTFinishRoutineActivity : FinishRoutineBaseActivity<AddMelroFenViewModel>() {
    lateinit var bnd: ActivityFinishRoutineBinding
    var totalPlayCount: Int = 0
    var type : AddMelroFenResult = AddMelroFenResult.NOALARM
    var myRoutineGroupIdx : String = ""
    var routineGroupIdx : String = ""

    override fun bindInputs() {
            // The subscription is registered before init is pushed on the last line, so the
            // handler is already in place when the view model answers init.
            disposeBag.add(viewModel.output.returnType
                .subscribe {
                    type = it

                    // The greeting depends on the current hour of the day
                    val now = Calendar.getInstance()
                    val hour = now.get(Calendar.HOUR_OF_DAY)

                    // View changes are posted to the main thread because the thread this
                    // subscription delivers on is not fixed here.
                    runOnUiThread {
                        when(it){
                            AddMelroFenResult.FINISH -> {
                                // The half-open ranges pick one of four titles. Hour 6 to 10, 11
                                // to 16 and 17 to 20 each get their own title, and any other hour
                                // takes the last branch: hour 21 and hour 5 both land in the else.
                                if(6 <= hour && hour < 11){
                                    bnd.title.text = "기분좋은 하루의 시작!\uD83D\uDE4C "
                                }else if(11<= hour && hour < 17){
                                    bnd.title.text = "행복한 하루를 만들어요\uD83D\uDC96️"
                                }else if(17<= hour && hour < 21){
                                    bnd.title.text = "나를 위해 보낸 시간\uD83D\uDC96"
                                }else{
                                    bnd.title.text = "오늘도 수고했어요\uD83D\uDE0C"
                                }
                                bnd.content.text = "꾸준히 하면 분명히 달라질 거에요.\n잘하고 있어요! \uD83D\uDC4D"
                                // In the finished case the action button is hidden, leaving only
                                // the finish button.
                                bnd.btn.visibility= View.GONE
                            }
                            AddMelroFenResult.NOROUTINE ->{
                                bnd.title.text = "루틴을 완료했어요!"
                                bnd.content.text = "꾸준히 하면 분명히 달라질 거에요.\n내 루틴에 추가할까요?"
                                bnd.btn.text = "+ 내 루틴에 추가"

                                // Tracks an analytics event with the view model's group title,
                                // closes this screen and opens the add-routine deep link for
                                // routineGroupIdx. finish() comes first, but the rest of the block
                                // still runs.
                                bnd.btn.onDebounceClick {
                                    var eventProperty = JSONObject()

                                    try{
                                        eventProperty.put("페이지이름", "루틴완료");
                                        eventProperty.put("상품상세유형", "루틴");
                                        eventProperty.put("루틴그룹타이틀", viewModel.dependency.mixpanelGroupId);
                                        eventProperty.put("플랫폼", "App");
                                    }catch (e : JSONException){
                                        e.printStackTrace();
                                    }

                                    getMixpanel()?.track("상품추가",eventProperty)
                                    finish()
                                    val intent = Intent(this, SchemeActivity::class.java)
                                    intent.data = Uri.parse("hctrost://addRoutine?routineGroupID="+routineGroupIdx+"&toAlarm=true")
                                    startActivity(intent)
                                }
                            }
                            AddMelroFenResult.NOALARM ->{
                                if(6 <= hour && hour < 11){
                                    bnd.title.text = "기분좋은 하루의 시작!\uD83D\uDE4C "
                                }else if(11<= hour && hour < 17){
                                    bnd.title.text = "행복한 하루를 만들어요\uD83D\uDC96️"
                                }else if(17<= hour && hour < 21){
                                    bnd.title.text = "나를 위해 보낸 시간\uD83D\uDC96"
                                }else{
                                    bnd.title.text = "오늘도 수고했어요\uD83D\uDE0C"
                                }
                                bnd.content.text = "꾸준히 하면 분명히 달라질 거에요.\n잘하고 있어요! \uD83D\uDC4D"
                                bnd.btn.text = "잊지 않게 알림 설정 \uD83D\uDD14"

                                // Opens the edit deep link for myRoutineGroupIdx. This screen
                                // stays open, unlike the add case.
                                bnd.btn.onDebounceClick {
                                    val intent = Intent(this, SchemeActivity::class.java)
                                    intent.data = Uri.parse("hctrost://editRoutine?myRoutineGroupID="+myRoutineGroupIdx+"&toAlarm=true")
                                    startActivity(intent)
                                }
                            }
                        }
                    }

                })

            viewModel.input.init.onNext(Unit)
        }
        override fun bindOutputs() {}

    override fun getPageName() = "루틴완료"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bnd = DataBindingUtil.setContentView(this, LayoutResourceIds.activity_finish_routine)

        // If the view model cannot be restored from the registry key, setup stops here and none of
        // the following views or extras are initialised.
        if (!safeInitViewModel(intent.getStringExtra(EXTRA_VIEWMODEL_HASHCODE))) {
            return
        }

        bnd.lottie.setAnimation("routine_group_finish.json")
        bnd.lottie.scaleType = ImageView.ScaleType.CENTER_CROP;
        bnd.lottie.playAnimation();

        // The !! operators throw when either extra is missing, so any intent that opens this
        // screen must carry both ids.
        myRoutineGroupIdx = intent.getStringExtra("myRoutineGroupIdx")!!
        routineGroupIdx = intent.getStringExtra("routineGroupIdx")!!
        totalPlayCount = intent.getIntExtra("totalPlayCount", 0)

        bnd.btnFinish.onDebounceClick {
            // In the NOROUTINE case two activities are started in a row: the routine deep link
            // first, then the support deep link below.
            if(type == AddMelroFenResult.NOROUTINE){
                val intent = Intent(this, SchemeActivity::class.java)
                intent.data = Uri.parse("hctrost://routine")
                startActivity(intent)
            }

            // Both ids are appended unencoded, so they go into the query exactly as received from
            // the extras.
            val intent = Intent(this, SchemeActivity::class.java)
            intent.data = Uri.parse("hctrost://routineSupportSend?" +
                    "routineGroupIdx="+ routineGroupIdx +
                    "&myRoutineGroupIdx="+ myRoutineGroupIdx)
            startActivity(intent)
            finish()
        }

    }

    /**
     * The empty override disables back navigation, so the screen can only be left through its
     * buttons.
     */
    override fun onBackPressed() {}

    companion object{
        /**
         * Builds the view model with a remote routine repository, the params and the analytics
         * group id. Only the key returned by ViewModelRegistry.registerViewModel is put in the
         * intent, and onCreate uses that key to restore the view model.
         */
        fun createIntent(
            from: Context,
            type : AddMelroFenResult,
            data: AddMelroFenParam,
            mixpanelGroupId: String): Intent {
            val intent = Intent(from, NTFinishRoutineActivity::class.java)
            val addRoutineViewModel = AddMelroFenViewModel(
                AddMelroFenViewModel.AddMelroFenDependency(
                    type = type,
                    repository = RoutineRemoteDataSource(FixedRetrofitProvider(RoutinesAPI::class.java)),
                    params = data,
                    mixpanelGroupId = mixpanelGroupId
                )
            )
            intent.putExtra(
                EXTRA_VIEWMODEL_HASHCODE,
                ViewModelRegistry.registerViewModel(addRoutineViewModel)
            )
            return intent
        }
    }

}
