/*
 * Holds a satisfaction survey's state: it loads a client's questions, collects answers by question
 * key and submits them for a counseling. Questions, answers and a fetch-failed flag are combined
 * into the all-answered flag, while fetch failures and submit outcomes both land in resultFlow,
 * which starts as null. Until a list arrives, the list is empty, so the flag reads true.
 */
package com.peldator.trost2.feature.counseling.eap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.counseling.answer.CounselingRepository
import counseling.survey.SatisfactionQuestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DalneFenViewModel(
    private var repository: CounselingRepository
) : ViewModel() {
    private val questionListState: MutableStateFlow<List<SatisfactionQuestion>> =
        MutableStateFlow(listOf())
    val questionListFlow: StateFlow<List<SatisfactionQuestion>> = questionListState.asStateFlow()
    /**
     * Keyed by questionKey; a repeated key replaces the earlier value.
     */
    private val answersState: MutableStateFlow<Map<String, Any>> = MutableStateFlow(mapOf())
    private val fetchFailedState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Only questions whose isRequired is exactly true are counted. An empty list, or one with no
     * required questions, yields true, unless the question list failed to load.
     */
    private val allAnsweredState: Flow<Boolean> = combine(
        questionListFlow, answersState, fetchFailedState,
    ) { questions, answers, fetchFailed ->
        !fetchFailed && questions.filter { it.isRequired == true }
            .all { answers.keys.contains(it.questionKey) }
    }
    val isAllAnsweredFlow: Flow<Boolean> get() = allAnsweredState

    /**
     * Null means no outcome yet; each new fetch failure or submit result replaces the previous
     * one.
     */
    private val resultState: MutableStateFlow<Result<String?>?> = MutableStateFlow(null)
    val resultFlow: StateFlow<Result<String?>?> = resultState.asStateFlow()
    fun fetchQuestionList(clientId: Int) {
        viewModelScope.launch {
            repository.runCatching { fetchQuestionListForClient(clientId) }
                .onSuccess { list ->
                    fetchFailedState.value = false
                    questionListState.emit(list)
                }.onFailure {
                    // On failure the list is emptied and the error is passed to resultFlow.
                    fetchFailedState.value = true
                    questionListState.emit(listOf())
                    resultState.emit(Result.failure(it))
                }
        }
    }

    fun submit(counselingId: Int) {
        viewModelScope.launch {
            // Sends the answers as they stand at the moment submit is called.
            repository.runCatching { submitCounseling(counselingId, answersState.value, true) }
                .onSuccess {
                    resultState.emit(Result.success(it))
                }.onFailure {
                    resultState.emit(Result.failure(it))
                }
        }
    }

    fun updateAnswer(key: String, value: Any) {
        // A fresh map is needed because StateFlow skips values equal to the current one, so
        // mutating in place would not notify the combine. For example, answers {q1} followed by
        // updateAnswer("q2", 3) emits {q1, q2}.
        val map = answersState.value.toMutableMap()
        map.put(key, value)
        answersState.value = map
    }
}
