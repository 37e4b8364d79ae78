package base

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A screen's view model that holds its subscriptions and disposes of them when it is cleared.
 */
open class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    fun disposeOnCleared(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** The same, in the form a subscription chain ends with. */
    @JvmName("disposeThisOnCleared")
    protected fun Disposable.disposeOnCleared() = disposeOnCleared(this)

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
