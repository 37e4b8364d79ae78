/*
 * Shows one emotion record: its date, the emotion with its strength, keyword chips and
 * question/answer rows, all filled in through the view callbacks. onCreate reads the record id
 * from the intent, hands it to a new presenter's fetchData, and wires save, back and delete to
 * mPresenter or local handlers. Each answer edit is pushed to the presenter as it happens.
 * Focusing an answer while not editing asks the presenter to start editing, and enableToEditAnswer
 * and disableToEditAnswer show or hide the save container. Answers from the writing screen come
 * back through onActivityResult, and deletion returns a delete result to the caller.
 */
package com.peldator.trost2.domain.emotionrecord

import app.base.BasePresenter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.core.ProviderModule
import app.databinding2.ActivityDetailEmotionRecordBinding
import app.emotion.EmotionRecordQna
import app.extension.onDebounceClick
import app.helper.AppUtils
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds

class DetailEmotionRecordActivity : DetailEmotionRecordInjectingActivity(), RecordDetailView {
    /**
     * Assigned only through setPresenter; any click or callback that reaches it before that
     * assignment throws.
     */
    private lateinit var mPresenter: EmotionRecordDetailPresenter
    private var binding: ActivityDetailEmotionRecordBinding? = null
    /**
     * Non-null accessor that throws if used before onCreate inflates the binding.
     */
    private fun getBinding() = binding!!
    /**
     * Pairs the launch in moveToWriteAnswer with the check in onActivityResult.
     */
    private val editRequestCode = 1003

    /**
     * Looks up the question label and answer field inside one inflated row; it is created fresh
     * for each lookup and keeps no state of its own.
     */
    class QnaViewHolder(val view: View) {
        val tvQuestion: TextView = view.findViewById(ViewIds.tv_question)
        val editAnswer: EditText = view.findViewById(ViewIds.edit_answer)
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so only its two buttons close it,
     * and only the positive one calls deleteRecord.
     */
    private fun showDeleteDialog(recordId: Int) {
        AlertDialog.Builder(this)
            .setMessage("정말 감정일기를 삭제하시겠어요?")
            .setNegativeButton("취소", null)
            .setPositiveButton("삭제") { _, _ ->
                mPresenter.deleteRecord(recordId)
            }
            .setCancelable(false)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailEmotionRecordBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        // -1 is the fallback when no id extra was passed, and it goes unchanged to fetchData and
        // the delete dialog.
        val recordId = intent.getIntExtra("recordId", -1)
        RecordDetailPresenter(
            this,
            ProviderModule.provideEmotionRecordRepository()
        ).fetchData(recordId)
        getBinding().btnEditAnswers.setOnClickListener {
            mPresenter.saveQnAs()
        }
        getBinding().btnBack.setOnClickListener {
            finishActivity()
        }
        getBinding().btnDelete.onDebounceClick {
            showDeleteDialog(recordId)
        }
    }

    override fun enableToEditAnswer() {
        getBinding().containerEditAnswers.visibility = View.VISIBLE
    }

    override fun setPresenter(presenter: BasePresenter) {
        this.mPresenter = presenter as EmotionRecordDetailPresenter
    }

    override fun showEmotion(date: String, emotion: String, value: Int) {
        getBinding().tvDate.text = date
        // Example: emotion "joy" with value 70 shows as "joy 70%".
        getBinding().tvEmotionTitle.text = "$emotion $value%"
    }

    private fun createKeywordView(keyword: String): View {
        val keywordView =
            View.inflate(this, LayoutResourceIds.keyword_select_emotion_white, null) as LinearLayout
        val tvKeyword = keywordView.findViewById<TextView>(ViewIds.btn_keyword_txt)
        tvKeyword.text = keyword
        tvKeyword.setTextColor(ContextCompat.getColor(this, ColorResources.trost_black))
        // Only the right padding is replaced, with 8dp converted to pixels; the inflated left, top
        // and bottom padding are kept.
        keywordView.setPadding(
            keywordView.paddingLeft,
            keywordView.paddingTop,
            AppUtils.dpTopx(8),
            keywordView.paddingBottom
        )
        return keywordView
    }

    override fun showKeywords(keywords: List<String>) {
        // Chips are appended after any existing children and nothing is cleared first, so a second
        // call adds duplicates.
        keywords.map { createKeywordView(it) }.forEach {
            getBinding().containerKeywords.addView(it)
        }
    }

