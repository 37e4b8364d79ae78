/*
 * Shows an emergency report form for one counseling session and sends it for the session number
 * taken from the launching intent. The question list from EmergencyReport2ViewModel becomes one
 * input view per question, and each input reports its answer back to the view model. While the
 * activity is started, three collectors in this package act on the view model's flows. The
 * question flow rebuilds the form, the all-answered flow toggles the submit button, and the result
 * flow shows the outcome. onCreate must set binding before the observers start, because those
 * collectors write to it directly.
 */
package com.peldator.trost2.feature.counseling.chat.emergencyreport

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.counseling.answer.AnswerSheet
import app.ui.binding2.CounselingCheckItemLongTextBinding
import app.ui.binding2.CounselingCheckItemRadioBinding
import app.databinding.EmergencyReportActivityBinding
import app.databinding.RadioCheckItemBinding
import app.databinding.RadioItemBinding
import app.extension.dpToPx
import app.extension.getStringOrNull
import app.extension.onDebounceClick
import app.headbar.HeadBarScroller
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.radio.CheckListener
import app.res.LayoutIds
import app.res.ViewIds
import app.helper.CallbackTextWatcher

class EmergencyReportActivity : EmergencyReportActivityBase() {


    companion object {

        /**
         * Passes the session number as a String extra; onCreate reads it back with getStringOrNull
         * and parses it to Int.
         */
        fun startEmergencyReport(context: Context, counselingNo: String) {
            Intent(context, EmergencyReportActivity::class.java).apply {
                putExtra("counselingNo", counselingNo)
            }.run {
                context.startActivity(this)
            }
        }
    }

    /**
     * Set in onCreate; the collectors in this package read it directly, so it must exist before
     * initObservers runs.
     */
    lateinit var binding: EmergencyReportActivityBinding
    /**
     * Built on first access through ViewModelProvider, so the instance is scoped to this activity
     * and survives configuration changes.
     */
    private val viewModel: EmergencyReport2ViewModel by lazy {
        createViewModel()
    }
    private var counselingNo: Int = -1

    private fun createViewModel(): EmergencyReport2ViewModel {
        return ViewModelProvider(this).get(EmergencyReport2ViewModel::class.java)
    }

    /**
     * Each group child is a separate item layout, so the button is looked up one level down inside
     * each child and cleared by hand.
     */
    private fun uncheckAll(groupRadio: RadioGroup) {
        groupRadio.children
            .map { it.findViewById<RadioButton>(ViewIds.radio) }
            .forEach { it.isChecked = false }
    }

    /**
     * Returns one view per question in list order; QuestionListCollector adds them to the form
     * container.
     */
    fun buildViews(questions: List<QuestionUIModel>): List<View> {
        return questions.mapIndexed { index, questionUIModel ->
            when (val q = questionUIModel.question) {
                is Question.ScaleQuestion -> {
                    CounselingCheckItemRadioBinding.inflate(layoutInflater).apply {
                        // The index is 0-based, so the first question is titled "1. " followed by
                        // its text.
                        tvTitle.text = "${index + 1}. ${q.question}"
                        if (q.maxTitle != null) {
                            tvMax.text = q.maxTitle
                        }
                        if (q.minTitle != null) {
                            tvMin.text = q.minTitle
                        }
                        listener = object : CheckListener {
                            override fun onCheck(position: Int, value: String) {
                                // The checked item's value must be a decimal number; parseInt
                                // throws NumberFormatException otherwise.
                                val answer = Integer.parseInt(value)
                                viewModel.updateAnswer(
                                    questionUIModel,
                                    AnswerSheet.Answer.NumberAnswer(answer)
                                )
                            }
                        }
                    }.root
                }

                is Question.TextQuestion -> {
                    CounselingCheckItemLongTextBinding.inflate(layoutInflater).apply {
                        tvTitle.text = "${index + 1}. ${q.question}"
                        // Every edit sends the whole current text as the answer, replacing the
                        // previous one.
                        editAnswer.addTextChangedListener(CallbackTextWatcher(afterCallback = {
                            viewModel.updateAnswer(
                                questionUIModel,
                                AnswerSheet.Answer.TextAnswer(it.toString())
                            )
                        }))
                        editAnswer.hint = q.hint
                        // The hint is hidden while the field has focus and restored when it loses
                        // focus.
                        editAnswer.setOnFocusChangeListener { _, hasFocus ->
                            editAnswer.hint = if (hasFocus) "" else q.hint
                        }
                    }.root
                }

                is Question.ChoiceQuestion -> {
                    RadioCheckItemBinding.inflate(layoutInflater).apply {
                        // Unlike the other question types, this title gets no number prefix.
                        tvTitle.text = q.question
                        val map = q.hint
                        map.keys.forEach { key ->
                            RadioItemBinding.inflate(layoutInflater).apply {
                                tvTitle.text = map[key]
                                radio.apply {
                                    // Keys are shown shifted by one but stored as they are: key 0
                                    // displays as "1" and is answered as NumberAnswer(0).
                                    text = (key + 1).toString()
                                    // The radio buttons sit in separate item layouts, so the group does not uncheck them by itself
                                    setOnCheckedChangeListener { buttonView, isChecked ->
                                        uncheckAll(groupRadio)
                                        // Reapplies the state passed to the listener after
                                        // uncheckAll cleared every button, then records this key
                                        // as the answer.
                                        buttonView.isChecked = isChecked
                                        viewModel.updateAnswer(
                                            questionUIModel,
                                            AnswerSheet.Answer.NumberAnswer(key)
                                        )
                                    }
                                }
                                // Every option except the last in the map's key order gets 16dp
                                // right padding to space it from the next one.
                                if (key != map.keys.last()) {
                                    root.apply {
                                        setPadding(
                                            paddingLeft,
                                            paddingTop,
                                            this@EmergencyReportActivity.context.dpToPx(
                                                16F
                                            ).toInt(),
                                            paddingBottom
                                        )
                                    }
                                }
                            }.run {
                                groupRadio.addView(root)
                            }
                        }
                    }.root
                }

            }
        }
    }


