/*
 * Presenter contract for loading question data and handling a selected question.
 */
package app.emotion3

import app.base.BasePresenter
import app.emotion.EmotionRecordQnaWithGroupType

interface QnaPresenter: BasePresenter {
    fun fetchData()
    fun selectQna(qna: EmotionRecordQnaWithGroupType)
}
