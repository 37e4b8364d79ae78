/*
 * Shows a satisfaction survey for one counseling session and submits the answers. The activity
 * reads the session number from its intent, asks the view model for the questions, and builds one
 * answer view per question. Each answer view sends changes back through `updateAnswer`. The view
 * model's flows then drive the list of views, whether the submit button is enabled, and the result
 * shown after submitting.
 */
package com.peldator.trost2.feature.counseling.chat.dalnefen

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import counseling.R
import checkitem.R as CheckItemR
import common.R as CommonR
import app.databinding.CounselingCheckItemMultipickBinding
import app.databinding.DalneFenPartnerActivityBinding
import app.extension.getStringOrNull
import app.extension.onDebounceClick
import app.extension.toPx
import app.headbar.HeadBarScroller
import app.helper.CallbackTextWatcher
import app.radio.CheckListener
import app.ui.binding2.CounselingCheckItemLongTextBinding
import app.ui.binding2.CounselingCheckItemRadioBinding
import counseling.survey.SatisfactionQuestion
import kotlinx.coroutines.launch

class DalneFenPartnerActivity : DalneFenPartnerActivityBase() {
    private lateinit var binding: DalneFenPartnerActivityBinding

    /**
     * Created on first access; `ViewModelProvider` scopes it to this activity, so it outlives
     * configuration changes.
     */
    private val viewModel: DalneFenPartnerViewModel by lazy {
        ViewModelProvider(this).get(DalneFenPartnerViewModel::class.java)
    }

    /**
     * Starts at -1 and is replaced in `onCreate` before any view setup or fetch reads it.
     */
    private var counselingNumber = -1

    /**
     * The `when` has no `else` branch, so each `QuestionType` value needs its own builder. Every
     * builder's callback passes answers back to `updateAnswer` along with the question.
     */
    private fun buildQuestionViews(questions: List<SatisfactionQuestion>) = questions.map { question ->
        when (question.questionType) {
            SatisfactionQuestion.QuestionType.NUMBER_MULTIPLE_CHOICE -> createNumberChoiceView(question) { answer -> viewModel.updateAnswer(question, answer) }
            SatisfactionQuestion.QuestionType.TEXT -> createLongTextView(question) { text -> viewModel.updateAnswer(question, text) }
            SatisfactionQuestion.QuestionType.TEXT_MULTIPLE_CHOICE -> createTextMultiChoiceView(question) { text -> viewModel.updateAnswer(question, text) }
        }
    }

    private fun createTextMultiChoiceView(question: SatisfactionQuestion, onToggle: (String) -> Unit): View {
        val binding = CounselingCheckItemMultipickBinding.inflate(layoutInflater)
        binding.tvTitle.text = question.questionText

        // Sorting makes the order of the boxes stable; the keys are Strings, so they sort as text
        // (for example, "10" comes before "2").
        question.answerHint.keys.sorted().forEach { key ->
            CheckBox(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                setBackgroundResource(R.drawable.selector_counseling_check_multipick_item)
                setTextColor(AppCompatResources.getColorStateList(context, R.color.selector_counseling_check_multipick_item_text))

                setPadding(13.toPx(), 11.toPx(), 13.toPx(), 11.toPx())
                // Removing the check mark leaves the background selector and the bold text as the
                // only sign that a box is checked.
                buttonDrawable = null

                text = question.answerHint[key]

                // This fires on both checking and unchecking and passes only the key, so the view
                // model has to work out the toggled state itself.
                setOnCheckedChangeListener { _, isChecked ->
                    setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
                    onToggle(key)
                }
                binding.flAnswers.addView(this)
            }
        }

        return binding.root
    }

    private fun createNumberChoiceView(question: SatisfactionQuestion, onSelected: (Int) -> Unit): View {
        val uiBinding = DataBindingUtil.inflate<CounselingCheckItemRadioBinding>(layoutInflater, CheckItemR.layout.counseling_check_item_radio, null, false)
        uiBinding.tvTitle.text = question.questionText
        // The first and fifth hint values label the ends of the scale; with only three hints, the
        // fixed default text is used for the upper label.
        uiBinding.tvMin.text = question.answerHint.values.toList().getOrElse(0) { "전혀\n아니다" }
        uiBinding.tvMax.text = question.answerHint.values.toList().getOrElse(4) { "매우\n그렇다" }
        uiBinding.listener = object: CheckListener {
            override fun onCheck(index: Int, value: String) {
                // Each radio's value string is parsed as the numeric answer.
                onSelected(value.toInt())
            }
        }

        return uiBinding.root
    }

