/*
 * Builds a fixed list of sixteen three-option questions when the view model is created and
 * publishes it through questionListFlow. The UI calls updateAnswer to record answers, keyed by
 * each question's index string, in answersState. isAllAnsweredFlow recomputes whenever either the
 * question list or the answers change. submit sends the current answer map and a report type to a
 * repository that is fetched on first use, then publishes a success text or a failure to
 * resultFlow.
 */
package com.peldator.trost2.feature.counseling.chat.emergencyreport

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.counseling.answer.AnswerSheet
import datasource.EmergencyReportSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import counseling9.EmergencyReportRepository

class EmergencyReport2ViewModel : ViewModel() {
    /**
     * Lazy, so the repository instance is first obtained when submit calls getReportRepository.
     */
    private val reportRepositoryLazy = lazy { createReportRepository() }

    private val questionsState = MutableStateFlow<List<QuestionUIModel>>(listOf())
    val questionListFlow: StateFlow<List<QuestionUIModel>> = questionsState.asStateFlow()
    /**
     * Keys are QuestionUIModel.index strings ("0" to "15"). Values are Int for choice and scale
     * answers, String for text answers, or the raw value otherwise.
     */
    private val answersState = MutableStateFlow<Map<String, Any>>(mapOf())

    // True once every required question has an entry in the answer map
    val isAllAnsweredFlow: Flow<Boolean> =
        questionListFlow.combine(answersState) { questions, answers ->
            Log.d("jiwon", "isAllAnsweredFlow: $questions, $answers")
            val requiredQMap =
                questions.filter { it.isRequired }
            // Before the question list has been emitted the list is empty, so this reports true
            // until the questions arrive.
            requiredQMap.isEmpty() || requiredQMap.all { answers.containsKey(it.index) }
        }

    /**
     * Null means no submission has finished yet. After that it holds the latest outcome.
     */
    private val resultState = MutableStateFlow<Result<String>?>(null)
    val resultFlow: StateFlow<Result<String>?> = resultState.asStateFlow()

    init {
        fetchQuestionList()
    }

    private fun fetchQuestionList() {
        viewModelScope.launch {
            // Each helper pairs the question text with a hint map keyed 0, 1 and 2.
            // addReversedChoiceQ uses the same labels as addChoiceQ for 0 and 1, but in swapped
            // order.
            fun addChoiceQ(q: String) = Question.ChoiceQuestion(q, mapOf(
                0 to "없다",
                1 to "있다",
                2 to "모른다"))

            fun addYesNoQ(q: String) = Question.ChoiceQuestion(q,
                mapOf(0 to "아니다", 1 to "그렇다", 2 to "모른다"))

            fun addLevelQ(q: String) = Question.ChoiceQuestion(q,
                mapOf(0 to "낮다", 1 to "높다", 2 to "모른다"))

            fun addReversedChoiceQ(q: String) = Question.ChoiceQuestion(q,
                mapOf(0 to "있다", 1 to "없다", 2 to "모른다"))

            val qList = listOf(
                addChoiceQ("1. 현재 자해/타해와 같은 폭력 위험이 있나요?"),
                addChoiceQ("2. 최근 1년 내 자살 시도가 있었나요?"),
                addLevelQ("3. 자해/타해 폭력의 강도 또는 치명도가 얼마나 될까요?"),
                addLevelQ("4. 자해/타해의 고의성/계획성의 수준이 얼마나 되나요? (의지, 준비 등)"),
                addChoiceQ("5. 최근 1년 내 자해/타해 위험으로 인한 경찰 개입 여부가 있었나요?"),
                addChoiceQ("6. 최근 일주일 내 자해/타해와 같은 폭력 위험이 있었나요?"),
                addChoiceQ("7. 과거 범죄 이력이 있나요? (폭행, 성폭행, 방화, 타살 등)"),
                addChoiceQ("8. 환청에 의한 공격 여부가 있나요?"),
                addYesNoQ("9. 현재 정신증 증상을 보이나요?"),
                addYesNoQ("10. 현재 기분 장애 증상을 보이나요?"),
                addYesNoQ("11. 현재 조증(경조증) 증상을 보이나요?"),
                addChoiceQ("12. 정신과 진단을 받거나, 입원한 적이 있나요?"),
                addChoiceQ("13. 알코올, 흥분제, 환각제, 마약 등의 물질 관련 문제가 있나요?"),
                addChoiceQ("14. 정신 건강 문제에 대한 자각 또는 통찰력에 문제가 있나요?"),
                addReversedChoiceQ("15. 현재 도움과 지지를 제공하는 가족, 친구, 기타의 존재가 있나요?"),
                addReversedChoiceQ("16. 현재는 없지만, 도움과 지지를 제공할 수 있는 가족, 친구, 기타의 존재가 있나요?"),
            )


            // The list position becomes the string id, so the fifth question gets "4". That id is
            // the key updateAnswer stores answers under.
            val answerItemList = qList.mapIndexed { index, q ->
                QuestionUIModel(index.toString(), q, true)
            }

            Log.d("jiwonkim", "fetchQuestionList: $answerItemList")

            questionsState.emit(answerItemList)
        }
    }

    private fun createReportRepository() = EmergencyReportRepository.getInstance(EmergencyReportSource.getInstance())
    private fun getReportRepository() = reportRepositoryLazy.value

    fun submit(reportType: Int) {
        viewModelScope.launch {
            // Any exception from the repository is turned into a failure result. A null text on
            // success is published as an empty string.
            runCatching {
                getReportRepository().submit(reportType, answersState.value)
            }.onSuccess { resultState.emit(Result.success(it.orEmpty())) }
                .onFailure { resultState.emit(Result.failure(it)) }
        }
    }

    fun updateAnswer(question: QuestionUIModel, value: Any) {
        Log.d("jiwonkim", "updateAnswer: $question, $value")
        // Works on a copy because answersState only emits when it is given a map that is not equal
        // to the current one.
        val answerHolder = answersState.value.toMutableMap()
        when (question.question) {
            is Question.ChoiceQuestion -> {
                val index = question.index
                // A TextAnswer of "2" is stored as 2, while "abc" falls back to 0. Values that are
                // not answer types are stored unchanged.
                val answerObjectValue = when (value) {
                    is AnswerSheet.Answer.NumberAnswer -> value.answer
                    is AnswerSheet.Answer.TextAnswer -> value.answer.toIntOrNull() ?: 0
                    else -> value
                }
                answerHolder.put(index, answerObjectValue)
            }

            is Question.TextQuestion -> {
                // A value that is not a String returns early, so the answer map is left unchanged.
                val textValue = value as? String ?: return

                // An empty text clears the stored answer
                if (textValue.isEmpty()) {
                    answerHolder.remove(question.index)
                } else {
                    answerHolder[question.index] = textValue
                }
            }

            is Question.ScaleQuestion -> {
                val index = question.index
                val answerObjectValue = when (value) {
                    is AnswerSheet.Answer.NumberAnswer -> value.answer
                    is AnswerSheet.Answer.TextAnswer -> value.answer.toIntOrNull() ?: 0
                    else -> value
                }
                answerHolder.put(index, answerObjectValue)
            }

            else -> {
                answerHolder[question.index] = value
            }
        }
        // Assigning the new map publishes it, which triggers isAllAnsweredFlow to recompute.
        answersState.value = answerHolder
    }
}
