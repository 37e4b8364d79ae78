/*
 * Shows a satisfaction survey for one counseling room. onCreate reads the room number from the
 * intent, asks the ViewModel for the questions and starts collectors that rebuild the question
 * list, enable the submit button and react to the submit result. Each question becomes a radio
 * item scored with an integer or a free-text item, and every answer goes to the ViewModel under
 * its questionKey. A successful submit navigates through schemeNavigator and a failure shows a
 * toast. Touching outside the focused input hides the keyboard.
 */
package com.peldator.trost2.feature.counseling.eap

import com.peldator.trost2.R
import com.peldator.trost2.ViewIds as ResourceIds
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dalnefen.DalneFenBinding
import app.extension.getStringOrNull
import app.extension.onDebounceClick
import app.headbar.HeadBarScroller
import app.headbar.HeadBarScroller.initHeadBar
import app.helper.CallbackTextWatcher
import app.radio.CheckListener
import app.res2.StringRes2
import app.screen.SkipNavigationRoute
import app.ui.binding2.CounselingCheckItemLongTextBinding
import app.ui.binding2.CounselingCheckItemRadioBinding
import counseling.survey.SatisfactionQuestion
import kotlinx.coroutines.launch

class DalneFenActivity : DalneFenActivityBase() {
    // 데이터 바인딩 객체
    internal lateinit var binding: DalneFenBinding

    // ViewModel 인스턴스
    internal val viewModel: DalneFenViewModel by lazy {
        // Built on first access through ViewModelProvider, so it is scoped to this activity and
        // kept across configuration changes.
        createViewModel(this)
    }

