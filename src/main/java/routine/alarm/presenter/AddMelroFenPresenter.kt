/*
 * Presenter for the routine situation step, driven through Rx subjects. The view pushes init data
 * and next-button clicks into Input and listens on Output. An init loads either the user's own
 * routine or a routine group through the injected RoutineDataSource, stores the result and emits
 * it. A next click builds the MelroFenPresenter for the alarm step from whatever has been stored
 * and emits it. Only the secondary constructor sets dependency, input and output and subscribes,
 * and every subscription goes into the base class's disposeBag.
 */
package routine.alarm.presenter

import app.routine.RoutineDataSource
import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model.RoutineInfoResponseModel
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.model.InitRoutineData
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.model.RoutineGroupInfoResponseModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject
import melrofen.MelroFenPresenter

/**
 * The situation step of a routine: loads the user's routine (or the routine group's
 * recommendation) and hands the alarm step its view model, one for the whole setup.
 */
class AddMelroFenPresenter() : BasePresenter() {
    /**
     * Holds the data source that loads routines, which is also handed on to the alarm step's
     * presenter.
     */
    class Dependency(
        var routineInteractor: RoutineDataSource
    ) : ViewModelContract.DependencyContract()

    class Input(
        var init: Observer<InitRoutineData>,
        var clickNextBtn: Observer<Unit>
    ) : ViewModelContract.BaseInput()

    class Output(
        var loadRoutineGroup: Observable<RoutineGroupInfoResponseModel>,
        var loadMelroFen: Observable<RoutineInfoResponseModel>,
        var startAddRoutineActivity: Observable<MelroFenPresenter>
    ) : ViewModelContract.BaseOutput()

    override lateinit var dependency: Dependency
    override lateinit var input: Input
    override lateinit var output: Output

    private val initRelay: PublishSubject<InitRoutineData> = PublishSubject.create()
    private val clickNextRelay: PublishSubject<Unit> = PublishSubject.create()
    private val loadRoutineGroupRelay: PublishSubject<RoutineGroupInfoResponseModel> = PublishSubject.create()
    private val loadMelroFenRelay: PublishSubject<RoutineInfoResponseModel> = PublishSubject.create()
    private val startAddRoutineRelay: PublishSubject<MelroFenPresenter> = PublishSubject.create()

    /**
     * Each of these is set by the load that fills it and is passed to the alarm step as it stands,
     * or null if it never loaded. A single init fills at most one of the two.
     */
    private var routineInfo: RoutineInfoResponseModel? = null
    private var routineGroupInfo: RoutineGroupInfoResponseModel? = null
    private var alarmViewModel: MelroFenPresenter? = null
    /**
     * True while a load is running, so a next click cannot build the alarm step from data that has
     * not arrived yet.
     */
    private var isLoading = false

    constructor(dependency: Dependency) : this() {
        this.dependency = dependency
        input = Input(initRelay, clickNextRelay)
        output = Output(loadRoutineGroupRelay, loadMelroFenRelay, startAddRoutineRelay)
        bind()
    }

    private fun bind() {
        // A routine of the user's own is edited; otherwise the routine group's recommendation is shown.
        disposeBag.add(initRelay.subscribe { data ->
            if (data.myRoutineGroupIdx != "") {
                // The user's own routine index wins when both indices are set. An init in which
                // both are empty strings loads nothing.
                isLoading = true
                // An error is only printed. The loading flag still drops, so the next button works
                // again with whatever was stored before.
                disposeBag.add(dependency.routineInteractor.loadMelroFen(data.myRoutineGroupIdx).subscribe(
                    { isLoading = false; routineInfo = it; loadMelroFenRelay.onNext(it) }, { isLoading = false; it.printStackTrace() }))
            } else if (data.routineGroupIdx != "") {
                isLoading = true
                disposeBag.add(dependency.routineInteractor.getRoutineGroup(data.routineGroupIdx).subscribe(
                    { isLoading = false; routineGroupInfo = it; loadRoutineGroupRelay.onNext(it) }, { isLoading = false; it.printStackTrace() }))
            }
        })

        // The alarm step keeps one view model, so what it saved on the way back is there again.
        disposeBag.add(clickNextRelay.subscribe {
            if (isLoading) return@subscribe
            // Built once, from the data present at the first allowed click. Data from a later init
            // does not reach an alarm view model that already exists.
            val next = alarmViewModel ?: MelroFenPresenter(
                MelroFenPresenter.Dependency(dependency.routineInteractor, routineInfo, routineGroupInfo)
            ).also { alarmViewModel = it }
            // The same instance is emitted on every click, so the view opens the alarm step with
            // it each time.
            startAddRoutineRelay.onNext(next)
        })
    }
}
