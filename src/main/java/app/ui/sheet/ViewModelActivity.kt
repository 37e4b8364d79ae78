package app.ui.sheet

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.di.AppDependencies
import app.navigation.ViewModelRegistry
import app.screen.HoldNavigator
import app.res2.StringRes2
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the screens driven by a view model that the caller builds and registers in
 * ViewModelRegistry; the intent carries its key. Inputs and outputs are bound while the screen is
 * started and released when it stops.
 */
abstract class ViewModelActivity<ViewModel : BasePresenter> : AppCompatActivity(), Deinitializable {

    lateinit var viewModel: ViewModel
    lateinit var holdNavigator: HoldNavigator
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

    fun mixpanel(): MixpanelAPI? = getMixpanel()

    /** The screen's title, which its events report as the page name. */
    open fun getToolbarTitle(): String = getScreenName()

    open fun getPageName(): String = getScreenName()

    val viewModelInitialized: Boolean
        get() = this::viewModel.isInitialized

    /** Shows or hides a progress spinner over the screen while a request runs. */
    open fun showLoading(show: Boolean) {
        val content = findViewById<FrameLayout>(android.R.id.content)
        val spinner = content.findViewWithTag<View>(LOADING_TAG)
            ?: ProgressBar(this).apply {
                tag = LOADING_TAG
                content.addView(this, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
            }
        spinner.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Shows the failure of a request to the user. */
    open fun handleError(error: Throwable) {
        Toast.makeText(this, error.message ?: getString(StringRes2.common_temporary_error_message), Toast.LENGTH_SHORT).show()
    }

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
        private const val LOADING_TAG = "loading"
    }
}
