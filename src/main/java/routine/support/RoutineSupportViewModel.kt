package routine.support

import app.routine.RoutineDataSource
import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import com.peldator.trost2.newtrost.client.rest.api.param.RoutineSupportingParam
import com.peldator.trost2.newtrost.client.rest.api.param.SendSupportingParam
import com.peldator.trost2.newtrost.scene.routine.routinesupporting.model.RoutineSupportingResponseModel
import io.reactivex.rxjava3.core.Observable as I_2
import io.reactivex.rxjava3.core.Observer as P_2
import io.reactivex.rxjava3.subjects.PublishSubject as Relay

/**
 * The cheer popup: loads another participant of the same routine group and sends them a cheer
 * from the user's own routine.
 */
class RoutineSupportViewModel() : BasePresenter() {
    class RoutineSupportDependency(
        var routineInteractor: RoutineDataSource,
        var routineGroupIdx: String,
        var myRoutineGroupIdx: String
    ) : ViewModelContract.DependencyContract()

    class Input(
        var init: P_2<Unit>,
        var sendSupport: P_2<Unit>
    ) : ViewModelContract.BaseInput()

    class Output(
        var drawData: I_2<RoutineSupportingResponseModel>,
        var sendSuccess: I_2<Unit>,
        var error: I_2<String>
    ) : ViewModelContract.BaseOutput()

    override lateinit var dependency: RoutineSupportDependency
    override lateinit var input: Input
    override lateinit var output: Output

    private val initRelay: Relay<Unit> = Relay.create()
    private val sendSupportRelay: Relay<Unit> = Relay.create()
    private val drawDataRelay: Relay<RoutineSupportingResponseModel> = Relay.create()
    private val sendSuccessRelay: Relay<Unit> = Relay.create()
    private val errorRelay: Relay<String> = Relay.create()

    /** The participant last loaded; a cheer goes to them. */
    private var target: RoutineSupportingResponseModel? = null

    constructor(dependency: RoutineSupportDependency) : this() {
        this.dependency = dependency
        input = Input(initRelay, sendSupportRelay)
        output = Output(drawDataRelay, sendSuccessRelay, errorRelay)

        disposeBag.add(initRelay.subscribe {
            disposeBag.add(dependency.routineInteractor
                .getSupportingUser(RoutineSupportingParam(dependency.routineGroupIdx, dependency.myRoutineGroupIdx))
                .subscribe({ target = it; drawDataRelay.onNext(it) }, { errorRelay.onNext(it.localizedMessage ?: "") }))
        })

        // Nothing is sent before a participant has loaded.
        disposeBag.add(sendSupportRelay.subscribe {
            val data = target?.data ?: return@subscribe
            disposeBag.add(dependency.routineInteractor
                .sendSupport(SendSupportingParam(data.targetUserIdx, data.targetUserMyRoutineGroupIdx, dependency.myRoutineGroupIdx.toInt()))
                .subscribe({ sendSuccessRelay.onNext(Unit) }, { errorRelay.onNext(it.localizedMessage ?: "") }))
        })
    }
}
