/*
 * Runs suspend blocks while an activity's or fragment's view lifecycle is at least STARTED,
 * cancelling them on stop and starting them again on the next start. The single-block overloads
 * run the block directly, while the vararg overloads launch each collector as its own child
 * coroutine, so one collector that suspends forever doesn't hold back the rest.
 */
package app.extension

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ComponentActivity.repeatOnStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

fun ComponentActivity.repeatOnStarted(vararg collectors: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectors.forEach {
                launch {
                    it()
                }
            }
        }
    }
}

/**
 * Reads viewLifecycleOwner, so call this only while the fragment's view exists, between
 * onCreateView and onDestroyView; outside that window the getter throws.
 */
fun Fragment.repeatOnStarted(block: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

fun Fragment.repeatOnStarted(vararg collectors: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectors.forEach {
                launch {
                    it()
                }
            }
        }
    }
}
