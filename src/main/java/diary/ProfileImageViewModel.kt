package diary

import io.reactivex.rxjava3.subjects.PublishSubject as Relay
import app.ui.sheet.BasePresenter
import app.ui.sheet.ViewModelContract
import com.peldator.trost2.newtrost.scene.setting.mypage.info.model.UserProfileImageData
import io.reactivex.rxjava3.core.Observable as I_2
import io.reactivex.rxjava3.core.Observer as P_2

class ProfileImageViewModel() : BasePresenter() {
    override lateinit var dependency: ProfileImageDependency
    override lateinit var input: ProfileImageInput
    override lateinit var output: ProfileImageOutput

    private val initRelay: Relay<Unit> = Relay.create()
    private val clickIndexRelay: Relay<UserProfileImageData> = Relay.create()
    private val errorRelay: Relay<String> = Relay.create()
    private val imageUrlArrayRelay: Relay<List<UserProfileImageData>> = Relay.create()
    private val resultRelay: Relay<Unit> = Relay.create()
    private val dismissRelay: Relay<Unit> = Relay.create()

    /**
     * Only this constructor sets the lateinit properties. After the no-arg one, reading them
     * throws UninitializedPropertyAccessException.
     */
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

        // Subscriptions are made before the caller can reach input, so no early emission is lost.
        bindInputs()
        onCreated()
    }

    private fun bindInputs() {
        // This subscription has no handlers, so init emissions produce no output.
        disposeBag.add(initRelay.subscribe())

        // Any click emits dismiss. The clicked UserProfileImageData itself is not read.
        disposeBag.add(clickIndexRelay
            .subscribe({

                dismissRelay.onNext(Unit)
            }, {
                // A failure reaches error as its localizedMessage. After that, the relay stream
                // has terminated for this subscription.
                errorRelay.onNext(it.localizedMessage)
            }))
    }

    private fun onCreated() {}

    class ProfileImageInput(
        var init: P_2<Unit>,
        var clickIndex: P_2<UserProfileImageData>
    ) : ViewModelContract.BaseInput()

    class ProfileImageOutput(
        var error: I_2<String>,
        var imageUrlArray: I_2<List<UserProfileImageData>>,
        var result: I_2<Unit>,
        var dismiss: I_2<Unit>
    ) : ViewModelContract.BaseOutput()

    class ProfileImageDependency() : ViewModelContract.DependencyContract()
}
