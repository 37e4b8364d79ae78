/*
 * Shows a post-counseling survey of four radio questions and one free-text question, and sends the
 * answers for the counseling number given in the launching intent. buildCheckList inflates one
 * view per question, and each view's listener writes its answer into the shared AnswerSheet under
 * that question's index. After every answer the submit button's enabled state is checked again. On
 * submit, the sheet goes through the repository, and a successful reply opens SchemeActivity with
 * a deep link. dispatchTouchEvent hides the keyboard whenever a touch lands outside the focused
 * view.
 */
package com.peldator.trost2.domain.counselingcheck

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.peldator.trost2.R
import com.peldator.trost2.domain.deeplink.SchemeActivity
import ef.TextWatcherAdapter
import app.extension.getStringOrNull
import app.extension.onDebounceClick
import app.extension.playAfterDelay
import ga.SupportClickTracker
import ha.CounselingCheckRepository
import ia.AnswerSheet
import ja.CounselingApi
import u7.CounselingCheckItemLongTextBinding
import u7.CounselingCheckItemRadioBinding
import u7.DalneFenBinding
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import ue.HeadBarHelper
import ve.HeadBar

class DalneFenActivity : BaseActivity() {
    private lateinit var binding: DalneFenBinding
    /**
     * Built on first use through RepositoryProvider, so nothing is created until the first submit.
     */
    private val repository: CounselingCheckRepository by lazy { RepositoryProvider() }
    /**
     * -1 means "not set"; onCreate throws if the intent leaves it at -1.
     */
    private var counselingNo = -1
    /**
     * One sheet is shared by every item listener and by submit; each listener writes only under
     * its own question index.
     */
    private var answers = AnswerSheet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.eap_check_activity)
        HeadBarHelper.initHeadBar(this, R.id.header_bar, HeadBar.HeaderType.ScrollView)
        // A null extra gives -1, and a value that is not a number throws NumberFormatException.
        counselingNo = intent.getStringOrNull("counselingNo")?.toInt() ?: -1
        if (counselingNo == -1) {
            throw IllegalStateException("알 수 없는 상담방 번호")
        }
        bindSubmitButton(binding)
        buildCheckList(binding)
    }

    private fun updateSubmitButton(binding: DalneFenBinding) {
        // 4 matches the number of radio questions built in buildCheckList, at indices 0 to 3.
        binding.btnCheck.isEnabled = answers.isAllAnswered(4)
    }

    private fun buildCheckList(binding: DalneFenBinding) {
        // The list order fixes each question's index, which is also its key in the AnswerSheet.
        val checkList = listOf(
            "1. 이번 상담의 만족도를 알려주세요.",
            "2. 이번 상담이 업무를 포함한 전반적인 일상에 도움이 될 것이라 느끼시나요?",
            "3. 상담을 통해 고객님의 마음이 좀더 편해지셨나요?",
            "4. 동료에게 이 프로그램을 추천하실 의향이 있으신가요?",
            "5. 이번 상담을 통해 느낀 점을 자유롭게 적어주세요. (선택)"
            )
        // The last question is a free-text answer, the others are radio choices
        checkList.mapIndexed { idx, check ->
            if (idx != 4) createRadioItem(binding, idx, check) else createLongTextItem(binding, idx, check)
        }.forEach { binding.containerCheckList.addView(it) }
    }

    private fun createRadioItem(binding: DalneFenBinding, index: Int, text: String): View {
        // Inflated with no parent and not attached; buildCheckList attaches it with addView, so
        // the XML root's layout params are ignored.
        val answerBinding = DataBindingUtil.inflate<CounselingCheckItemRadioBinding>(
            layoutInflater,
            R.layout.counseling_check_item_radio,
            null,
            false
        ).apply {
            tvTitle.text = text
            setListener(object : SupportClickTracker {
                override fun onCheck(position: Int, value: String) {
                    // value is parsed as an Int, for example "3" stores 3 at this index; a
                    // non-numeric value throws NumberFormatException.
                    answers.add(index, value.toInt())
                    updateSubmitButton(binding)
                }
            })
        }
        return answerBinding.root
    }

    private fun createLongTextItem(binding: DalneFenBinding, index: Int, text: String): View {
        val answerBinding = DataBindingUtil.inflate<CounselingCheckItemLongTextBinding>(
            layoutInflater,
            R.layout.counseling_check_item_long_text,
            null,
            false
        ).apply {
            tvTitle.text = text
            // Every edit stores the whole current text, which is an empty string once the field is
            // cleared.
            editAnswer.addTextChangedListener(TextWatcherAdapter(afterTextChanged = {
                answers.add(index, it.toString())
                updateSubmitButton(binding)
            }))
            editAnswer.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Waits 150 ms, then scrolls to the bottom so the last item, this text field,
                    // stays in view.
                    playAfterDelay(150L) {
                        binding.svContent.fullScroll(View.FOCUS_DOWN)
                    }
                }
            }
            // Lets the text field scroll its own content without the outer scroll view taking the
            // gesture.
            editAnswer.setOnTouchListener(EditAnswerTouchListener)
        }
        return answerBinding.root
    }

    /**
     * Runs before any child sees the touch, and passes it on through super, so the tapped view
     * still gets it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        //获取当前得到焦点的View
        val v = currentFocus
        if (v != null) {
            val rect = Rect()
            v.getGlobalVisibleRect(rect)
            // For example, tapping the submit button while the text field has focus hides the
            // keyboard and clears focus, and the tap then still reaches the button.
            if (!rect.contains(ev.x.toInt(), ev.y.toInt())) {
                //隐藏虚拟键盘
                val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(v.windowToken, 0)

                v.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun bindSubmitButton(binding: DalneFenBinding) {
        binding.btnCheck.onDebounceClick {
            submitAnswers(answers)
        }
    }

    private fun submitAnswers(sheet: AnswerSheet) {
        // The result arrives only through the callback; nothing here stops a second submit while
        // the first is still pending.
        repository.submitCounseling(counselingNo, sheet.generate(4), true,
            object : CounselingApi.Callback {
                override fun onSuccess(message: String) {
                    toast(message)
                    // Navigates by deep link through SchemeActivity; this activity is not finished
                    // here.
                    startActivity(Intent(this@DalneFenActivity, SchemeActivity::class.java).apply {
                        data = Uri.parse("hctrost://counselingRoomList")
                    })
                }

                override fun onDataNotAvail(message: String) {
                    when {
                        // A blank server message falls back to the generic network-retry string.
                        message.isNotBlank() -> toast(message)
                        else -> toast(R.string.info_network_check_internet_and_retry)
                    }
                }
            })
    }
}
