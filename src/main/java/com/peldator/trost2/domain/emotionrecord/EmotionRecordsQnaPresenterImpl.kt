/*
 * Loads a group's question-and-answer entries from RecordApi, keeps them in qnaList and drives the
 * view from that list. The filter, count and update calls do nothing until a fetch has succeeded,
 * because each of them returns early while qnaList is null. updateAnswer puts a changed copy of
 * one entry in its place, recounts, and asks the view to redraw under its current filter.
 * answerToQuestion only forwards to the view's navigation.
 */
package com.peldator.trost2.domain.emotionrecord

import app.emotion.EmotionRecordQna
import app.emotion.qna.RecordApi
import com.google.gson.Gson
import com.google.gson.JsonObject

class EmotionRecordsQnaPresenterImpl(
    val mView: EmotionRecordsQnaView,
    val mRepo: RecordApi,
) : EmotionRecordsQnaPresenter {
    /**
     * Null until the first successful fetch; each change replaces the whole list rather than
     * editing it.
     */
    var qnaList: List<EmotionRecordQna>? = null

    init {
        mView.setPresenter(this)
    }

    private fun showTypeCounts(totalCount: Int) {
        // After fetchData's filter every answer is non-null, so this counts entries with a
        // non-empty answer; e.g. totalCount 5 with 3 such entries gives none = 2.
        val complete = qnaList!!.count { it.answer == null || it.answer.length > 0 }
        val notAnswered = totalCount - complete
        mView.showTypeButton(
            total = totalCount,
            complete = complete,
            none = notAnswered
        )
    }

    override fun fetchData(groupType: String) {
        mRepo.getSpecificTypeOfQna(groupType, object : RecordApi.SpecificQnaCallback {
            override fun onSuccess(result: JsonObject) {
                // Items sit under "data" in an object with keys "0", "1" and so on, plus a
                // "length" field, and are read in index order. Every index below length must be
                // present as an object.
                val data = result.get("data")
                val jsonObject = data.asJsonObject
                val length = jsonObject.get("length").asInt
                val itemList = mutableListOf<JsonObject>()

                for (i in 0 until length) {
                    val key = i.toString()
                    val get = jsonObject.get(key)
                    val asJsonObject = get.asJsonObject
                    asJsonObject?.let { itemList.add(it) }
                }

                val qnaResponse = itemList.map {
                    Gson().fromJson(it, EmotionRecordQna::class.java)
                }

                // Entries lacking a question or an answer are dropped, so later code sees only
                // non-null answers, where an empty answer means unanswered.
                val filteredResponse = qnaResponse.filter { r ->
                    r.question !=null && r.answer != null
                }

                qnaList = filteredResponse.toList()
                qnaList?.let {
                    // The total given here is the raw length from the response, which includes any
                    // dropped entries.
                    showTypeCounts(length)
                    mView.showChats(QnaFilterType.AllFilter, it)
                }
            }

            // When no data is available, the screen keeps its current state.
            override fun onDataNotAvail() {
            }
        })
    }

    override fun selectTotalQna() {
        qnaList?.let { mView.showChats(QnaFilterType.AllFilter, it) }
    }

    override fun selectCompleteQna() {
        qnaList?.filter { isAnswered(it) }
            ?.let {
                if (it.isEmpty()) mView.showEmptyCompleteAnswer()
                else mView.showChats(QnaFilterType.CompleteFilter, it)
            }
    }

    override fun selectNoneQna() {
        qnaList?.filter { isUnanswered(it) }
            ?.let {
                if (it.isEmpty()) mView.showEmptyNotAnswer()
                else mView.showChats(QnaFilterType.NoAnswerFilter, it)
            }
    }

    override fun answerToQuestion(
        questionId: Int,
        question: String,
        answer: String,
        thumbnail: String,
    ) {
        mView.moveToAnswerQuestion(
            questionId,
            question,
            answer,
            thumbnail,
        )
    }

    override fun updateAnswer(questionId: Int, answer: String) {
        // Works on a copy so that qnaList is replaced by a new list; an unknown id leaves
        // everything unchanged.
        qnaList ?: return
        val items : MutableList<EmotionRecordQna> = mutableListOf<EmotionRecordQna>()
        items.addAll(qnaList.orEmpty())

        val item : EmotionRecordQna = items.firstOrNull{ it.id == questionId } ?: return
        val modified : EmotionRecordQna = EmotionRecordQna(item.id, "tt", item.question, answer, item.thumbnail, item.createdAt)

        // The edited entry moves to the end, so the redrawn order differs from the fetch order.
        items.remove(item)
        items.add(modified)
        qnaList = items
        // Here the total is the size of the kept list.
        showTypeCounts(items.size)
        mView.refreshChats()

    }

    /**
     * Null and empty answers both count as not answered.
     */
    private fun isAnswered(qna: EmotionRecordQna): Boolean {
        qna.answer?.let {
            return it.length > 0
        }
        return false
    }

    /**
     * Only a non-null empty answer counts as unanswered, so a null answer would match neither
     * filter.
     */
    private fun isUnanswered(qna: EmotionRecordQna): Boolean {
        qna.answer?.let {
            return it.length == 0
        }
        return false
    }
}