    /**
     * This is lateinit and is read only when a submit succeeds, so reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var schemeNavigator: SkipNavigationRoute

    // 상담방 번호
    private var counselingNo: Int = -1


    // 객관식 항목 생성
    private fun createRadioItem(
        question: SatisfactionQuestion,
        onCheck: (Int) -> Unit
    ): View {

        val binding2: CounselingCheckItemRadioBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.counseling_check_item_radio,
            null,
            false
        )
        binding2.tvTitle.text = question.questionText

        // The first and fifth hint values label the two ends of the scale. If answerHint has only
        // 3 values, tvMin shows the first one and tvMax falls back to the built-in text, because
        // index 4 is out of range.
        binding2.tvMin.text = question.answerHint.values.toList().getOrElse(0) { "전혀\n아니다" }
        binding2.tvMax.text = question.answerHint.values.toList().getOrElse(4) { "매우\n그렇다" }

        binding2.listener = RadioCheckListener(onCheck)

        return binding2.root
    }

    // 객관식 CheckListener 구현 클래스
    private class RadioCheckListener(
        private val callback: (Int) -> Unit
    ) : CheckListener {
        override fun onCheck(index: Int, value: String) {
            // The index is ignored and the string value becomes the score, so a value that is not
            // numeric throws NumberFormatException here.
            callback(value.toInt())
        }
    }

    // 서술형 항목 생성
    private fun createLongTextItem(
        question: SatisfactionQuestion,
        onTextChange: (String) -> Unit
    ): View {
        val items = R.layout.counseling_check_item_long_text
        val binding2: CounselingCheckItemLongTextBinding = DataBindingUtil.inflate(
            layoutInflater, items, null, false
        )
        binding2.tvTitle.text = question.questionText
        binding2.editAnswer.hint = question.placeHolder
        // Each edit reports the full current text, not just the change, so the ViewModel always
        // holds the latest whole answer.
        binding2.editAnswer.addTextChangedListener(
            CallbackTextWatcher(
                afterCallback = { editable ->
                    notifyTextChanged(onTextChange, editable)
                }
            )
        )
        binding2.editAnswer.setOnTouchListener { v, event -> onAnswerTouch(v, event) }
        return binding2.root
    }

    private fun notifyTextChanged(
        function: (String) -> Unit,
        editable: Editable
    ) {
        function(editable.toString())
    }

    // 입력창을 스크롤하는 동안 부모 뷰가 터치를 가로채지 않도록 함
    private fun onAnswerTouch(v: View, event: MotionEvent): Boolean {
        if(v.id == ResourceIds.edit_answer) {
            // While a finger is on the answer box, the parent scroll view may not steal the
            // gesture, so the multi-line text can scroll. The block is lifted again only on
            // ACTION_UP.
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles focus, cursor
        // and scrolling itself.
        return false
    }

    private fun setupCheckButton(binding: DalneFenBinding) {
        binding.btnCheck.onDebounceClick {
            onCheckClicked(this, it)
        }
        // Runs after the click handler is set. It depends on counselingNo, which onCreate must
        // have parsed before calling this.
        viewModel.fetchQuestionList(counselingNo)
    }

    private fun onCheckClicked(activity: DalneFenActivity, it: View) {
        activity.viewModel.submit(activity.counselingNo)
    }

    private fun initObservers() {
        lifecycleScope.launch {
            // Each collector runs only while the activity is at least STARTED. It is cancelled on
            // stop and started again on the next start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.questionListFlow.collect {
                        // Old item views are removed before each emission is rendered, so a new
                        // question list replaces the old one instead of being added after it.
                        binding.containerCheckList.removeAllViews()
                        createCheckViews(it).forEach {
                            binding.containerCheckList.addView(it)
                        }
                    }
                }
                // 전체 응답 여부에 따라 제출 버튼 활성화
                launch {
                    viewModel.isAllAnsweredFlow.collect {
                        binding.btnCheck.isEnabled = it
                    }
                }

                launch {
                    viewModel.resultFlow.collect {
                        // A null result is ignored. On success an optional message is shown first,
                        // then navigation happens whether or not a message was present.
                        it?.onSuccess {
                            it?.let {
                                toast(it)
                            }
                            schemeNavigator.navigateFrom {
                                data = Uri.parse("hctrost://counselingRoomList")
                                this
                            }
                        }
                        it?.onFailure {
                            // A non-blank message is shown as it is, a blank one is replaced by
                            // the network-retry string, and a null message shows no toast.
                            it.message?.let {
                                if (it.isNotBlank()) {
                                    toast(it)
                                } else {
                                    toast(StringRes2.info_network_check_internet_and_retry)
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    // 질문 정보를 기반으로 문항 뷰 생성
    private fun createCheckViews(
        items: List<SatisfactionQuestion>
    ): List<View> {

        val views = mutableListOf<View>()

        // Each question type maps to a view builder. Any other type gives null and is dropped, so
        // the number of views can be less than items.size.
        items.forEach {
            when (it.questionType) {
                SatisfactionQuestion.QuestionType.NUMBER_MULTIPLE_CHOICE -> createRadioItem(it) { answer ->
                    onRadioAnswer(this, it, answer)
                }
                SatisfactionQuestion.QuestionType.TEXT -> createLongTextItem(it) { text ->
                    onTextAnswer(this, it, text)
                }
                else -> null
            }?.let { view -> views.add(view) }
        }
        return views
    }

    // 객관식 응답 업데이트 (score)
    private fun onRadioAnswer(
        activity: DalneFenActivity,
        question: SatisfactionQuestion,
        score: Int
    ) {
        // Score and text answers go through the same updateAnswer name with different argument
        // types, keyed by questionKey.
        activity.viewModel.updateAnswer(question.questionKey, score)
    }

    // 서술형 응답 업데이트 (문자열)
    private fun onTextAnswer(
        activity: DalneFenActivity,
        question: SatisfactionQuestion,
        text: String
    ) {
        activity.viewModel.updateAnswer(question.questionKey, text)
    }

    private fun createViewModel(activity: DalneFenActivity): DalneFenViewModel {
        return ViewModelProvider(activity)
            .get(DalneFenViewModel::class.java)
    }

    // 포커스된 뷰 바깥을 터치하면 키보드를 숨기고 포커스를 해제함
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val v = currentFocus
        if (v != null) {
            val outRect = Rect()
            // The focused view's visible bounds are compared with the touch point. A touch outside
            // them hides the keyboard and clears focus.
            v.getGlobalVisibleRect(outRect)

            if (!outRect.contains(ev.x.toInt(), ev.y.toInt())) {
                val inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    v.windowToken,
                    0
                )
                v.clearFocus()
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch that
        // caused it.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setupCheckButton and initObservers, which both read it.
        binding = DataBindingUtil.setContentView(this, DalneFenLayouts.eap_check_activity)
        initHeadBar(
            this@DalneFenActivity,
            DalneFenViewIds.header_bar,
            HeadBarScroller.ScrollTarget.ScrollView,
        )

        // 상담방 번호
        counselingNo = intent.getStringOrNull("counselingNo")?.toInt() ?: -1
        // A missing extra becomes -1, and a non-numeric string throws from toInt before this check.
        if (counselingNo == -1) {
            throw IllegalStateException("알 수 없는 상담방 번호")
        }

        // The button is wired and the fetch started before the collectors start. The question list
        // is rendered only once the STARTED collectors run.
        setupCheckButton(binding)
        initObservers()
    }

    companion object {
        fun getIntent(context: Context, counselingNo: String): Intent {
            return Intent(context, DalneFenActivity::class.java).apply {
                // The extra is stored as a String because onCreate reads it with getStringOrNull
                // and then converts it with toInt.
                putExtra("counselingNo", counselingNo)
                // CLEAR_TOP with SINGLE_TOP removes activities above an existing instance of this
                // activity and reuses that instance instead of creating another.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        }

        fun start(context: Context, counselingNo: String) {
            context.startActivity(getIntent(context, counselingNo))
        }
    }
}
