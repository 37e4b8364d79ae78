/*
 * Loads the SyveVo feed through SyveVoUseCase and flattens it into one list of row models for the
 * screen. fetchData runs once from init and can be called again with keywords. Each Result is
 * observed on the main thread and drives the loading, error and content LiveData. On success,
 * buildUiModel emits the keywords header first, then for each section in order its title row, its
 * content rows and an optional more-link row, and posts the alarm count to badgeCount. Each
 * subscription is handed to disposeOnCleared.
 */
package com.peldator.trost2.domain.mental

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseViewModel
import common.Result
import app.helper.AppUtils
import app.feed.model.AlarmKeywords
import app.feed.model.CardSection
import app.feed.model.ChartEntry
import app.feed.model.ChartSection
import app.feed.model.GroupFooter
import app.feed.model.ImageSection
import app.feed.model.ReviewFooter
import app.feed.model.RewardSection
import app.feed.model.TileSection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import syvevo.domain.SyveVoUseCase

class SyveVoViewModel(
    private val getMainSyveVo: SyveVoUseCase
) : BaseViewModel() {
    /**
     * Starts with no value, so observers of contentUiModel receive nothing until the first
     * successful result.
     */
    private var contentUiModelData = MutableLiveData<SyveVoContentUiModel>()
    /**
     * error and loading both start false, and isLoading stays false until the use case emits
     * Loading.
     */
    private var error = MutableLiveData(false)
    private var loading = MutableLiveData(false)
    /**
     * Holds 0 until a successful build replaces it with the alarm count.
     */
    private var badgeCountData = MutableLiveData(0)

    init {
        AppUtils.debug("creaeted")
        // The fields above are declared before this block, so they are already initialized when
        // fetchData runs here with an empty keyword list.
        fetchData()
    }

    private fun buildUiModel(keywords: AlarmKeywords): SyveVoContentUiModel {
        val items = mutableListOf<SyveVoItemUiModel>()
        // postValue queues the update on the main thread, so observers see the new count after the
        // current callback finishes, unlike the direct value sets in fetchData.
        badgeCountData.postValue(keywords.alarmCount)
        // Each '/'-separated keyword becomes a hashtag; a '.' inside a keyword is shown as '/'.
        keywords.keywords.split("/")
            .map {
                // For example, "abc/d.e" splits into "abc" and "d.e", which become "#abc #d/e". An
                // empty keywords string still yields one row whose text is a lone "#".
                it.replace(".", "/")
            }
            .joinToString(separator = " ", transform = ::prefixHashTag)
            .let { KeywordsItem(it, "") }
            .apply(items::add)

        // Every section contributes rows in this order: title, content rows, more link.
        keywords.items.forEach { item ->
            if (item.title.isNotBlank()) {
                // Title rows are added only for non-blank titles and carry the section's target.
                items.add(SyveVoTitleItem(item.title, item.target))
            }

            // A section of any type not listed here adds no content rows but still gets its title
            // and more link.
            when (item) {
                is ChartSection -> item.content
                    .map { card ->
                        ContentCardItem(
                            card.icon,
                            card.categoryName,
                            card.title,
                            card.hashTags,
                            buildCharts(card.charts),
                            card.more,
                            item.target
                        )
                    }
                    .run(items::addAll)

                is CardSection -> item.contents
                    .map { card ->
                        when (val footer = card.footer) {
                            is GroupFooter -> {
                                // This when is the value of the map lambda, so the compiler
                                // requires every footer type to be covered; any new footer subtype
                                // needs its own branch here. GroupFooter cards become post rows
                                // that carry join state and counts.
                                SyveVoPostItem(
                                    card.icon,
                                    card.categoryName,
                                    card.subtitle,
                                    card.title,
                                    card.hashTags,
                                    footer.isJoined,
                                    footer.count,
                                    footer.commentCount,
                                    card.actionUrl,
                                    target = item.target
                                )
                            }

                            is ReviewFooter -> {
                                // ReviewFooter cards become comment rows that carry the writer
                                // name plus the comment and like counts.
                                SyveVoCommentItem(
                                    card.icon,
                                    card.categoryName,
                                    card.subtitle,
                                    card.title,
                                    card.hashTags,
                                    footer.writerName,
                                    footer.commentCount,
                                    footer.likeCount,
                                    card.actionUrl,
                                    target = item.target
                                )
                            }
                        }
                    }
                    .run(items::addAll)

                is RewardSection -> item.contents
                    .map { RewardItem(it.name, it.left, it.center, it.right, it.rewardMessage, item.target) }
                    .run(items::addAll)

                is ImageSection -> item.contents
                    .mapIndexed { index, image -> IndexedImageItem(image.imageUrl, image.url, index, item.target) }
                    .run(items::addAll)

                is TileSection -> item.contents
                    .map { ImageUrlItem(it.imageUrl, it.url, item.target) }
                    .run(items::addAll)
            }

            // Only the label is checked; the url is passed on even if blank.
            if (item.more.label.isNotBlank()) {
                items.add(MoreLinkItem(item.more.label, item.more.url, item.target))
            }
        }

        return SyveVoContentUiModel(items)
    }

    /**
     * Bolds every bar equal to the maximum. For values 30, 70 and 70, maxValue is 70, the labels
     * are "30%", "70%" and "70%", and isBold is false, true, true. An empty list falls back to 0
     * and returns an empty list.
     */
    private fun buildCharts(charts: List<ChartEntry>): List<ChartBar> {
        val maxValue = charts.maxByOrNull { it.value }?.value ?: 0
        return charts.map { entry ->
            ChartBar(
                entry.label,
                "${entry.value}%",
                entry.value.toFloat(),
                entry.value == maxValue
            )
        }
    }

    /**
     * Used as the transform in the keywords joinToString.
     */
    private fun prefixHashTag(it: String) = "#$it"

    /**
     * The keywords go straight to the use case. Each call starts a separate subscription, and
     * earlier ones are not cancelled here.
     */
    fun fetchData(keywords: List<String> = emptyList()) {
        getMainSyveVo(keywords)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    is Result.Success -> {
                        // Success clears loading and error before publishing the newly built
                        // content.
                        loading.value = false
                        error.value = false
                        contentUiModelData.value = buildUiModel(it.data)
                    }
                    is Result.Failure -> {
                        // Failure leaves contentUiModel holding the last successful list.
                        loading.value = false
                        error.value = true
                    }
                    // Loading is matched by equality rather than by type, and it keeps any earlier
                    // content in place.
                    Result.Loading -> {
                        error.value = false
                        loading.value = true
                    }
                }
            }.disposeOnCleared()
    }

    /**
     * These read-only views expose the private mutable fields.
     */
    val badgeCount: LiveData<Int>
        get() = badgeCountData

    val contentUiModel: LiveData<SyveVoContentUiModel>
        get() = contentUiModelData

    val isError: LiveData<Boolean>
        get() = error

    val isLoading: LiveData<Boolean>
        get() = loading

    override fun onCleared() {
        super.onCleared()
        AppUtils.debug("onClread")
    }

    /**
     * Lets a ViewModelProvider build SyveVoViewModel with the given use case, since the class has
     * no no-argument constructor.
     */
    class ViewModelFactory(private val getSyveVo: SyveVoUseCase) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds SyveVoViewModel. The cast is unchecked, so
            // request only that class.
            return SyveVoViewModel(getSyveVo) as T
        }
    }
}
