/*
 * Wraps two publish subjects as a presenter's input and output: whatever is pushed into input.init
 * reaches initSubject, and output.error repeats what errorSubject emits. The secondary constructor
 * fills the dependency and builds both wrappers before setupInput and setupOutput run.
 */
package com.peldator.trost2.feature.counseling.course

import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject

class CourseComponent() : BasePresenter() {
    override lateinit var dependency: CourseDependency
    override lateinit var input: CourseInput
    override lateinit var output: CourseOutput
    /**
     * Exposed as input.init, so callers can feed it without holding the subject itself.
     */
    private var initSubject: PublishSubject<Unit> = PublishSubject.create()
    private var errorSubject: PublishSubject<String> = PublishSubject.create()

    class CourseDependency(
        var courseTitle: String,
        var courseId: String,
        var partnerId: String,
        var paymentTypeId: String,
        var isCompanyUser: String
    ) : ViewModelContract.DependencyContract()

    class CourseInput(
        var init: Observer<Unit>
    ) : ViewModelContract.BaseInput()

    class CourseOutput(
        var error: Observable<String>
    ) : ViewModelContract.BaseOutput()

    /**
     * Only this constructor assigns the lateinit properties; after the bare primary constructor
     * alone, reading dependency, input or output throws.
     */
    constructor(dep: CourseDependency) : this() {
        dependency = dep

        input = CourseInput(
            init = initSubject
        )
        output = CourseOutput(
            error = errorSubject
        )
        setupInput()
        setupOutput()
    }

    private fun setupInput() {

    }

    private fun setupOutput() {
    }

}
