/*
 * Loads every question from the RecordApi and passes the outcome to one of the view's display
 * methods. On a tap, it turns the chosen question into navigation arguments. The constructor
 * registers itself with the view, so creating it wires both sides.
 */
package app.emotion3

import app.emotion.EmotionRecordQnaWithGroupType
import app.emotion.TotalQnaResult
import app.emotion.qna.RecordApi

class QnaPresenterImpl(private val mView: QnaView, private val mRepo: RecordApi) : QnaPresenter {

    init {
        mView.setPresenter(this)
    }

    override fun fetchData() {
        mRepo.getAllOfQna(object : RecordApi.QnaCallback {
            // The repository reports no data; this shows the same empty state as a null or empty
            // list.
            override fun onDataNotAvail() {
                mView.showEmptyData()
            }

            override fun onSuccess(result: TotalQnaResult) {
                val questions = result.questions
                val guide = result.guide
                // A missing question list shows the empty state; the guide is optional.
                if (questions === null) {
                    mView.showEmptyData()
                    return
                }
                if (questions.isEmpty()) {
                    mView.showEmptyData()
                    return
                }

                mView.showQuestionList(questions)
                // The guide is shown only after a non-empty list, so an empty result never shows
                // it.
                result.guide?.let {
                    mView.showMessage(it.thumbnail, it.message)
                }
            }
        })

    }

    override fun selectQna(qna: EmotionRecordQnaWithGroupType) {
        // Null fields become empty strings, so the view always gets non-null arguments.
        mView.moveToQnaGroup(qna.groupType ?: "", qna.title ?: "")
    }
}
