/*
 * Drives the alarm step as an Rx view model: the screen pushes events into the Input subjects and
 * observes the Output subjects. init replays the server's routine or group data, then any saved
 * choice; add and edit call the routine data source and emit finish when the call completes.
 */
package melrofen

import app.routine.RoutineDataSource
import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import com.peldator.trost2.newtrost.client.rest.api.param.AddMelroFenParam
import com.peldator.trost2.newtrost.client.rest.api.param.EditRoutine
import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model.MelroFenTempData
import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model.RoutineInfoResponseModel
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.model.RoutineGroupInfoResponseModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The alarm step of a routine: shows the user's alarm (edit) or the recommended one (add), keeps
 * the unsaved choice while the user steps back, and saves the routine.
 */
class MelroFenPresenter() : BasePresenter() {
    class Dependency(
        var routineInteractor: RoutineDataSource,
        var routineInfo: RoutineInfoResponseModel?,
        var routineGroupInfo: RoutineGroupInfoResponseModel?
    ) : ViewModelContract.DependencyContract()

    class Input(
        var init: Observer<Unit>,
        var saveTempData: Observer<MelroFenTempData>,
        var addAlarm: Observer<AddMelroFenParam>,
        var editAlarm: Observer<EditRoutine>
    ) : ViewModelContract.BaseInput()

    class Output(
        var loadTempData: Observable<MelroFenTempData>,
        var finishActivity: Observable<Boolean>,
        var loadServerData: Observable<RoutineInfoResponseModel>,
        var loadAddServerData: Observable<RoutineGroupInfoResponseModel>
    ) : ViewModelContract.BaseOutput()

    /**
     * dependency is set by the secondary constructor and input and output by rebindInputOutputs,
     * so an instance built with the no-argument constructor has none of them until those run.
     */
    override lateinit var dependency: Dependency
    override lateinit var input: Input
    override lateinit var output: Output

    /** What the user chose before stepping back; shown again on the next visit. */
    private var tempData: MelroFenTempData? = null

    constructor(dependency: Dependency) : this() {
        this.dependency = dependency
        // The streams are built here, so the view model can be used right after construction.
        rebindInputOutputs()
    }

    /** The screen disposes this view model when it closes; each visit binds fresh streams. */
    fun rebindInputOutputs() {
        // A fresh bag and fresh subjects on each call. tempData is a field rather than a stream,
        // so the saved choice outlives the rebind.
        disposeBag = CompositeDisposable()
        val init = PublishSubject.create<Unit>()
        val saveTemp = PublishSubject.create<MelroFenTempData>()
        val add = PublishSubject.create<AddMelroFenParam>()
        val edit = PublishSubject.create<EditRoutine>()
        val loadTemp = PublishSubject.create<MelroFenTempData>()
        val finish = PublishSubject.create<Boolean>()
        val loadServer = PublishSubject.create<RoutineInfoResponseModel>()
        val loadAddServer = PublishSubject.create<RoutineGroupInfoResponseModel>()
        input = Input(init, saveTemp, add, edit)
        output = Output(loadTemp, finish, loadServer, loadAddServer)

        disposeBag.add(init.subscribe {
            // routineInfo (editing) takes precedence: loadAddServer fires only when routineInfo is
            // null. The saved choice is emitted after the server data, so the screen receives it
            // last.
            dependency.routineInfo?.let { loadServer.onNext(it) }
                ?: dependency.routineGroupInfo?.let { loadAddServer.onNext(it) }
            tempData?.let { loadTemp.onNext(it) }
        })
        // Only the latest choice is kept; each save replaces the previous one.
        disposeBag.add(saveTemp.subscribe { tempData = it })
        // Adding shows the "added" toast (true); editing returns without it (false).
        disposeBag.add(add.subscribe { param ->
            disposeBag.add(dependency.routineInteractor.addMelroFen(param)
                .subscribe({ finish.onNext(true) }, { it.printStackTrace() }))
        })
        // Each save call's disposable joins the same bag, so disposing the view model also
        // disposes a pending request. An error is only printed: finish isn't emitted and the
        // screen stays open.
        disposeBag.add(edit.subscribe { routine ->
            disposeBag.add(dependency.routineInteractor.editMelroFen(routine.myRoutineGroupIdx, routine.editMelroFenParam)
                .subscribe({ finish.onNext(false) }, { it.printStackTrace() }))
        })
    }
}
