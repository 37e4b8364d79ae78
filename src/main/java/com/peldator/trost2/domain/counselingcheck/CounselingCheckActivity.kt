/*
 * Shows a six-question check form after counseling and submits the answers. Questions one to five
 * are radio items and question six is free text. Each change to an answer writes into the shared
 * AnswerSheet and decides again whether the check button is enabled. Pressing the button submits
 * the sheet with the counseling number taken from the intent, and a success dialog closes the
 * screen. A keyboard observer hides the button while the soft keyboard is open, and a touch
 * outside the focused view dismisses the keyboard.
 */
package com.peldator.trost2.domain.counselingcheck

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.counseling.answer.AnswerSheet
import app.counseling.answer.CounselingRepository
import app.databinding2.CounselingCheckActivityBinding
import app.databinding2.CounselingCheckItemTextBinding
import app.extension.getStringOrNull
import app.extension.onDebounceClick
import app.extension.playAfterDelay
import app.headbar.HeadBarScroller
import app.headbar.HeadBarScroller.initHeadBar
import app.headbar.KeyboardObserver
import app.helper.CallbackTextWatcher
import app.radio.CheckListener
import com.peldator.trost2.R
import app.ui.binding2.CounselingCheckItemRadioBinding
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.ViewIds

class CounselingCheckActivity : BaseCounselingCheckActivity() {

    lateinit var repository: CounselingRepository

    /**
     * This stays -1 when the intent has no "counselingNo" extra, and that value is still sent on
     * submit.
     */
    private var counselingNo = -1

    /**
     * Every question's listener shares this sheet, and each one writes its answer at its own
     * question index.
     */
    private var answers = AnswerSheet()
    private lateinit var binding: CounselingCheckActivityBinding

    private fun updateButtonState(binding: CounselingCheckActivityBinding) {
        // This is called after every answer change, so the button follows the sheet's answered
        // state for six questions.
        binding.btnCheck.isEnabled = answers.isAllAnswered(6)
    }

    private class KeyboardVisibilityListener(private val binding: CounselingCheckActivityBinding) :
        KeyboardObserver.KeyboardCallback {

        override fun onKeyboardShown(keyboardHeight: Int) {
            binding.btnCheck.visibility = View.GONE
        }

        override fun onKeyboardHidden() {
            binding.btnCheck.visibility = View.VISIBLE
        }
    }

    private fun addQuestions(binding: CounselingCheckActivityBinding) {
        val questions = listOf(
            "1. 이번 상담이 고민 해소에 도움이 되었어요.",
            "2. 내 고민에 대한 새로운 시각을 가지게 되었어요.",
            "3. 내 고민에 도움되는 해결 방법을 알게 되었어요.",
            "4. 내 문제를 다루는데 필요한 심리적 에너지가 충분해졌어요.",
            "5. 상담에서 얻은 것을 실생활에 적용할 준비가 됐어요.",
            "6. 위의 답변을 참고하여 다음 상담을 통해 이루고 싶은 목표가 무엇인지 정리해보세요."
        )
        // The last question is answered with free text, the others with a radio choice.
        val views = questions.mapIndexed { index, question ->
            if (index == 5) {
                createTextItem(binding, index, question)
            } else {
                createRadioItem(binding, index, question)
            }
        }

        for (view in views) {
            // Views are added in question order, so the container shows them numbered one to six
            // from top to bottom.
            binding.containerCheckList.addView(view)
        }
    }

    private fun createRadioItem(binding: CounselingCheckActivityBinding, itemIndex: Int, question: String): View {
        val itemBinding = DataBindingUtil.inflate<CounselingCheckItemRadioBinding>(
            layoutInflater,
            R.layout.counseling_check_item_radio,
            null, false
        )

        itemBinding.tvTitle.text = question
        itemBinding.setListener(object : CheckListener {

            override fun onCheck(index: Int, value: String) {
                // The radio's string value is parsed to an Int and stored at this question's
                // index.
                answers.add(itemIndex, value.toInt())
                updateButtonState(binding)
            }
        })

        return itemBinding.root
    }

