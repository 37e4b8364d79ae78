/*
 * Drives the record-detail screen. fetchData loads a record through RecordApi and sends its date,
 * emotion and keywords to the view. It splits the record's question-and-answer entries by writer
 * into two lateinit lists, which the other methods read and replace, so they need a successful
 * fetch first. updateAnswer, removeAnswer and saveQnAs change those lists or send them to the
 * repository, then redraw from callbacks. The editing flag is set by tryToEditAnswer, cleared by
 * saveQnAs and restored when the save fails.
 */
package com.peldator.trost2.domain.emotionrecord

import app.emotion.qna.RecordApi
import com.google.gson.JsonObject
import com.peldator.trost2.R
import app.emotion.EmotionRecordDetailResult
import app.emotion.EmotionRecordQna
import app.util3.SmartDate

class RecordDetailPresenter(val mView: RecordDetailView, val mRepo: RecordApi) : EmotionRecordDetailPresenter {

    private lateinit var _qnaList: List<EmotionRecordQna> // entries written by "trost"
    private lateinit var _ttQnaList: List<EmotionRecordQna> // entries written by "tt"
    private val trostWriter = "trost"
    private val ttWriter = "tt"
    private var editing = false

    init {
        mView.setPresenter(this)
    }

    /**
     * Returns whichever list holds an entry with this id, checking the trost list first; an id
     * found in neither list throws IllegalStateException.
     */
    private fun findQnaListByQuestion(questionId: Int): List<EmotionRecordQna> {
        return when {
            _qnaList.any { it.id == questionId } -> _qnaList
            _ttQnaList.any { it.id == questionId } -> _ttQnaList
            else -> throw IllegalStateException()
        }
    }

    override fun deleteRecord(recordId: Int) {
        mRepo.removeEmotionRecord(recordId, object : RecordApi.MessageCallback {
            override fun onSuccess(message: String) {
                // The view is told the record was deleted only when the dialog's action runs, not
                // when the reply arrives.
                mView.showAlertDialog(message) {
                    mView.onDeletedRecord()
                }
            }

            override fun onDataNotAvail() {
            }
        })
    }

    override fun fetchData(recordId: Int) {
        mRepo.getEmotionRecordDetail(recordId, object : RecordApi.DetailCallback {
            override fun onSuccess(result: EmotionRecordDetailResult) {
                val smartDate = SmartDate(result.createdAt)

                mView.showEmotion(smartDate.withoutTime, result.emotion, result.value)

                // Splits the comma-separated situations and trims each piece, so "work, family"
                // becomes ["work", "family"].
                mView.showKeywords(result.situations.split(",").map {
                    it.trim()
                })

                // A null qnAs yields an empty list, and entries whose writer matches neither value
                // land in neither list.
                _qnaList = result.qnAs?.filter { qna ->
                    qna.writer == trostWriter
                } ?: listOf()

                mView.showQuestions(_qnaList)

                _ttQnaList = result.qnAs?.filter { qna ->
                    qna.writer == ttWriter
                } ?: listOf()

                // hideEmptyQna runs only when there are no tt entries; showQna is still called
                // afterwards with the empty list.
                if (_ttQnaList.isEmpty()) {
                    mView.hideEmptyQna()
                }

                mView.showQna(_ttQnaList)
            }

            override fun onDataNotAvail() {
                mView.toast("데이터를 찾을 수 없습니다.")
            }
        })
    }

    override fun isEditing(): Boolean {
        return editing
    }

    override fun removeAnswer(qna: EmotionRecordQna) {
        mRepo.removeQnaAnswer(qna.id, object : RecordApi.MessageCallback {
            override fun onSuccess(message: String) {
                // Drops every tt entry equal to the removed one locally instead of refetching; the
                // trost list is untouched.
                _ttQnaList = _ttQnaList.filter {
                    it != qna
                }
                mView.showQna(_ttQnaList)
                mView.toast(message)
            }

            override fun onDataNotAvail() {
                mView.toast(R.string.info_network_check_internet_and_retry)
            }
        })
    }

    override fun saveQnAs() {
        // Edit mode ends before the request and is turned back on if the save fails.
        editing = false
        mView.disableToEditAnswer()
        // The whole trost list is sent if any answer differs from the empty string, a null answer
        // included; otherwise nothing is sent and editing stays off.
        _qnaList.any {
            it.answer != ""
        }.let {
            if (it) {
                _qnaList.map {
                    JsonObject().apply {
                        addProperty("questionID", it.id)
                        addProperty("answer", it.answer)
                    }
                }.let {
                    mRepo.editQnaAnswer(it, object : RecordApi.MessageCallback {
                        override fun onSuccess(message: String) {
                            mView.showDoneEditAlertDialog(message)
                        }

                        override fun onDataNotAvail() {
                            editing = true
                            mView.enableToEditAnswer()
                            mView.toast(R.string.info_network_check_internet_and_retry)
                        }
                    })
                }
            } else {
                mView.onEmptyAnswers()
            }
        }
    }

    override fun selectQuestion(qna: EmotionRecordQna) {
        mView.moveToWriteAnswer(qna.id, qna.question ?: "", qna.answer ?: "", qna.thumbnail)
    }

    override fun tryToEditAnswer() {
        mView.enableToEditAnswer()
        editing = true
    }

    override fun updateAnswer(questionId: Int, answer: String) {
        val source = findQnaListByQuestion(questionId)
        // Works on a copy: the matched entry is removed and a rebuilt one with the new answer
        // appended, so updating id 1 in [1, 2, 3] gives [2, 3, 1].
        source.toMutableList().let {
            it.find { qna ->
                qna.id == questionId
            }.let { qna ->
                if (qna != null) {
                    it.remove(qna)
                    it.add(EmotionRecordQna(qna.id, qna.writer, qna.question, answer, qna.thumbnail, qna.createdAt))
                }
            }

            it.toList().also { result ->
                when (source) {
                    _qnaList -> _qnaList = result
                    _ttQnaList -> {
                        _ttQnaList = result
                        mView.showQna(result)
                    }
                }
            }
        }
    }
}