    private fun createQnaView(id: Int, question: String?, answer: String?): ConstraintLayout {
        val v = View.inflate(
            this, LayoutResourceIds.item_emotion_record_qna, null
        ) as ConstraintLayout
        // With a null question or answer, the row is returned inflated but with no text, listeners
        // or focus handling.
        if (question != null && answer != null) {
            val vh = QnaViewHolder(v)
            vh.tvQuestion.text = question
            vh.editAnswer.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Every change, including the setText below, sends the field's whole current text
                // to the presenter under this row's id.
                override fun afterTextChanged(text: Editable?) {
                    mPresenter.updateAnswer(id, text.toString())
                }
            })
            // Gaining focus outside edit mode is what asks the presenter to start editing.
            vh.editAnswer.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus && !mPresenter.isEditing()) {
                    mPresenter.tryToEditAnswer()
                }
            }
            // An empty answer leaves the field untouched, so no update is sent for it at creation.
            if (answer.isNotEmpty()) {
                vh.editAnswer.setText(answer)
            }
        }
        return v
    }

    // Only clears focus from the answer fields when editing gets disabled.
    private fun setAnswerEditEnabled(enable: Boolean): Unit {
        // Builds a holder for each current child of containerQuestions; mapNotNull drops any null
        // child.
        val qnas = (0 until getBinding().containerQuestions.childCount).mapNotNull {
            getBinding().containerQuestions.getChildAt(it)
        }.map {
            QnaViewHolder(it)
        }
        qnas.forEach {
            if (!enable) {
                it.editAnswer.clearFocus()
            }
        }
    }

    override fun disableToEditAnswer() {
        getBinding().containerEditAnswers.visibility = View.GONE
        setAnswerEditEnabled(false)
        hideKeyboard()
    }

    override fun showQna(qnas: List<EmotionRecordQna>) {
        // The advice view is cleared before rows are re-added, so repeated calls replace its rows
        // instead of appending. The first two callbacks both select the question and the third
        // removes its answer.
        getBinding().editAdvice.apply {
            clearAllChildView()
            qnas.forEach { qna ->
                addQna(
                    qna,
                    {
                        mPresenter.selectQuestion(qna)
                    },
                    {
                        mPresenter.selectQuestion(qna)
                    },
                    {
                        mPresenter.removeAnswer(qna)
                    }
                )
            }
        }
    }

    override fun showQuestions(questions: List<EmotionRecordQna>) {
        questions.map {
            // Each row is keyed by the qna id, which its text watcher later passes to
            // updateAnswer.
            createQnaView(id = it.id, question = it.question, answer = it.answer) }.forEach {
            getBinding().containerQuestions.addView(it)
        }
    }

    override fun hideEmptyQna() {
        getBinding().containerQna.visibility = View.GONE
    }

    override fun moveToWriteAnswer(questionId: Int, question: String, answer: String, thumbnail: String) {
        Intent(this, RecordWriteAnswerActivity::class.java).apply {
            putExtra("question", question)
            putExtra("questionId", questionId)
            putExtra("answer", answer)
            putExtra("thumbnail", thumbnail)
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the writing screen in the
            // task instead of stacking a new one.
            flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }.also {
            StartActivityForResult(it, editRequestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with data for this request is applied, and a missing answer
        // extra is ignored.
        if (requestCode == editRequestCode
            && resultCode == Activity.RESULT_OK && data != null) {
            val questionId = data.getIntExtra("questionID", -1)
            val answer = data.getStringExtra("answer")
            if (answer != null) {
                mPresenter.updateAnswer(questionId, answer)
            }
        }
    }

    override fun onEmptyAnswers() {
        toast("입력한 내용이 없습니다.")
    }

    /**
     * The dialog stays cancelable, and the action runs only from the confirm button, never when
     * the dialog is dismissed.
     */
    override fun showAlertDialog(message: String,
                                 action: (() -> Unit)?) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("확인") { _, _ ->
                action?.invoke()
            }.show()
    }

    override fun showDoneEditAlertDialog(message: String, action: (() -> Unit)?) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("확인") { _, _ ->
                action?.invoke()
            }.show()
    }

    override fun onDeletedRecord() {
        // The result is set before finishing so the caller receives RESULT_OK with type "delete".
        Intent().apply {
            putExtra("type", "delete")
        }.also {
            setResult(Activity.RESULT_OK, it)
        }
        finishActivity()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
