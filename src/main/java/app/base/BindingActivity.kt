/*
 * Inflates a subclass-supplied view binding and sets its root as content, assigning it before the
 * base onCreate runs.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BindingActivity<B : ViewBinding> : BaseActivity() {

    lateinit var binding: B

    /**
     * False before onCreate assigns it and after destruction.
     */
    val bindingInitialized: Boolean
        get() = this::binding.isInitialized && !isDestroyed

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = getBinding(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    abstract fun getBinding(layoutInflater: LayoutInflater): B
}
