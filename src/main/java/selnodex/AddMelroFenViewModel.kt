package selnodex

import app.routine.RoutineDataSource
import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import com.peldator.trost2.newtrost.client.rest.api.param.AddMelroFenParam
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The routine-finished screen: keeps a finished routine of the user's own in "my routines"
 * (patchAddMelroFen) and tells the screen which ending to show.
 */
class AddMelroFenViewModel() : BasePresenter() {
    /** FINISH: my routine with its alarm; NOALARM: my routine without one; NOROUTINE: not in my routines. */
    enum class AddMelroFenResult { FINISH, NOALARM, NOROUTINE }

    class AddMelroFenDependency(
        var type: AddMelroFenResult,
        var repository: RoutineDataSource,
        var params: AddMelroFenParam,
        var mixpanelGroupId: String
    ) : ViewModelContract.DependencyContract()

    class Input(var init: Observer<Unit>) : ViewModelContract.BaseInput()

    class Output(var returnType: Observable<AddMelroFenResult>) : ViewModelContract.BaseOutput()

    override lateinit var dependency: AddMelroFenDependency
    override lateinit var input: Input
    override lateinit var output: Output

    private val initRelay: PublishSubject<Unit> = PublishSubject.create()
    private val returnTypeRelay: PublishSubject<AddMelroFenResult> = PublishSubject.create()

    constructor(dependency: AddMelroFenDependency) : this() {
        this.dependency = dependency
        input = Input(initRelay)
        output = Output(returnTypeRelay)
        disposeBag.add(initRelay.subscribe {
            if (dependency.type == AddMelroFenResult.NOROUTINE) {
                returnTypeRelay.onNext(dependency.type)
            } else {
                // The ending shows whether or not the server kept the routine.
                disposeBag.add(dependency.repository.patchAddMelroFen(dependency.params).subscribe(
                    { returnTypeRelay.onNext(dependency.type) },
                    { returnTypeRelay.onNext(dependency.type) }
                ))
            }
        })
    }
}
