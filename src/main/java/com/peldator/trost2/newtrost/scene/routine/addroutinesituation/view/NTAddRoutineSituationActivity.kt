/*
 * Lets the user pick one of nine situations for a routine from a radio group, then hands the
 * choice to NTAddMelroFenActivity. The presenter is built and registered in createIntent, then
 * looked up again in onCreate through the key stored in the intent. Loads from loadRoutineGroup or
 * loadMelroFen preselect a radio from the situation string they carry. A next click, or the one
 * automatic step when toAlarm is set, goes through clickNextBtn, and startAddRoutineActivity opens
 * the next screen with the chosen label and any group ids.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinesituation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import app.databinding2.AddRoutineSituationBinding
import app.extension.onDebounceClick
import app.navigation.ViewModelRegistry
import app.routine.RoutineRemoteDataSource
import app.ui.sheet.ViewModelActivity

import com.peldator.trost2.R
import com.peldator.trost2.newtrost.client.rest.api.RoutinesAPI
import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model.RoutineInfoResponseModel
import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.view.NTAddMelroFenActivity
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.model.InitRoutineData
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.model.RoutineGroupInfoResponseModel

import network.api.FixedRetrofitProvider

import routine.alarm.presenter.AddMelroFenPresenter

class NTAddRoutineSituationActivity : AddRoutineSituationBaseActivity<AddMelroFenPresenter>() {

    companion object {
        /**
         * Builds the presenter with a routine data source over a Retrofit provider for RoutinesAPI
         * and registers it in ViewModelRegistry. The returned key goes into the intent, and
         * onCreate reads it back to recover this presenter.
         */
        fun createIntent(from: Context): Intent {
            val intent = Intent(from, NTAddRoutineSituationActivity::class.java)
            val viewModel = AddMelroFenPresenter(
                AddMelroFenPresenter.Dependency(
                        RoutineRemoteDataSource(FixedRetrofitProvider(
                            RoutinesAPI::class.java))
                )
            )

            intent.putExtra(
                ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE,
                ViewModelRegistry.registerViewModel(viewModel)
            )
            return intent
        }
    }

    private lateinit var bnd: AddRoutineSituationBinding
    /**
     * Set only from the presence of the "toAlarm" extra; its value is never read.
     */
    var toAlarm: Boolean = false
    var routineGroupIdx = ""
    /**
     * An empty string means the id was not passed in; the empty value also picks the screen name
     * and skips forwarding the id.
     */
    var routineGroupID = ""
    var myRoutineGroupIdx = ""
    override fun bindInputs() {
        // Each handler posts its view changes with runOnUiThread because views may only be touched
        // on the main thread, and the emitting thread is not fixed here.
        disposeBag.add(viewModel.output.loadRoutineGroup.subscribe {
            runOnUiThread {
                // A situation string outside these nine leaves the radio selection unchanged.
                when(it.data.recommendAlarm.situation) {
                    "wakeUp" -> bnd.radio1.isChecked = true          //일어나자마자
                    "afterShower" -> bnd.radio2.isChecked = true     //아침 샤워 후
                    "goToWork" -> bnd.radio3.isChecked = true        //출근·등교 후
                    "afterLunch" -> bnd.radio4.isChecked = true      //점심 먹고
                    "onTheMove" -> bnd.radio5.isChecked = true       //이동 중에
                    "finishedWork" -> bnd.radio6.isChecked = true    //일과를 마치고
                    "beforeSleep" -> bnd.radio7.isChecked = true     //자기 전에
                    "exhausted" -> bnd.radio8.isChecked = true       //지칠 때
                    "anyTime" -> bnd.radio9.isChecked = true         //아무때나
                }
                routineGroupIdx = it.data.routineGroupIdx.toString()
            }
        })

        disposeBag.add(viewModel.output.loadMelroFen.subscribe {
            runOnUiThread {

                when(it.data.alarm.situation) {
                    "wakeUp" -> bnd.radio1.isChecked = true          //일어나자마자
                    "afterShower" -> bnd.radio2.isChecked = true     //아침 샤워 후
                    "goToWork" -> bnd.radio3.isChecked = true        //출근·등교 후
                    "afterLunch" -> bnd.radio4.isChecked = true      //점심 먹고
                    "onTheMove" -> bnd.radio5.isChecked = true       //이동 중에
                    "finishedWork" -> bnd.radio6.isChecked = true    //일과를 마치고
                    "beforeSleep" -> bnd.radio7.isChecked = true     //자기 전에
                    "exhausted" -> bnd.radio8.isChecked = true       //지칠 때
                    "anyTime" -> bnd.radio9.isChecked = true         //아무때나
                }
                // Moves on to the next step once, automatically, after the alarm loads. The flag
                // is cleared so later loadMelroFen emissions don't start the alarm screen
                // again.
                if(toAlarm){
                    viewModel.input.clickNextBtn.onNext(Unit)
                    toAlarm = false
                }
                // The header text changes only after an alarm has loaded, on every such emission.
                bnd.textHeader.text = "루틴 설정"
            }
        })

        // Starts loading with the two ids as they stand when this runs, so they have to be read
        // from the intent before bindInputs is called.
        viewModel.input.init.onNext(InitRoutineData(myRoutineGroupIdx,routineGroupID))
    }

    override fun bindOutputs() {
        disposeBag.add(viewModel.output.startAddRoutineActivity.subscribe {

            // Stays empty when no radio is checked, because checkedRadioButtonId then matches no
            // branch, so the "when" extra is sent as an empty string.
            var when_ = ""

            when (bnd.radioGroup.checkedRadioButtonId) {
                R.id.radio_1 -> {
                    // Every branch drops the first three characters of the label set in onCreate
                    // and sends the rest. For example, a 10-character label yields its last 7
                    // characters. Any label shorter than three characters would make subSequence
                    // throw.
                    when_ = bnd.radio1.text.subSequence(3,bnd.radio1.text.length).toString()
                }
                R.id.radio_2 -> {
                    when_ = bnd.radio2.text.subSequence(3,bnd.radio2.text.length).toString()
                }
                R.id.radio_3 -> {
                    when_ = bnd.radio3.text.subSequence(3,bnd.radio3.text.length).toString()
                }
                R.id.radio_4 -> {
                    when_ = bnd.radio4.text.subSequence(3,bnd.radio4.text.length).toString()
                }
                R.id.radio_5 -> {
                    when_ = bnd.radio5.text.subSequence(3,bnd.radio5.text.length).toString()
                }
                R.id.radio_6 -> {
                    when_ = bnd.radio6.text.subSequence(3,bnd.radio6.text.length).toString()
                }
                R.id.radio_7 -> {
                    when_ = bnd.radio7.text.subSequence(3,bnd.radio7.text.length).toString()
                }
                R.id.radio_8 -> {
                    when_ = bnd.radio8.text.subSequence(3,bnd.radio8.text.length).toString()
                }
                R.id.radio_9 -> {
                    when_ = bnd.radio9.text.subSequence(3,bnd.radio9.text.length).toString()
                }
            }

            // The presenter's emission is passed straight to the next screen's intent builder. The
            // extras below are added on top of it.
            val intent = NTAddMelroFenActivity.createIntent(this,it)
            intent.putExtra("when",when_)

            // Group ids are attached only when non-empty, so the next screen can tell them apart
            // from a missing id with hasExtra.
            if(routineGroupID != "") {
                intent.putExtra("routineGroupID", routineGroupID)
            }

            if(myRoutineGroupIdx != ""){
                intent.putExtra("myRoutineGroupIdx", myRoutineGroupIdx)
            }

            startActivity(intent)
        })
    }

    override fun getScreenName(): String {
        // A non-empty routineGroupID reports the setting screen name; without it, the change
        // screen name is reported.
        if(routineGroupID != "") return "루틴상황설정"
        else return "루틴상황변경"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bnd = DataBindingUtil.setContentView(this,
            R.layout.activity_add_routine_situation
        )

        // The key is the one createIntent stored. If it is missing or unregistered,
        // safeInitViewModel fails and the rest of setup is skipped.
        val viewModelKey = intent.getStringExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE)
        if (!safeInitViewModel(viewModelKey)) {
            // 초기화에 실패했으므로 아래로 내려가지 않도록 여기서 끊어준다.
            return
        }

        if (intent.hasExtra("routineGroupID")) {
            routineGroupID = intent.getStringExtra("routineGroupID")!!
        }

        if (intent.hasExtra("myRoutineGroupIdx")) {
            myRoutineGroupIdx =
                intent.getStringExtra("myRoutineGroupIdx")!!
        }

        if(intent.hasExtra("toAlarm")){
            toAlarm = true
        }

        // Labels are set in code. The branches in bindOutputs depend on them being at least three
        // characters long.
        bnd.radio1.text = "🌞 일어나자마자"
        bnd.radio2.text = "\uD83D\uDEBF 아침 샤워 후"
        bnd.radio3.text = "\uD83D\uDCBC 출근·등교 후"
        bnd.radio4.text = "\uD83C\uDF5A 점심 먹고"
        bnd.radio5.text = "\uD83D\uDE8C 이동 중에"
        bnd.radio6.text = "\uD83C\uDFE0 일과를 마치고"
        bnd.radio7.text = "\uD83C\uDF19 자기 전에"
        bnd.radio8.text = "\uD83D\uDE1E 지칠 때"
        bnd.radio9.text = "\uD83C\uDF6C 아무때나"

        // Both buttons are debounced. Next feeds the same clickNextBtn input that the automatic
        // toAlarm step uses.
        bnd.btnNext.onDebounceClick {
            viewModel.input.clickNextBtn.onNext(Unit)
        }

        bnd.btnBack.onDebounceClick {
            finish()
        }
    }
}
