/*
 * Presents the landing sheet's input as a Unit observer and its output as a String error stream,
 * each backed by its own PublishSubject. The dependency constructor stores the dependency, wraps
 * the two subjects in input and output, and then calls initInputs and initOutputs.
 */
package app.ui.landing

import io.reactivex.rxjava3.subjects.PublishSubject
import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract.BaseInput
import app.ui.sheet.ViewModelContract.BaseOutput
import app.ui.sheet.ViewModelContract.DependencyContract
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class LandingViewModel: BasePresenter {

    class LandingDependency: DependencyContract()

    override lateinit var dependency: LandingDependency

    class LandingInput(init: Observer<Unit>):BaseInput() {
        var init      : Observer<Unit> = init
    }

    class LandingOutput(error: Observable<String>):BaseOutput() {
        var error     : Observable<String> = error
    }

    override lateinit var input: LandingInput
    override lateinit var output: LandingOutput

    /**
     * With this constructor, dependency, input and output stay unassigned, so reading any of them
     * throws.
     */
    constructor() : super()

    constructor(dependency: LandingDependency) : this() {
        this.dependency = dependency

        // closeRelay and errorRelay are declared below but already exist here, because property
        // initializers run during the delegated this() call.
        input = LandingInput(closeRelay)
        output = LandingOutput(errorRelay)

        initInputs()
        initOutputs()
    }

    private var closeRelay = PublishSubject.create<Unit>()
    private var errorRelay = PublishSubject.create<String>()

    private fun initInputs(): Unit {

    }

    private fun initOutputs(): Unit {

    }

}
