package routine.alarm.presenter

import app.routine.RoutineDataSource
import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model.RoutineInfoResponseModel
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.model.InitRoutineData
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.model.RoutineGroupInfoResponseModel
import io.reactivex.rxjava3.core.Observable as I_2
import io.reactivex.rxjava3.core.Observer as P_2
import io.reactivex.rxjava3.subjects.PublishSubject as Relay
import melrofen.MelroFenPresenter

/**
 * The situation step of a routine: loads the user's routine (or the routine group's
 * recommendation) and hands the alarm step its view model, one for the whole setup.
 */
class AddMelroFenPresenter() : BasePresenter() {
    class Dependency(
        var routineInteractor: RoutineDataSource
    ) : ViewModelContract.DependencyContract()

    class Input(
        var init: P_2<InitRoutineData>,
        var clickNextBtn: P_2<Unit>
    ) : ViewModelContract.BaseInput()

    class Output(
        var loadRoutineGroup: I_2<RoutineGroupInfoResponseModel>,
        var loadMelroFen: I_2<RoutineInfoResponseModel>,
        var startAddRoutineActivity: I_2<MelroFenPresenter>
    ) : ViewModelContract.BaseOutput()

    override lateinit var dependency: Dependency
    override lateinit var input: Input
    override lateinit var output: Output

    private val initRelay: Relay<InitRoutineData> = Relay.create()
    private val clickNextRelay: Relay<Unit> = Relay.create()
    private val loadRoutineGroupRelay: Relay<RoutineGroupInfoResponseModel> = Relay.create()
    private val loadMelroFenRelay: Relay<RoutineInfoResponseModel> = Relay.create()
    private val startAddRoutineRelay: Relay<MelroFenPresenter> = Relay.create()

    private var routineInfo: RoutineInfoResponseModel? = null
    private var routineGroupInfo: RoutineGroupInfoResponseModel? = null
    private var alarmViewModel: MelroFenPresenter? = null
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
                isLoading = true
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
            val next = alarmViewModel ?: MelroFenPresenter(
                MelroFenPresenter.Dependency(dependency.routineInteractor, routineInfo, routineGroupInfo)
            ).also { alarmViewModel = it }
            startAddRoutineRelay.onNext(next)
        })
    }
}
