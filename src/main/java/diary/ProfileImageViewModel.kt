/*
 * Handles a profile image choice through PublishSubjects, exposing init and clickIndex as Observer
 * inputs and error, imageUrlArray, result and dismiss as Observable outputs. The secondary
 * constructor assigns all three lateinit properties, then binds subscriptions into the inherited
 * disposeBag. In the bindings here, a selected image leads to a dismiss emission, and an error
 * ending the click stream emits its message on error.
 */
package diary

import io.reactivex.rxjava3.subjects.PublishSubject
import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import com.peldator.trost2.newtrost.scene.setting.mypage.info.model.UserProfileImageData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class ProfileImageViewModel() : BasePresenter() {
    override lateinit var dependency: ProfileImageDependency
    override lateinit var input: ProfileImageInput
    override lateinit var output: ProfileImageOutput

    private val initRelay: PublishSubject<Unit> = PublishSubject.create()
    private val clickIndexRelay: PublishSubject<UserProfileImageData> = PublishSubject.create()
    private val errorRelay: PublishSubject<String> = PublishSubject.create()
    private val imageUrlArrayRelay: PublishSubject<List<UserProfileImageData>> = PublishSubject.create()
    private val resultRelay: PublishSubject<Unit> = PublishSubject.create()
    private val dismissRelay: PublishSubject<Unit> = PublishSubject.create()

    constructor(dependency: ProfileImageDependency) : this() {
        this.dependency = dependency

        input = ProfileImageInput(
            init = initRelay,
            clickIndex = clickIndexRelay
        )

        output = ProfileImageOutput(
            error = errorRelay,
            imageUrlArray = imageUrlArrayRelay,
            result = resultRelay,
            dismiss = dismissRelay
        )

        bindInputs()
        onCreated()
    }

    private fun bindInputs() {
        // With no handlers given, init events are taken in here without changing any output.
        disposeBag.add(initRelay.subscribe())

        // The clicked UserProfileImageData value is never read, so every click emits one Unit on
        // dismiss.
        disposeBag.add(clickIndexRelay
            .subscribe({

                dismissRelay.onNext(Unit)
            }, {
                // This runs only if a caller sends onError into the clickIndex input, and that
                // ends the subject, so any later clicks are dropped.
                errorRelay.onNext(it.localizedMessage)
            }))
    }

    private fun onCreated() {}

    class ProfileImageInput(
        var init: Observer<Unit>,
        var clickIndex: Observer<UserProfileImageData>
    ) : ViewModelContract.BaseInput()

    class ProfileImageOutput(
        var error: Observable<String>,
        var imageUrlArray: Observable<List<UserProfileImageData>>,
        var result: Observable<Unit>,
        var dismiss: Observable<Unit>
    ) : ViewModelContract.BaseOutput()

    class ProfileImageDependency() : ViewModelContract.DependencyContract()
}
