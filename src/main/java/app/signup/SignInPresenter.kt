/*
 * Builds a sign-in presenter around two PublishSubjects. The constructor stores the dependency and
 * exposes the init subject to callers as the input Observer. It exposes the error subject as the
 * output Observable, then runs bindEvents and afterSetup in that order.
 */
package app.signup

import io.reactivex.rxjava3.subjects.PublishSubject
import sign.SignInteractor
import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * SignIn View Model
 */
internal class SignInPresenter(dependency: SignInDependency) : BasePresenter() {

    /**
     * SignIn View Model Dependency
     */
    internal class SignInDependency(var signInteractor: SignInteractor) : ViewModelContract.DependencyContract()


    /**
     * SignIn View Model Input
     */
    internal class SignInInput(var init: Observer<Unit>,

                               ) : ViewModelContract.BaseInput()


    /**
     * SignIn View Model Output
     */
    internal class SignInOutput(var error: Observable<String>
                                ) : ViewModelContract.BaseOutput()


    /* Presenter's Dependency, Input, Output */
    override lateinit var dependency: SignInDependency
    override lateinit var input: SignInInput
    override lateinit var output: SignInOutput


    /* VVVVV   Fields  VVVVV */
    /**
     * Init
     */
    private val init: PublishSubject<Unit> = PublishSubject.create()

    /**
     * A PublishSubject does not replay, so subscribers to output.error only receive messages
     * emitted after they subscribe.
     */
    private val error: PublishSubject<String> = PublishSubject.create()

    /* - - - - -   - - - - - */


    /* Constructor */
    init {
        this.dependency = dependency

        // The subject is passed as an Observer, so callers holding the input can push values but
        // cannot subscribe to them.
        this.input = SignInInput(init)
        this.output = SignInOutput(error)

        // Runs after input and output are assigned, so any binding can read both.
        this.bindEvents()
        this.afterSetup()
    }
    /* - - - - -   -  - - - - - */

    private fun bindEvents() {

    }

    private fun afterSetup() {

    }

}
