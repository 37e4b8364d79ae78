/*
 * Presenter whose input is an init Observer and whose output is an error Observable, both backed
 * by PublishSubjects. Only the secondary constructor assigns the lateinit fields. Bindings and
 * observers are set up at its end.
 */
package flow

import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject

class SubmitFlow() : BasePresenter() {
    class Dependency : ViewModelContract.DependencyContract()
    class InitInput(var init: Observer<Unit>) : ViewModelContract.BaseInput()
    class ErrorOutput(var error: Observable<String>) : ViewModelContract.BaseOutput()

    override lateinit var dependency: Dependency
    override lateinit var input: InitInput
    override lateinit var output: ErrorOutput

    /**
     * A PublishSubject hands on only the values emitted after a subscriber attaches, so an init
     * signal sent before anyone subscribes is not replayed.
     */
    private val initSubject = PublishSubject.create<Unit>()
    private val errorSubject = PublishSubject.create<String>()

    /**
     * Delegating to this() first runs the property initializers, so both subjects exist before
     * they are wrapped. Building with the no-arg constructor leaves the lateinit fields unset, and
     * reading them then throws.
     */
    constructor(dependency: Dependency) : this() {
        this.dependency = dependency
        input = InitInput(init = initSubject)
        output = ErrorOutput(error = errorSubject)
        initializeBindings()
        startObservers()
    }

    private fun initializeBindings() {
    }

    private fun startObservers() {
    }

}
