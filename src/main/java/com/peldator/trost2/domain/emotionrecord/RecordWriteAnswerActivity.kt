/*
 * Screen for writing or editing one answer. It reads the question, its id, the existing answer and
 * a thumbnail from the launching intent, shows the question as a partner message and pre-fills the
 * answer. Submitting sends a one-entry list to the repository. On success it returns the id and
 * answer with RESULT_OK and closes; on failure it shows a toast and stays open.
 */
package com.peldator.trost2.domain.emotionrecord

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import app.emotion.qna.RecordApi
import com.google.gson.JsonObject
import com.peldator.trost2.common.widget.AdviceMessageView
import app.core.ProviderModule
import app.databinding2.ActivityRecordWriteAnswerBinding
import app.extension.onClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecordWriteAnswerActivity : RecordWriteAnswerInjectingActivity() {
    private lateinit var binding: ActivityRecordWriteAnswerBinding

    override fun onBackPressed() {
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordWriteAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without a question or its id the screen closes at once; the answer extra is not checked
        // here, but it is asserted non-null below, so a missing one throws.
        if (!intent.hasExtra("question") || !intent.hasExtra("questionId")) {
            finishActivity()
        } else {
            val thumbnail = intent.getStringExtra("thumbnail")
            val question = intent.getStringExtra("question")
            // An id extra not stored as an Int gives -1.
            val questionId = intent.getIntExtra("questionId", -1)
            val answer = intent.getStringExtra("answer")!!

            // An empty answer means nothing was written yet, so the title distinguishes writing
            // from editing.
            binding.tvTitle.text = if (answer.isEmpty())
                "답변 작성"
            else
                "답변 수정"

            binding.editAnswer.setText(answer)

            binding.editAdvice.run {
                if (thumbnail != null) {
                    setPartnerImageResource(thumbnail)
                }
                if (question != null) {
                    add(AdviceMessageView.Sender.Partner, question)
                }
            }

            binding.btnSubmitAnswer.setOnClickListener {
                submitAnswer(questionId, binding.editAnswer.text.toString())
            }

            showKeyboard()
            setupBackButton()
        }
    }

    private fun setupBackButton() {
        binding.btnBack.onClick {
            finishActivity()
        }
    }

    // Waits briefly off the main thread, then focuses the answer field and opens the keyboard.
    private fun showKeyboard() {
        CoroutineScope(Dispatchers.IO).launch {
            delay(100)

            // Focus and keyboard calls go back to Main because views may only be touched on the
            // main thread.
            CoroutineScope(Dispatchers.Main).launch {
                binding.editAnswer.requestFocus()
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(binding.editAnswer, InputMethodManager.SHOW_FORCED)
            }
        }
    }

    private fun submitAnswer(questionId: Int, answer: String) {
        JsonObject().apply {
            addProperty("questionID", questionId)
            addProperty("answer", answer)
        }.let {
            // The repository comes from ProviderModule rather than a presenter and gets the same
            // questionID/answer shape that saveQnAs builds.
            ProviderModule.provideEmotionRecordRepository().editQnaAnswer(listOf(it), object : RecordApi.MessageCallback {
                override fun onSuccess(message: String) {
                    Intent().apply {
                        // The result key is questionID, while the incoming extra is named
                        // questionId.
                        putExtra("questionID", questionId)
                        putExtra("answer", answer)
                    }.let { result ->
                        setResult(Activity.RESULT_OK, result)
                        finish()
                    }
                }

                override fun onDataNotAvail() {
                    toast("변경에 실패하였습니다.")
                }
            })
        }
    }
}
