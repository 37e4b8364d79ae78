/*
 * Coordinates a diary-editing screen by turning view events into commands the view should carry
 * out. The view pushes events through the Observer fields of `input`, bind routes each one and
 * answers on the Observable fields of `output`; nothing is replayed, so the view must subscribe to
 * `output` before it sends the matching input event. `diaryString` is the one piece of shared
 * state: it is written by diary data events and read both when the diary sheet opens and when a
 * record is uploaded. All subscriptions, including each upload, are held in `disposeBag`.
 */
package diary

import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import com.peldator.trost2.newtrost.scene.snapshot.snapshot.model.DrawPolaroidParam
import emotion2.EmotionRemoteDataSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.MultipartBody
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DiaryEditPresenter() : BasePresenter() {
    override lateinit var dependency: DiaryEditDependency
    override lateinit var input: DiaryEditInput
    override lateinit var output: DiaryEditOutput

    /**
     * Each subject is passed to `input` as an Observer or to `output` as an Observable, so the
     * view sees only the side it should drive or watch.
     */
    private val initRelay = PublishSubject.create<Unit>()
    private val clickAddTextRelay = PublishSubject.create<Unit>()
    private val saveEditTextRelay = PublishSubject.create<String>()
    private val clickAddImageRelay = PublishSubject.create<Unit>()
    private val clickWriteDiaryRelay = PublishSubject.create<Unit>()
    private val requestDataRelay = PublishSubject.create<MultipartBody.Part>()
    private val diaryDataRelay = PublishSubject.create<String>()
    private val errorRelay = PublishSubject.create<String>()
    private val showEditTextRelay = PublishSubject.create<Unit>()
    private val addTextRelay = PublishSubject.create<String>()
    private val showStickerBottomSheetRelay = PublishSubject.create<ProfileImageViewModel>()
    private val showSaveBottomSheetRelay = PublishSubject.create<String>()
    private val showDiaryBottomSheetRelay = PublishSubject.create<String>()
    private val drawPolaroidRelay = PublishSubject.create<DrawPolaroidParam>()
    private val diaryDataStateRelay = PublishSubject.create<WriteMode>()
    /**
     * Starts empty, is replaced on every `diaryData` event, and is read at the moment of use, so a
     * click or upload sees the latest text received.
     */
    var diaryString: String = ""

    /**
     * bind runs only after `dependency` is set, because the upload and init handlers read it when
     * they fire.
     */
    constructor(dependency: DiaryEditDependency) : this() {
        this.dependency = dependency
        input = DiaryEditInput(
            initRelay,
            clickAddTextRelay,
            saveEditTextRelay,
            clickAddImageRelay,
            clickWriteDiaryRelay,
            requestDataRelay,
            diaryDataRelay,
        )
        output = DiaryEditOutput(
            errorRelay,
            showEditTextRelay,
            addTextRelay,
            showStickerBottomSheetRelay,
            showSaveBottomSheetRelay,
            showDiaryBottomSheetRelay,
            drawPolaroidRelay,
            diaryDataStateRelay
        )
        bind()
        onInitialized()
    }

    /**
     * Supplies the record uploader and the category index, image URL and description used for the
     * upload call, the polaroid and the save sheet.
     */
    class DiaryEditDependency(
        var emotionInteractor: EmotionRemoteDataSource,
        var emotionCategoryIdx: Int,
        var polaroidImageUrl: String,
        var description: String
    ) : ViewModelContract.DependencyContract()

    class DiaryEditInput(
        var init: Observer<Unit>,
        var clickAddText: Observer<Unit>,
        var saveEditText: Observer<String>,
        var clickAddImage: Observer<Unit>,
        var clickWriteDiary: Observer<Unit>,
        var requestData: Observer<MultipartBody.Part>,
        var diaryData: Observer<String>,
    ) : ViewModelContract.BaseInput()

    class DiaryEditOutput(
        var error: Observable<String>,
        var showEditText: Observable<Unit>,
        var addText: Observable<String>,
        var showStickerBottomSheet: Observable<ProfileImageViewModel>,
        var showSaveBottomSheet: Observable<String>,
        var showDiaryBottomSheet: Observable<String>,
        var drawPolaroid: Observable<DrawPolaroidParam>,
        var diaryDataState: Observable<WriteMode>,
    ) : ViewModelContract.BaseOutput()

    private fun bind() {
        disposeBag.add(
            clickAddTextRelay.subscribe {
                showEditTextRelay.onNext(Unit)
            }
        )

        disposeBag.add(
            saveEditTextRelay.subscribe {
                addTextRelay.onNext(it)
            }
        )

        /**
         * Moves the handling to the main thread whatever thread sent the click, so sheet
         * subscribers can touch the UI directly.
         */
        disposeBag.add(
            clickAddImageRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showStickerBottomSheetRelay.onNext(
                        ProfileImageViewModel(ProfileImageViewModel.ProfileImageDependency())
                    )
                }
        )

        /**
         * Emits `diaryString` as it is at click time, which is the empty string if no diary data
         * has come in yet.
         */
        disposeBag.add(
            clickWriteDiaryRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showDiaryBottomSheetRelay.onNext(
                        diaryString
                    )
                }
        )

        /**
         * Each part received starts its own upload through `addEmotionRecords`, and its disposable
         * joins the same bag. No scheduler is set here, so the thread the results arrive on comes
         * from the uploader.
         */
        disposeBag.add(
            requestDataRelay
                .subscribe(
                    { data: MultipartBody.Part ->
                        disposeBag.add(dependency.emotionInteractor
                            .addEmotionRecords(dependency.emotionCategoryIdx, data, diaryString)
                            .subscribe(
                                {
                                    // Success emits the dependency's description, not anything
                                    // from the upload response.
                                    showSaveBottomSheetRelay.onNext(
                                        dependency.description
                                    )
                                },
                                {
                                    errorRelay.onNext(
                                        it.localizedMessage
                                    )
                                }
                            ))
                    },
                    {
                        // Reached only if `requestDataRelay` itself errors, which also ends this
                        // subscription, so later parts start no uploads.
                        errorRelay.onNext(
                            it.localizedMessage
                        )
                    }
                )
        )

        disposeBag.add(
            diaryDataRelay
                .subscribe {
                    // The text is stored before the state is emitted, so a subscriber reacting to
                    // the state reads the new value: "" gives 쓰기 and "abc" gives 이어서쓰기.
                    diaryString = it
                    // An empty diary starts a new entry; otherwise writing continues
                    if (diaryString == "") {
                        diaryDataStateRelay.onNext(WriteMode.쓰기)
                    } else {
                        diaryDataStateRelay.onNext(WriteMode.이어서쓰기)
                    }
                }
        )


        disposeBag.add(
            initRelay.subscribe {
                // Every init event emits a fresh polaroid parameter built from the same dependency
                // URL and description, so repeated inits redraw identical content.
                drawPolaroidRelay
                    .onNext(
                        DrawPolaroidParam(
                            dependency.polaroidImageUrl,
                            dependency.description
                        )
                    )
            }
        )
    }

    private fun onInitialized() {
    }
}