    private fun createTextItem(binding: CounselingCheckActivityBinding, itemIndex: Int, question: String): View {
        val itemBinding = DataBindingUtil.inflate<CounselingCheckItemTextBinding>(
            layoutInflater,
            LayoutResourceIds.counseling_check_item_text,
            null, false
        )

        itemBinding.tvTitle.text = question
        // This runs after every edit and passes the whole current text, including an empty string
        // once the field is cleared.
        itemBinding.editAnswer.addTextChangedListener(CallbackTextWatcher(afterCallback = { editable ->
            onTextChanged(this, itemIndex, binding, editable)
        }))

        itemBinding.editAnswer.setOnFocusChangeListener { view, hasFocus ->
            onAnswerFocusChanged(binding, view, hasFocus)
        }
        return itemBinding.root
    }

    private fun onTextChanged(activity: CounselingCheckActivity, index: Int, binding: CounselingCheckActivityBinding, editable: Editable) {
        with(activity) {
            answers.add(index, editable.toString())
            updateButtonState(binding)
        }
    }

    private fun onAnswerFocusChanged(binding: CounselingCheckActivityBinding, view: View, hasFocus: Boolean) {
        // Only gaining focus triggers the scroll, and playAfterDelay defers it by 150 ms instead
        // of running it inside the focus callback.
        if (hasFocus) playAfterDelay(150) { scrollToBottom(binding) }
    }

    private fun scrollToBottom(binding: CounselingCheckActivityBinding) {
        binding.svContent.fullScroll(View.FOCUS_DOWN)
    }

    private fun setupButtons(binding: CounselingCheckActivityBinding) {
        binding.btnCheck.onDebounceClick { onCheckClicked(this, it) }
        // The keyboard listener holds this binding, so the binding must already be set when
        // setupButtons runs.
        KeyboardObserver(this, KeyboardVisibilityListener(binding))
    }

    private fun onCheckClicked(activity: CounselingCheckActivity, view: View) {
        with(activity) {
            submitAnswers(answers)
        }
    }

    private fun submitAnswers(answers: AnswerSheet) {
        // The result comes back through the callback, not as a return value, and the callback
        // decides what the user sees.
        repository.submitCounseling(counselingNo, answers.generate(5), false, object : CounselingRepository.SubmitCallback {

            override fun onSuccess(message: String) {
                // The dialog cannot be cancelled, so its positive button is the only way out, and
                // that button finishes the activity.
                AlertDialog.Builder(this@CounselingCheckActivity.getContext())
                    .setMessage(message)
                    .setPositiveButton("확인") { _, _ -> finish() }
                    .setCancelable(false)
                    .show()
            }

            override fun onDataNotAvail(message: String) {
                // A blank message falls back to the generic string that asks the user to check the
                // internet connection and retry.
                if (message.isNotBlank()) toast(message)
                else toast(StringResourceIds.info_network_check_internet_and_retry)
            }
        })
    }

    // Hides the keyboard when touching outside the focused view.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        currentFocus?.let { view ->
            val outRect = Rect()
            view.getGlobalVisibleRect(outRect)
            // Only a touch outside the focused view's visible bounds hides the keyboard and clears
            // focus, while a touch inside it leaves editing alone.
            if (!outRect.contains(ev.x.toInt(), ev.y.toInt())) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                view.clearFocus()
            }
        }

        // The event always goes on to normal dispatch, so an outside tap still acts on whatever
        // view it lands on.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setupButtons and addQuestions, because both read it and
        // attach views or listeners to it.
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.counseling_check_activity)

        initHeadBar(this, ViewIds.header_bar, HeadBarScroller.ScrollTarget.ScrollView)
        counselingNo = intent.getStringOrNull("counselingNo")?.toInt() ?: -1

        setupButtons(binding)
        addQuestions(binding)
    }
}
