/*
 * Display contract for the question screen: empty state, a message, the question list, and opening
 * a question's group.
 */
package app.emotion3

import app.mvp.BaseView
import app.emotion.EmotionRecordQnaWithGroupType

interface QnaView: BaseView<QnaPresenter> {
    fun showEmptyData()
    fun showMessage(thumbnail: String, message: String)
    fun showQuestionList(questions: List<EmotionRecordQnaWithGroupType>)
    fun moveToQnaGroup(groupType: String, question: String)
}
