package app.ui.sheet

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.di.AppDependencies
import app.navigation.ViewModelRegistry
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the screens driven by a view model that the caller builds and registers in
 * ViewModelRegistry; the intent carries its key. Inputs and outputs are bound while the screen is
 * started and released when it stops.
 */
abstract class ViewModelActivity<ViewModel : BasePresenter> : AppCompatActivity(), Deinitializable {

    lateinit var viewModel: ViewModel
    var disposeBag = CompositeDisposable()

    abstract fun bindInputs()
    abstract fun bindOutputs()

    /**
     * Takes the registered view model of this key; without one the screen finishes and false is
     * returned.
     */
    @Suppress("UNCHECKED_CAST")
    fun safeInitViewModel(viewModelHashCode: String?): Boolean {
        val registered = viewModelHashCode?.let { ViewModelRegistry.provideViewModel<BasePresenter>(it, this) }
        if (registered == null) {
            finish()
            return false
        }
        viewModel = registered as ViewModel
        return true
    }

    open fun getScreenName(): String = javaClass.simpleName

    fun getMixpanel(): MixpanelAPI? = runCatching { AppDependencies.mixpanelAPI }.getOrNull()

    fun mixpanelApi(): MixpanelAPI? = getMixpanel()

    fun hideKeyboard(): Boolean {
        val focus = currentFocus ?: return false
        return (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focus.windowToken, 0)
    }

    override fun deinitialize() {
        if (!disposeBag.isDisposed) disposeBag.dispose()
        if (::viewModel.isInitialized) viewModel.deinitialize()
    }

    override fun onStart() {
        super.onStart()
        bindInputs()
        bindOutputs()
    }

    override fun onStop() {
        super.onStop()
        disposeBag.clear()
    }

    override fun onDestroy() {
        deinitialize()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_VIEWMODEL_HASHCODE = "EXTRA_VIEWMODEL_HASHCODE"
    }
}
