/*
 * Loads partner questions for a counseling number from the repository, collects answers in a map
 * keyed by question key, and submits that map through the same repository. The screen observes
 * questionListFlow, isAllAnsweredFlow and resultFlow. The completeness flow recomputes whenever
 * the questions, the answers or the fetch-failure flag change. resultFlow carries either a load
 * failure or the outcome of a submit.
 */
package com.peldator.trost2.feature.counseling.chat.dalnefen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.counseling.answer.CounselingRepository
import counseling.survey.SatisfactionQuestion
import counseling.survey.SatisfactionQuestion.QuestionType
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class DalneFenPartnerViewModel(
    private var repository: CounselingRepository
) : ViewModel() {

    private val questionList: MutableStateFlow<List<SatisfactionQuestion>> = MutableStateFlow(emptyList())
    val questionListFlow: StateFlow<List<SatisfactionQuestion>> = questionList.asStateFlow()
    private val answers: MutableStateFlow<Map<String, Any>> = MutableStateFlow(emptyMap())
    /**
     * While this flag is true, isAllAnsweredFlow is false whatever has been answered. With no
     * failure and no required questions it is true, because all on an empty list returns true.
     */
    private val isFetchFailed: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // 응답 여부
    val isAllAnsweredFlow: Flow<Boolean> = combine(questionListFlow, answers, isFetchFailed) { questions, results, fetchFailed ->
        !fetchFailed && questions.filter(SatisfactionQuestion::isRequired)
            .all { question -> question.questionKey in results }
    }

    // 폼 최종 결과
    private val result: MutableStateFlow<Result<String>?> = MutableStateFlow(null)
    /**
     * Stays null until a fetch fails or a submit finishes.
     */
    val resultFlow: StateFlow<Result<String>?> = result.asStateFlow()

    // 질문 최신화
    fun fetchQuestionList(counselingNo: Int) {
        viewModelScope.launch {

            val result: Result<List<SatisfactionQuestion>> = runCatching {
                repository.fetchQuestionListForPartner(counselingNo)
            }

            isFetchFailed.value = result.isFailure

            if (result.isSuccess)
                questionList.emit(result.getOrThrow())

            // On failure the list is cleared, not kept, and the error is passed to resultFlow.
            if (result.isFailure) {
                questionList.emit(emptyList())
                // The label is needed because the local result shadows the field. The !! holds
                // because this branch runs only on failure.
                this@DalneFenPartnerViewModel.result.emit(Result.failure(result.exceptionOrNull()!!))
            }
        }
    }

    // 응답 수합
    // 입력값이 추가될 때마다 모든 입력값을 obj에 추가해 입력값 수집 필요
    fun updateAnswer(question: SatisfactionQuestion, value: Any) {
        val newMap = answers.value.toMutableMap()

        when (question.questionType) {
            QuestionType.TEXT_MULTIPLE_CHOICE -> {
                // Toggles the choice: with ["A"] stored, the value "A" empties the list and drops
                // the key, while "B" gives ["A", "B"].
                val objList = (newMap[question.questionKey] as? MutableList<Any>) ?: mutableListOf()
                if (value in objList) {
                    objList.remove(value)
                } else {
                    objList.add(value as String)
                }
                if (objList.isEmpty()) {
                    newMap.remove(question.questionKey)
                } else {
                    newMap[question.questionKey] = objList
                }
            }

            QuestionType.TEXT -> {
                // A non-String value leaves the answers untouched. Empty text removes the key, so
                // a required text question counts as unanswered again.
                val obj = value as? String ?: return
                if (obj.isEmpty()) {
                    newMap.remove(question.questionKey)
                } else {
                    newMap[question.questionKey] = obj
                }
            }

            else -> {
                newMap[question.questionKey] = value
            }
        }

        // Assigning a new map makes the state flow emit, which reruns the completeness check.
        answers.value = newMap
    }

    // 결과 제출
    fun submit(counselingNo: Int) {
        viewModelScope.launch {
            result.emit(
                runCatching {
                    // Sends the answers as they stand when the coroutine runs, with isCorp always
                    // true.
                    repository.submitCounselingPartner(
                        counselingNo = counselingNo,
                        answers = answers.value,
                        isCorp = true
                    )
                }
            )
        }
    }
}
