package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment that inflates its data-binding layout (layoutId) and then sets its views up
 * (initView), as BindingActivity does for activities.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    lateinit var binding: B

    abstract val layoutId: Int

    abstract fun initView()

    /** False before the view is created and after it is destroyed. */
    val bindingInitialized: Boolean
        get() = this::binding.isInitialized && view != null

    /** False while the fragment is hidden or has no view on screen. */
    val isFragmentVisible: Boolean
        get() = isVisible

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