    private fun createLongTextView(question: SatisfactionQuestion, onTextChange: (String) -> Unit): View {
        val uiBinding = DataBindingUtil.inflate<CounselingCheckItemLongTextBinding>(layoutInflater, CheckItemR.layout.counseling_check_item_long_text, null, false)
        uiBinding.tvTitle.text = question.questionText
        uiBinding.editAnswer.hint = question.placeHolder
        uiBinding.editAnswer.addTextChangedListener(CallbackTextWatcher { onTextChange(it.toString()) })
        // Keep the scrolling parent from taking touches while the answer field is dragged
        uiBinding.editAnswer.setOnTouchListener { v, event ->
            if (v.id == uiBinding.editAnswer.id) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                // `ACTION_MASK` removes the pointer index bits, so `ACTION_UP` is detected even
                // with other pointers down. Returning false lets the text field still handle the
                // event.
                if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        return uiBinding.root
    }

    private fun initObservers() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled when
            // the activity stops and restarts after that. Each collector runs in its own `launch`
            // because `collect` suspends and would block the ones after it.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.questionListFlow.collect { questions ->
                        binding.containerCheckList.removeAllViews()
                        buildQuestionViews(questions).forEach {
                            binding.containerCheckList.addView(it)
                        }
                    }
                }

                launch {
                    viewModel.isAllAnsweredFlow.collect {
                        binding.btnCheck.isEnabled = it
                    }
                }

                launch {
                    viewModel.resultFlow.collect { result ->
                        if (result == null) return@collect
                        when {
                            result.isSuccess -> {
                                toast("소중한 의견 감사합니다.")
                                finishActivity()
                            }

                            result.isFailure -> {
                                // A failure with a null message shows no toast. A failure with a
                                // blank message falls back to the generic network-retry string.
                                result.exceptionOrNull()?.message?.let {
                                    if (it.isNotBlank()) {
                                        toast(it)
                                    } else {
                                        toast(CommonR.string.info_network_check_internet_and_retry)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupViews() {
        binding.tvDescription.text = "상담 진행에 어려움은 없으셨나요? 잠시만 시간을 내어 상담을 통한 내담자의 지속적인 성장과 발전을 위해 회기 평가를 요청드립니다."
        binding.tvContent.text = "* 작성해주신 의견은 더 나은 상담 환경을 만들어가기 위한 객관적인 점검 도구로 사용됩니다. 상담사 선생님 및 내담자의 개인 정보는 최소한의 인증 과정으로만 활용되며, 공개되거나 공유되지 않습니다."
        // The button is enabled only while `isAllAnsweredFlow` reports true. Debouncing keeps
        // quick repeated taps from sending duplicate submissions.
        binding.btnCheck.onDebounceClick {
            viewModel.submit(counselingNumber)
        }
    }

    // Hide the keyboard and drop focus when touching outside the focused view
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The visible bounds of the focused view are compared with the touch point; a touch
        // outside them hides the keyboard and clears focus.
        currentFocus?.also {
            val rect = android.graphics.Rect().apply {
                it.getGlobalVisibleRect(this)
            }

            if (rect.contains(ev.x.toInt(), ev.y.toInt()).not()) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
                it.clearFocus()
            }
        }

        // The event always goes on to normal dispatch, so the touch still reaches its target.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `binding` must be set here, before `setupViews` and `initObservers` use it.
        binding = DataBindingUtil.setContentView(this, R.layout.eap_check_partner_activity)
        HeadBarScroller.initHeadBar(this, R.id.header_bar, HeadBarScroller.ScrollTarget.ScrollView)
        // A missing extra gives 0.
        counselingNumber = intent.getStringOrNull("counselingNo")?.toInt() ?: 0

        if (counselingNumber == -1) {
            throw IllegalStateException("알 수 없는 상담방 번호")
        }

        setupViews()
        // The collectors are registered before the fetch, so the question list the fetch produces
        // has somewhere to go.
        initObservers()
        viewModel.fetchQuestionList(counselingNumber)
    }

    companion object {
        fun startDalneFenPartner(context: Context, counselingNo: String) {
            context.startActivity(Intent(context, DalneFenPartnerActivity::class.java).apply {
                putExtra("counselingNo", counselingNo)
                // If an instance is already at the top of the task, it is reused instead of a new
                // one being created, and any activities above an existing instance are cleared.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
        }
    }
}
