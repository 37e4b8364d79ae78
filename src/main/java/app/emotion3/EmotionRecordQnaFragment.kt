/*
 * Shows a list of questions and opens a detail screen for the one tapped. onCreateView inflates
 * the root layout only once and then reuses it. It builds a QnaPresenterImpl, whose constructor
 * hands itself back through setPresenter, asks it to fetch, and binds the child views. The
 * presenter then calls showQuestionList, showEmptyData or showMessage. A row tap goes through the
 * presenter to moveToQnaGroup. The companion keeps one shared instance until clear() drops it.
 */
package app.emotion3

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ProviderModule
import app.emotion.EmotionRecordQnaWithGroupType
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.common.widget.AdviceMessageView
import com.peldator.trost2.domain.emotionrecord.EmotionRecordsQnaDetailActivity
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragment

class EmotionRecordQnaFragment : ExtensionFragment(), QnaView {
    companion object {
        private var instance: EmotionRecordQnaFragment? = null
        fun clear() { instance = null }

        @JvmStatic
        fun getInstance(): EmotionRecordQnaFragment {
            // Created lazily, so every caller gets the same fragment until clear() is called.
            if (instance === null) {
                instance = EmotionRecordQnaFragment()
            }
            return instance!!
        }

        private fun selectQuestion(fragment: EmotionRecordQnaFragment, qna: EmotionRecordQnaWithGroupType, v: View) {
            // Relies on mPresenter having been set through setPresenter, which happens when
            // onCreateView builds the presenter.
            fragment.mPresenter.selectQna(qna)
        }
    }

    /**
     * Kept across onCreateView calls, so a later call returns the view that was inflated first.
     */
    private var rootView: View? = null

    private lateinit var mPresenter: QnaPresenter
    private lateinit var questionsContainer: LinearLayout
    private lateinit var emptyLayout: LinearLayout
    private lateinit var adviceTiti: AdviceMessageView

    private fun createQuestionView(qna: EmotionRecordQnaWithGroupType): View? {
        // Returning null lets the mapNotNull in showQuestionList skip the row, so fewer rows than
        // questions can appear.
        if (activity === null || activity!!.isFinishing) return null
        val view = View.inflate(activity, LayoutResourceIds.item_emotion_record_question, null)
        view.findViewById<TextView>(ViewIds.tv_question).text = qna.title
        view.setOnClickListener { selectQuestion(this, qna, it) }
        return view
    }

    private fun bindViews(rootView: View?) {
        // With a null root the lateinit fields stay unset, and the show methods, which read them,
        // need these bindings.
        if (rootView === null) return
        questionsContainer = rootView.findViewById(ViewIds.container_questions)
        emptyLayout = rootView.findViewById(ViewIds.layout_empty_qna)
        adviceTiti = rootView.findViewById(ViewIds.advice_titi)
    }

    override fun moveToQnaGroup(groupType: String, question: String) {
        val intent = Intent(context, EmotionRecordsQnaDetailActivity::class.java)
        intent.putExtra("groupType", groupType)
        intent.putExtra("question", question)
        // With both flags, an existing detail activity in the task has the activities above it
        // cleared and is reused rather than stacked again.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        Startactivity(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(LayoutResourceIds.fragment_emotion_record_qna, container, false)
        }

        val repo = ProviderModule.provideEmotionRecordRepository()
        QnaPresenterImpl(this, repo).fetchData()

        bindViews(rootView)
        return rootView
    }

    override fun showEmptyData() {
        // Clearing first keeps repeated calls from adding rows twice.
        questionsContainer.removeAllViews()
        emptyLayout.visibility = View.VISIBLE
        adviceTiti.visibility = View.GONE
    }

    override fun showMessage(thumbnail: String, message: String) {
        // Drops earlier content so each call shows one partner message with the given thumbnail.
        adviceTiti.clearAllChildView()
        adviceTiti.setPartnerImageResource(thumbnail)
        adviceTiti.add(AdviceMessageView.Sender.Partner, message)
    }

    override fun showQuestionList(questions: List<EmotionRecordQnaWithGroupType>) {
        questionsContainer.removeAllViews()
        emptyLayout.visibility = View.GONE
        // The empty layout and the advice view are shown in turn, never both, by this method and
        // showEmptyData.
        adviceTiti.visibility = View.VISIBLE
        questions
                .mapNotNull { createQuestionView(it) }
                .forEach { questionsContainer.addView(it) }
    }

    override fun setPresenter(presenter: QnaPresenter) {
        this.mPresenter = presenter
    }
}