    /**
     * The three collectors run side by side while the activity is at least STARTED. They are
     * cancelled when it stops and start again on return, so the question list is rebuilt each
     * time.
     */
    private fun initObservers() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.questionListFlow
                        .collect(QuestionListCollector(this@EmergencyReportActivity))
                }
                launch {
                    // distinctUntilChanged skips repeated values, so the button is only touched
                    // when the answered state flips.
                    viewModel.isAllAnsweredFlow
                        .distinctUntilChanged()
                        .collect(SubmitEnabledCollector(this@EmergencyReportActivity))
                }
                launch {
                    viewModel.resultFlow
                        .collect(SubmitResultCollector(this@EmergencyReportActivity))
                }
            }
        }
    }

    private fun setupViews() {
        binding.tvDescription.text =
            "내담자의 안전을 위한 적절하고 빠른 조치를 위해, 상담을 통해 판단하신 내용을 바탕으로 기록해주세요!\n고위험군의 경우 EAP 계약 및 상담 동의서에 의거 소속 기업/기관에 전달될 수 있습니다."
        binding.tvContent.text = "* 정확한 상황 파악을 위해 상담사 선생님의 개인 연락처로 연락드릴 수 있습니다."
        // The outcome is not returned here; it arrives through resultFlow and is handled by
        // SubmitResultCollector.
        binding.btnCheck.onDebounceClick {
            viewModel.submit(counselingNo)
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 사용자가 터치한 위치에 따라 EditText의 포커스를 해제합니다.
        currentFocus?.let { view ->
            val outRect = Rect()
            view.getGlobalVisibleRect(outRect)
            // A touch outside the focused view's on-screen bounds hides the keyboard and clears
            // focus; a touch inside leaves both alone.
            if (!outRect.contains(ev.x.toInt(), ev.y.toInt())) {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                view.clearFocus()
            }
        }
        // The event is passed on in every case, so the touched view still receives it.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.emergency_report_activity)
        HeadBarScroller.initHeadBar(this@EmergencyReportActivity, ViewIds.header_bar, HeadBarScroller.ScrollTarget.ScrollView)
        // A missing extra gives 0, and a non-numeric one makes toInt throw NumberFormatException.
        counselingNo = intent.getStringOrNull("counselingNo")?.toInt() ?: 0
        if (counselingNo == -1) {
            // error throws IllegalStateException, ending onCreate before the views and observers
            // are set up.
            error("알 수 없는 상담방 번호")
        }
        // Both steps use binding, so they must follow setContentView.
        setupViews()
        initObservers()
    }
}
