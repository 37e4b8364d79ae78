/*
 * Presenter for the cheer popup, driven through Rx subjects. The view pushes an init and send
 * clicks into Input and listens on Output for the loaded participant, a send success or an error
 * message. An init fetches a participant for the routine group and the user's routine through
 * RoutineDataSource and keeps it in target. A send click builds the cheer from target's data. Only
 * the secondary constructor sets up dependency, input and output and subscribes.
 */
package routine.support

import app.routine.RoutineDataSource
import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import com.peldator.trost2.newtrost.client.rest.api.param.RoutineSupportingParam
import com.peldator.trost2.newtrost.client.rest.api.param.SendSupportingParam
import com.peldator.trost2.newtrost.scene.routine.routinesupporting.model.RoutineSupportingResponseModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The cheer popup: loads another participant of the same routine group and sends them a cheer
 * from the user's own routine.
 */
class RoutineSupportViewModel() : BasePresenter() {
    /**
     * Both indices are strings. myRoutineGroupIdx is turned into an Int when a cheer is sent, so
     * "12" is sent as 12.
     */
    class RoutineSupportDependency(
        var routineInteractor: RoutineDataSource,
        var routineGroupIdx: String,
        var myRoutineGroupIdx: String
    ) : ViewModelContract.DependencyContract()

    class Input(
        var init: Observer<Unit>,
        var sendSupport: Observer<Unit>
    ) : ViewModelContract.BaseInput()

    class Output(
        var drawData: Observable<RoutineSupportingResponseModel>,
        var sendSuccess: Observable<Unit>,
        var error: Observable<String>
    ) : ViewModelContract.BaseOutput()

    override lateinit var dependency: RoutineSupportDependency
    override lateinit var input: Input
    override lateinit var output: Output

    private val initRelay: PublishSubject<Unit> = PublishSubject.create()
    private val sendSupportRelay: PublishSubject<Unit> = PublishSubject.create()
    private val drawDataRelay: PublishSubject<RoutineSupportingResponseModel> = PublishSubject.create()
    private val sendSuccessRelay: PublishSubject<Unit> = PublishSubject.create()
    private val errorRelay: PublishSubject<String> = PublishSubject.create()

    /** The participant last loaded; a cheer goes to them. */
    private var target: RoutineSupportingResponseModel? = null

    constructor(dependency: RoutineSupportDependency) : this() {
        this.dependency = dependency
        input = Input(initRelay, sendSupportRelay)
        output = Output(drawDataRelay, sendSuccessRelay, errorRelay)

        disposeBag.add(initRelay.subscribe {
            // Each init starts its own fetch. A failed fetch leaves the earlier target in place
            // and sends the view the error's localized message, or an empty string when there is
            // none.
            disposeBag.add(dependency.routineInteractor
                .getSupportingUser(RoutineSupportingParam(dependency.routineGroupIdx, dependency.myRoutineGroupIdx))
                .subscribe({ target = it; drawDataRelay.onNext(it) }, { errorRelay.onNext(it.localizedMessage ?: "") }))
        })

        // Nothing is sent before a participant has loaded.
        disposeBag.add(sendSupportRelay.subscribe {
            // The cheer is addressed by target's data: the other user's index and that user's
            // routine index.
            val data = target?.data ?: return@subscribe
            // A successful send emits Unit and keeps target, so another click cheers the same
            // participant again.
            disposeBag.add(dependency.routineInteractor
                .sendSupport(SendSupportingParam(data.targetUserIdx, data.targetUserMyRoutineGroupIdx, dependency.myRoutineGroupIdx.toInt()))
                .subscribe({ sendSuccessRelay.onNext(Unit) }, { errorRelay.onNext(it.localizedMessage ?: "") }))
        })
    }
}
