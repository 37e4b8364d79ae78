package app.presenter

import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import io.reactivex.rxjava3.core.Observable as I_2
import io.reactivex.rxjava3.core.Observer as P_2
import io.reactivex.rxjava3.subjects.PublishSubject as Relay

class ScreenPresenter() : BasePresenter() {
    private var initSubject : Relay<Unit> = Relay.create()
    private var errorSubject : Relay<String> = Relay.create()

    override lateinit var input: ScreenInput
    override lateinit var output: ScreenOutput
    override lateinit var dependency: ScreenDependency

    class ScreenInput(init: P_2<Unit>) : ViewModelContract.BaseInput() {
        var init : P_2<Unit> = init
    }

    class ScreenOutput(error: I_2<String>) : ViewModelContract.BaseOutput() {
        var error : I_2<String> = error
    }

    class ScreenDependency : ViewModelContract.DependencyContract() {
    }

    private fun initHooks() {

    }

    private fun startHooks() {
    }

    constructor(dependency: ScreenDependency) : this() {
        this.dependency = dependency
        // input.init and output.error hold these same relay objects, so events pass straight
        // through initSubject and errorSubject.
        this.input = ScreenInput(initSubject)
        this.output = ScreenOutput(errorSubject)

        // Hooks run only after dependency, input and output are all assigned.
        this.initHooks()
        this.startHooks()
    }
}
