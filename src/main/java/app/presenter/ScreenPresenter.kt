/*
 * Presenter whose input exposes one `PublishSubject` as the `init` observer and whose output
 * exposes another as the `error` stream. Both are wired in the secondary constructor. Only that
 * constructor sets the lateinit properties. After the no-argument constructor, reading `input`,
 * `output` or `dependency` throws `UninitializedPropertyAccessException`.
 */
package app.presenter

import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject

class ScreenPresenter() : BasePresenter() {
    private var initSubject : PublishSubject<Unit> = PublishSubject.create()
    private var errorSubject : PublishSubject<String> = PublishSubject.create()

    override lateinit var input: ScreenInput
    override lateinit var output: ScreenOutput
    override lateinit var dependency: ScreenDependency

    class ScreenInput(init: Observer<Unit>) : ViewModelContract.BaseInput() {
        var init : Observer<Unit> = init
    }

    class ScreenOutput(error: Observable<String>) : ViewModelContract.BaseOutput() {
        var error : Observable<String> = error
    }

    class ScreenDependency : ViewModelContract.DependencyContract() {
    }

    private fun initHooks() {

    }

    private fun startHooks() {
    }

    /**
     * The dependency and the streams are assigned before the hooks run, so the hooks can rely on
     * `input`, `output` and `dependency` being set.
     */
    constructor(dependency: ScreenDependency) : this() {
        this.dependency = dependency
        this.input = ScreenInput(initSubject)
        this.output = ScreenOutput(errorSubject)

        this.initHooks()
        this.startHooks()
    }
}
