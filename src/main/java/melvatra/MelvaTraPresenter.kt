/*
 * Drives a snapshot screen: the view pushes events into Input subjects and observes Output
 * subjects. Init emits the dependency's type and fetches its emotion data, which comes back
 * through EmotionLoadedConsumer or ErrorConsumer. A view-holder click stores an index and emits
 * that emotion's selection and screen image. The shutter turns the stored emotion into
 * MoveToSnapshotData, or emits an error toast when none is stored. Clicks read emotionData, so a
 * load must finish before the first click.
 */
package melvatra

import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.model.EmotionRecordResponseModel
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.model.MoveToSnapshotData
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.view.SnapshotType
import emotion2.EmotionDataSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.kotlin.plusAssign

class MelvaTraPresenter() : BasePresenter() {
    class Dependency(
            var emotionInteractor: EmotionDataSource,
            var type: SnapshotType
    ) : ViewModelContract.DependencyContract()

    class Input(
            var init: Observer<Unit>,
            var clickViewHolder: Observer<Int>,
            var clickShutter: Observer<Unit>
    ) : ViewModelContract.BaseInput()

    class Output(
            var error: Observable<String>,
            var setType: Observable<SnapshotType>,
            var drawData: Observable<EmotionRecordResponseModel>,

            var setSelectUi: Observable<Int>,
            var setBackgroundImage: Observable<String>,
            var moveToNext: Observable<MoveToSnapshotData>,
            var showErrorToast: Observable<Unit>
    ) : ViewModelContract.BaseOutput()

    /**
     * Only the Dependency constructor assigns these; the no-arg constructor leaves them unset.
     */
    override lateinit var dependency: Dependency
    override lateinit var input: Input
    override lateinit var output: Output

    // streams
    private val initSignal: PublishSubject<Unit> = PublishSubject.create()
    private val viewHolderClicks: PublishSubject<Int> = PublishSubject.create()
    private val shutterClicks: PublishSubject<Unit> = PublishSubject.create()

    /**
     * PublishSubject replays nothing, so a view that subscribes to Output after sending init
     * misses the type and data.
     */
    internal val errorMessages: PublishSubject<String> = PublishSubject.create()
    private val typeSubject: PublishSubject<SnapshotType> = PublishSubject.create()
    internal val emotionDataSubject: PublishSubject<EmotionRecordResponseModel> = PublishSubject.create()

    private val selectUiSubject: PublishSubject<Int> = PublishSubject.create()
    private val backgroundImageSubject: PublishSubject<String> = PublishSubject.create()
    private val moveToNextSubject: PublishSubject<MoveToSnapshotData> = PublishSubject.create()
    private val errorToastSubject: PublishSubject<Unit> = PublishSubject.create()

    // support field
    internal lateinit var emotionData: EmotionRecordResponseModel
    /**
     * Null means nothing has been picked since the last load; the shutter reads it to choose
     * between navigation and the error toast.
     */
    internal var selectedIndex: Int? = null


    constructor(dependency: Dependency) : this() {
        this.dependency = dependency
        this.input = Input(
                init = initSignal,
                clickViewHolder = viewHolderClicks,
                clickShutter = shutterClicks
        )
        this.output = Output(
                error = errorMessages,
                setType = typeSubject,
                drawData = emotionDataSubject,
                setSelectUi = selectUiSubject,
                setBackgroundImage = backgroundImageSubject,
                moveToNext = moveToNextSubject,
                showErrorToast = errorToastSubject
        )

        // Subscriptions must exist before the view pushes into Input, because PublishSubject drops
        // events that have no subscriber.
        bindStreams()
        afterBinding()
    }

    private fun bindStreams() {
        // For a click on holder 2, this emits 2 to setSelectUi, emits emotions[2].screenImageUrl,
        // then stores 2; an index outside emotions, or a click before the first load, throws.
        viewHolderClicks
                .subscribe {
                    this.selectUiSubject.onNext(it)
                    this.backgroundImageSubject.onNext(this.emotionData.data.emotions[it].screenImageUrl)
                    this.selectedIndex = it
                }
                .apply { disposeBag += this }

        shutterClicks
                .subscribe {
                    // With selectedIndex 1, this sends the category index, polaroid URL and
                    // description of emotions[1] to moveToNext.
                    this.selectedIndex?.let {
                        val emotionCategoryIdx = emotionData.data.emotions[it].emotionCategoryIdx
                        val polaroidImageUrl = emotionData.data.emotions[it].polaroidImageUrl
                        val description = emotionData.data.emotions[it].description
                        this.moveToNextSubject.onNext(MoveToSnapshotData(emotionCategoryIdx, polaroidImageUrl, description))
                    } ?: let {
                        this.errorToastSubject.onNext(Unit)
                    }
                }
                .apply { disposeBag += this }

        // Each init signal starts another fetch, and each result replaces emotionData and clears
        // the selection.
        initSignal
                .subscribe {
                    // The type goes out before the fetch starts, so the view receives it ahead of
                    // any data.
                    this.typeSubject.onNext(dependency.type)
                    this.dependency.emotionInteractor
                            .getEmotionData(dependency.type.emotion())
                            .subscribe(EmotionLoadedConsumer(this), ErrorConsumer(this))
                            .apply { disposeBag += this }
                }
                .apply { disposeBag += this }
    }

    private fun afterBinding() {}
}
