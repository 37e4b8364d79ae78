package app.ui.sheet

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the screens' view models: a dependency, an input and an output, and the subscriptions
 * it holds, released by deinitialize().
 */
abstract class BasePresenter : ViewModelContract, Deinitializable {
    abstract val dependency: ViewModelContract.DependencyContract
    abstract val input: ViewModelContract.BaseInput
    abstract val output: ViewModelContract.BaseOutput

    var disposeBag = CompositeDisposable()

    override fun deinitialize() {
        if (!disposeBag.isDisposed) disposeBag.dispose()
    }
}
