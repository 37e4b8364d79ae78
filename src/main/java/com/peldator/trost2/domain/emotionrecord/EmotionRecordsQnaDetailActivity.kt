/*
 * Shows the question-and-answer entries of the group named by the "groupType" extra, under the
 * question passed as "question", with radio buttons that filter all, answered and unanswered
 * entries. onCreate builds EmotionRecordsQnaPresenterImpl, whose constructor hands itself back
 * through setPresenter, and starts the fetch; the presenter then calls the show methods here.
 * Tapping an entry goes through the presenter to moveToAnswerQuestion, which opens
 * RecordWriteAnswerActivity. An OK result goes to updateAnswer, which ends in refreshChats
 * redrawing the list under the checked filter.
 */
package com.peldator.trost2.domain.emotionrecord

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import app.core.ProviderModule
import app.databinding2.QnaDetailBinding
import app.emotion.EmotionRecordQna
import app.extension.DensityUtils
import com.peldator.trost2.R

class EmotionRecordsQnaDetailActivity : EmotionRecordsQnaDetailInjectingActivity(), EmotionRecordsQnaView {
    /**
     * Set only by setPresenter, which the presenter's constructor calls, so it stays unset when
     * the "groupType" extra is absent.
     */
    lateinit var mPresenter: EmotionRecordsQnaPresenter

    /**
     * Inflated in onCreate; the binding getter throws if it is read before then.
     */
    private var _binding : QnaDetailBinding? = null

    private val binding: QnaDetailBinding
        get() = _binding!!

    /**
     * Marks the answer-writing launch so onActivityResult can pick out its result.
     */
    private val answerRequestCode: Int = 1004
    /**
     * Sent as the starting answer when an entry's write action is used.
     */
    private val defaultAnswer: String = ""

    override fun setPresenter(presenter: EmotionRecordsQnaPresenter) {
        mPresenter = presenter
    }

    override fun onBackPressed() {
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = QnaDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val groupType: String? = intent.getStringExtra("groupType")
        val question: String? = intent.getStringExtra("question")

        groupType?.let {
            val repo = ProviderModule.provideEmotionRecordRepository()
            EmotionRecordsQnaPresenterImpl(this, repo).apply { fetchData(it) }
        }

        // The fetch above has already started by the time this check closes a screen that got no
        // question.
        if (intent.hasExtra("question").not()) {
            finishActivity()
            return
        }

        binding.layoutQuestion.tvQuestion.text = question
        binding.layoutQuestion.ivNext.visibility = View.INVISIBLE

        binding.typeRadioGroup.setOnCheckedChangeListener(::onTypeChecked)
        binding.btnBack.setOnClickListener(::onBackClicked)
    }

    override fun showTypeButton(
        total: Int,
        complete: Int,
        none: Int
    ) {
        // Each label shows its count in parentheses, for example total 5, complete 3 and none 2.
        binding.cbAll.text = "전체($total)"
        binding.cbComplete.text = "응답완료($complete)"
        binding.cbNoAnswer.text = "미응답($none)"
    }

    /**
     * Hides the empty state and rebuilds the list from scratch. Each entry gets a write callback
     * that starts from defaultAnswer and an edit callback that starts from its stored answer; type
     * is not read here.
     */
    override fun showChats(type: QnaFilterType, qnaList: List<EmotionRecordQna>): Unit = binding.run {
        layoutEmptyQna.visibility = View.GONE
        svContainer.visibility = View.VISIBLE

        containerAdvice.apply {
            timeVisibility(true)
            clearAllChildView()

            qnaList.forEach {
                addQna(
                    qna = it,
                    write = {  answerWithDefault(it) },
                    edit = { answerWithItemAnswer(it) },
                )
            }
        }
    }

    /**
     * Maps the checked button to the presenter's matching filter; any other id does nothing.
     */
    private fun onTypeChecked(radioGroup: RadioGroup, id: Int): Unit = binding.run {
        when(id) {
            cbAll.id -> {
                mPresenter.selectTotalQna()
            }
            cbComplete.id -> {
                mPresenter.selectCompleteQna()
            }
            cbNoAnswer.id -> {
                mPresenter.selectNoneQna()
            }
        }
    }

    private fun onBackClicked(view: View) {
        finishActivity()
    }

    private fun answerWithDefault(qna: EmotionRecordQna) {
        mPresenter.answerToQuestion(
            qna.id,
            qna.question.orEmpty(),
            defaultAnswer,
            qna.thumbnail
        )
    }

    private fun answerWithItemAnswer(qna: EmotionRecordQna) {
        mPresenter.answerToQuestion(
            qna.id,
            qna.question.orEmpty(),
            qna.answer.orEmpty(),
            qna.thumbnail
        )
    }

    /**
     * Replays the checked button's filter so the list shows updated answers; if no button is
     * checked, nothing is redrawn.
     */
    override fun refreshChats() {
        when {
            binding.cbAll.isChecked -> mPresenter.selectTotalQna()
            binding.cbComplete.isChecked -> mPresenter.selectCompleteQna()
            binding.cbNoAnswer.isChecked -> mPresenter.selectNoneQna()
        }
    }

    override fun showEmptyCompleteAnswer() {
        // The empty-state image is 45% of the width DensityUtils reports, e.g. 1080 px gives 486
        // px.
        val imageViewSize = (DensityUtils.getWidthPixelsOfDevice(this) * 0.45f).toInt()
        val title = binding.ivTitiEmpty
        val lp = title.layoutParams
        lp.width = imageViewSize
        title.layoutParams = lp

        binding.svContainer.visibility = View.GONE
        binding.layoutEmptyQna.visibility = View.VISIBLE
        binding.tvErrorMessage.setText(R.string.qna_no_answered_questions)
    }

    override fun showEmptyNotAnswer() {
        binding.svContainer.visibility = View.GONE
        binding.layoutEmptyQna.visibility = View.VISIBLE
        binding.tvErrorMessage.setText(R.string.qna_no_not_answered_questions)
    }

    override fun moveToAnswerQuestion(
        questionId: Int,
        question: String,
        answer: String,
        thumbnail: String
    ) {
        val intent = Intent(this, RecordWriteAnswerActivity::class.java)
        intent.putExtra("question", question)
        intent.putExtra("questionId", questionId)
        intent.putExtra("answer", answer)
        intent.putExtra("thumbnail", thumbnail)
        // CLEAR_TOP with SINGLE_TOP reuses a RecordWriteAnswerActivity already in the task instead
        // of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        StartActivityForResult(intent, answerRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            answerRequestCode -> {
                // A cancelled result leaves the list unchanged.
                if (resultCode != Activity.RESULT_OK) {
                    return
                }

                data?.let {
                    // A missing id reads as -1, so updateAnswer finds no entry with that id and
                    // returns; a missing answer skips the update entirely.
                    val questionId = it.getIntExtra("questionID", -1)
                    val answer = it.getStringExtra("answer")
                    answer?.let { mPresenter.updateAnswer(questionId, it) }
                }
            }
        }
    }
}
