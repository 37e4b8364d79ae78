/*
 * Passes diary text between a view and another presenter through PublishSubjects, which callers
 * see only as Observer inputs and Observable outputs. Text sent to saveDiaryData goes straight to
 * the snapshot presenter's diaryData input, and an init event emits the dependency's diaryString
 * on loadDiaryData. Only the secondary constructor fills the lateinit dependency, input and
 * output, so an object built with the no-argument constructor has them uninitialized.
 */
package diary

import io.reactivex.rxjava3.subjects.PublishSubject
import app.ui.sheet.BasePresenter
import diary.DiaryEditPresenter as SnapshotViewModel
import app.ui.sheet.ViewModelContract
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class DiaryWriteViewModel() : BasePresenter() {
    override lateinit var dependency: DiaryWriteDependency
    override lateinit var input: DiaryWriteInput
    override lateinit var output: DiaryWriteOutput

    private val initRelay: PublishSubject<Unit> = PublishSubject.create()
    private val saveDiaryDataRelay: PublishSubject<String> = PublishSubject.create()
    private val errorRelay: PublishSubject<String> = PublishSubject.create()
    /**
     * A plain PublishSubject keeps no past values, so a loadDiaryData observer that subscribes
     * after init has fired never receives the diary string.
     */
    private val loadDiaryDataRelay: PublishSubject<String> = PublishSubject.create()

    constructor(dependency: DiaryWriteDependency) : this() {
        this.dependency = dependency

        input = DiaryWriteInput(
            init = initRelay,
            saveDiaryData = saveDiaryDataRelay
        )

        output = DiaryWriteOutput(
            error = errorRelay,
            loadDiaryData = loadDiaryDataRelay
        )

        // Binding runs only after input and output are assigned, and its subscriptions are kept in
        // the inherited disposeBag.
        bindInputs()
        onCreated()
    }

    private fun bindInputs() {

        disposeBag.add(saveDiaryDataRelay.subscribe {
            dependency.snapshotViewModel.input.diaryData.onNext(it)
        })

        disposeBag.add(initRelay.subscribe {
            loadDiaryDataRelay.onNext(dependency.diaryString)
        })
    }

    private fun onCreated() {}

    class DiaryWriteInput(
        var init: Observer<Unit>,
        var saveDiaryData: Observer<String>
    ) : ViewModelContract.BaseInput()

    class DiaryWriteOutput(
        var error: Observable<String>,
        var loadDiaryData: Observable<String>,
    ) : ViewModelContract.BaseOutput()

    class DiaryWriteDependency(
        var snapshotViewModel: SnapshotViewModel,
        var diaryString:String
    ) : ViewModelContract.DependencyContract()
}
