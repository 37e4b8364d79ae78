package diary

import io.reactivex.rxjava3.subjects.PublishSubject as Relay
import app.ui.sheet.BasePresenter
import diary.DiaryEditPresenter as SnapshotViewModel
import app.ui.sheet.ViewModelContract
import io.reactivex.rxjava3.core.Observable as I_2
import io.reactivex.rxjava3.core.Observer as P_2

class DiaryWriteViewModel() : BasePresenter() {
    override lateinit var dependency: DiaryWriteDependency
    override lateinit var input: DiaryWriteInput
    override lateinit var output: DiaryWriteOutput

    private val initRelay: Relay<Unit> = Relay.create()
    private val saveDiaryDataRelay: Relay<String> = Relay.create()
    private val errorRelay: Relay<String> = Relay.create()
    private val loadDiaryDataRelay: Relay<String> = Relay.create()

    /**
     * Only this constructor sets the lateinit properties. After the no-arg one, reading them
     * throws UninitializedPropertyAccessException.
     */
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

        // Subscriptions are made before the caller can reach input, so no early emission is lost.
        bindInputs()
        onCreated()
    }

    private fun bindInputs() {

        // Saved text goes to the snapshot view model's diaryData input. This view model's output
        // gets nothing.
        disposeBag.add(saveDiaryDataRelay.subscribe {
            dependency.snapshotViewModel.input.diaryData.onNext(it)
        })

        // dependency.diaryString is read on each init emission, so a later reassignment is what
        // gets sent.
        disposeBag.add(initRelay.subscribe {
            loadDiaryDataRelay.onNext(dependency.diaryString)
        })
    }

    private fun onCreated() {}

    class DiaryWriteInput(
        var init: P_2<Unit>,
        var saveDiaryData: P_2<String>
    ) : ViewModelContract.BaseInput()

    class DiaryWriteOutput(
        var error: I_2<String>,
        var loadDiaryData: I_2<String>,
    ) : ViewModelContract.BaseOutput()

    class DiaryWriteDependency(
        var snapshotViewModel: SnapshotViewModel,
        var diaryString:String
    ) : ViewModelContract.DependencyContract()
}
