package app.ui.landing

import io.reactivex.rxjava3.subjects.PublishSubject as Relay
import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract.BaseInput
import app.ui.sheet.ViewModelContract.BaseOutput
import app.ui.sheet.ViewModelContract.DependencyContract
import io.reactivex.rxjava3.core.Observable as I_2
import io.reactivex.rxjava3.core.Observer as P_2

class LandingViewModel: BasePresenter {

    class LandingDependency: DependencyContract()

    override lateinit var dependency: LandingDependency

    class LandingInput(init: P_2<Unit>):BaseInput() {
        var init      : P_2<Unit> = init
    }

    class LandingOutput(error: I_2<String>):BaseOutput() {
        var error     : I_2<String> = error
    }

    override lateinit var input: LandingInput
    override lateinit var output: LandingOutput

    /**
     * Leaves dependency, input and output unassigned; reading any of them before assignment
     * throws.
     */
    constructor() : super()

    constructor(dependency: LandingDependency) : this() {
        this.dependency = dependency

        // The relay initializers run during the this() delegation, so both relays already exist
        // here although they are declared below.
        input = LandingInput(closeRelay)
        output = LandingOutput(errorRelay)

        initInputs()
        initOutputs()
    }

    private var closeRelay = Relay.create<Unit>()
    private var errorRelay = Relay.create<String>()

    private fun initInputs(): Unit {

    }

    private fun initOutputs(): Unit {

    }

}
