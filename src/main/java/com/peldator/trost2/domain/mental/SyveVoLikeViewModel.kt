/*
 * Loads questions of type Like from QuestionListUseCase in pages of five and exposes them,
 * together with loading, error and end-of-data flags, as LiveData. Each sort method clears the
 * list, requests from offset 0 and remembers its sort type. fetchLikePostByLatest then appends the
 * next page using that remembered type, with the current item count as the offset. The init block
 * starts with the participation sort, so sortType is set before any paging call. Each subscription
 * is handed to disposeOnCleared.
 */
package com.peldator.trost2.domain.mental

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseViewModel
import com.peldator.trost2.data.mental.model.SyveVoQuestion
import syvevo.domain.QuestionListUseCase
import syvevo.domain.QuestionListUseCase.QuestionType
import syvevo.domain.QuestionListUseCase.SortType

class SyveVoLikeViewModel constructor(
    private val questionUseCase: QuestionListUseCase
) : BaseViewModel() {

    private val _contentState =
        MutableLiveData<SyveVoQuestionJoinContentUiModel>()
    private val _errorState = MutableLiveData<Boolean>()
    private val _loading = MutableLiveData<Boolean>()
    private val _endOfData = MutableLiveData<Boolean>()

    init {
        fetchLikePostByParticipation()
    }

    /**
     * Assigned by every sort method, and read by fetchLikePostByLatest for the next page.
     */
    private lateinit var sortType: SortType

    private fun loadLikePosts(type: SortType, isFilterChanged: Boolean) {
        // A filter change restarts at 0. Otherwise, with 10 items already shown, the next request
        // starts at offset 10.
        val offset = if (isFilterChanged) 0 else getCurrentItemCount()

        // Requests a page of 5 items starting at the current offset
        val disposeOnCleared = questionUseCase(
            QuestionType.Like,
            type,
            offset,
            5,
        ).subscribe({ questions ->
            _loading.postValue(false)
            // Either merges the new page with the current list or replaces it, depending on
            // isFilterChanged.
            val model =
                buildContentUiModel(questions, isFilterChanged)
            _contentState.postValue(model)

            // A short page marks the end. For example, 3 results out of a requested 5 post true.
            if (questions.size < 5)
                _endOfData.postValue(true)
            else
                _endOfData.postValue(false)

        },
            { error ->
                error.printStackTrace()
                _loading.postValue(false)
                // An error clears the loading flag and raises the error flag without touching the
                // current list.
                _errorState.postValue(true)
            })
        disposeOnCleared(disposeOnCleared)
    }

    /**
     * Counts the items in the last value held by _contentState, or 0 before anything has loaded.
     */
    private fun getCurrentItemCount(): Int {
        val items = _contentState.value?.list
        return items?.size ?: 0
    }

    private fun buildContentUiModel(
        questions: List<SyveVoQuestion>,
        isFilterChanged: Boolean,
    ): SyveVoQuestionJoinContentUiModel {
        // Builds a new list each time. When appending, it copies the existing items first, so 5
        // shown plus 5 fetched gives 10.
        val pollItems = ArrayList<PollItem>()
        if (!isFilterChanged) {
            val items = _contentState.value
            val list = items?.list
            val listItems = list ?: arrayListOf<PollItem>()
            pollItems.addAll(listItems)
        }

        // Converts each SyveVoQuestion into a PollItem, taking the join and comment counts from
        // its footer.
        val map = questions.map {
            PollItem(
                icon = it.category.icon,
                categoryName = it.category.content,
                title = it.title,
                hashTags = it.hashTag,
                isJoined = it.footer.isJoined,
                isNew = it.isNewest,
                joinCount = it.footer.joinCount,
                commentCount = it.footer.commentCount,
                actionUrl = it.actionUrl
            )
        }

        pollItems.addAll(map)

        return SyveVoQuestionJoinContentUiModel(pollItems)
    }

    fun fetchLikePostByRecent() {
        // Each sort method resets the list through isFilterChanged = true, then stores its type
        // for later paging.
        val type = SortType.Recent
        loadLikePosts(type, isFilterChanged = true)
        sortType = type
    }

    fun fetchLikePostByParticipation() {
        val type = SortType.Participation
        loadLikePosts(type, isFilterChanged = true)
        sortType = type
    }

    fun fetchLikePostByComment() {
        val type = SortType.Comment
        loadLikePosts(type, isFilterChanged = true)
        sortType = type
    }

    /**
     * Appends the next page in the sort order last chosen.
     */
    fun fetchLikePostByLatest() {
        loadLikePosts(sortType, isFilterChanged = false)
    }

    val contentUiModel: LiveData<SyveVoQuestionJoinContentUiModel> get() = _contentState
    val isEndOfData: LiveData<Boolean> get() = _endOfData
    val isError: LiveData<Boolean> get() = _errorState
    val isLoading: LiveData<Boolean> get() = _loading

    /**
     * Lets ViewModelProvider build this view model with its QuestionListUseCase, whatever class is
     * requested.
     */
    class LikeViewModelFactory(
        private val questionUseCase: QuestionListUseCase
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SyveVoLikeViewModel(questionUseCase) as T
        }
    }
}
