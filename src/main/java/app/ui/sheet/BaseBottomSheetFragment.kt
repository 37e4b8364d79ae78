/*
 * Base for bottom sheet dialogs that drive a view model through RxJava subscriptions: onStart
 * calls bindInputs then bindOutputs, onStop drops those subscriptions, and onDestroy tears
 * everything down through deinitialize.
 */
package app.ui.sheet

import android.os.Bundle
import androidx.annotation.CallSuper
import app.res2.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseBottomSheetFragment<ViewModel : BasePresenter> : BottomSheetDialogFragment(), Deinitializable {

    /**
     * Must be assigned before onDestroy, because deinitialize reads it.
     */
    lateinit var viewModel: ViewModel
    var disposeBag = CompositeDisposable()

    abstract fun bindInputs()
    abstract fun bindOutputs()

    override fun deinitialize() {
        if (!disposeBag.isDisposed) disposeBag.dispose()
        viewModel.deinitialize()
    }

    open fun getStyle(): Int {
        return StyleRes.AppBottomSheetDialogTheme
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, getStyle())
    }

    override fun onDestroy() {
        deinitialize()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        bindInputs()
        bindOutputs()
    }

    override fun onStop() {
        super.onStop()
        // clear, unlike dispose, leaves the bag usable, so the next onStart can add new
        // subscriptions.
        disposeBag.clear()
    }
}
