/*
 * Loads "Join" questions from QuestionListUseCase in pages of five, maps them to PollItem rows and
 * publishes them through LiveData along with loading, error and end-of-data flags. Picking a sort
 * replaces the list with a first page, while fetchLikePostByLatest appends the next page under the
 * sort last picked. The constructor fetches by participation, so a sort is remembered before any
 * append runs.
 */
package com.peldator.trost2.domain.mental

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.peldator.trost2.data.mental.model.SyveVoQuestion
import syvevo.domain.QuestionListUseCase
import syvevo.domain.QuestionListUseCase.QuestionType
import syvevo.domain.QuestionListUseCase.SortType
import base.BaseViewModel

class LikePostViewModel(private val getSyveVoQuestion: QuestionListUseCase) : BaseViewModel() {

    private val _contentUiModel = MutableLiveData<SyveVoQuestionJoinContentUiModel>()
    val contentUiModel: LiveData<SyveVoQuestionJoinContentUiModel>
        get() = _contentUiModel

    private val _error = MutableLiveData<Boolean>()
    val isError: LiveData<Boolean>
        get() = _error

    private val _loading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _loading

    private val _endOfData = MutableLiveData<Boolean>()
    val isEndOfData: LiveData<Boolean>
        get() = _endOfData

    /**
     * Read only by fetchLikePostByLatest; the init call sets it first, so it is assigned before
     * that read.
     */
    private lateinit var latestSortType: SortType

    init {
        fetchLikePostByParticipation()
    }

    private fun loadPosts(type: SortType, isFilterChanged: Boolean) {
        // A changed filter restarts from the first item; otherwise the next page follows the loaded items
        var offset = 0
        if (!isFilterChanged) {
            offset = currentItemCount()
        }
        _loading.postValue(true)
        val disposable = getSyveVoQuestion(
            QuestionType.Join,
            type,
            offset,
            5
        ).subscribe({
            _loading.postValue(false)
            _contentUiModel.postValue(buildContentUiModel(it, isFilterChanged))
            // A short page marks the end: 3 results give true, while exactly 5 give false even if
            // nothing follows.
            _endOfData.postValue(it.size < 5)

        }, {
            it.printStackTrace()
            _loading.postValue(false)
            _error.postValue(true)
        })
        // Ties the subscription to the ViewModel's clearing so it ends with the screen.
        disposeOnCleared(disposable)
    }

    private fun currentItemCount(): Int {
        // With nothing loaded yet the value is null, so the count and the offset are 0.
        return this.contentUiModel.value?.list?.size ?: 0
    }

    private fun buildContentUiModel(
        sourceData: List<SyveVoQuestion>,
        isFilterChanged: Boolean
    ): SyveVoQuestionJoinContentUiModel {
        val items = mutableListOf<PollItem>()
        // Appending keeps earlier pages in front: 10 loaded items plus 5 new give 15.
        if (!isFilterChanged) {
            items.addAll(_contentUiModel.value?.list ?: emptyList())
        }
        items.addAll(sourceData.map {
            PollItem(
                it.category.icon,
                it.category.content,
                it.title,
                it.hashTag,
                it.footer.isJoined,
                it.isNewest,
                it.footer.joinCount,
                it.footer.commentCount,
                it.actionUrl
            )
        })
        return SyveVoQuestionJoinContentUiModel(items)
    }

    fun fetchLikePostByRecent() {
        loadPosts(SortType.Recent, true)
        latestSortType = SortType.Recent
    }

    fun fetchLikePostByComment() {
        loadPosts(SortType.Comment, true)
        latestSortType = SortType.Comment
    }

    /**
     * Reuses the remembered sort with isFilterChanged false, so the offset equals the current item
     * count.
     */
    fun fetchLikePostByLatest() {
        loadPosts(latestSortType, false)
    }

    fun fetchLikePostByParticipation() {
        loadPosts(SortType.Participation, true)
        latestSortType = SortType.Participation
    }

    class LikePostViewModelFactory(private val getSyveVoQuestion: QuestionListUseCase) :
        ViewModelProvider.Factory {
        /**
         * Builds every requested ViewModel as a LikePostViewModel around the supplied use case,
         * whatever modelClass asks for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LikePostViewModel(getSyveVoQuestion) as T
        }
    }
}
