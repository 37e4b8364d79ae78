/*
 * Gives fragments a common base. After calling super, it logs the main lifecycle callbacks through
 * Logger.lc, tracks visibility from setMenuVisibility, and requires subclasses to build their
 * views in initView. initView runs inside onViewCreated, after super and before the log line, so
 * subclasses can work with the created view there.
 */
package app.webview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.common.Logger

abstract class BaseFragment : Fragment() {

    /**
     * Starts false and mirrors only the last flag passed to setMenuVisibility; onResume and
     * onPause do not change it.
     */
    var isFragmentVisible = false

    private fun logLifeCycle(lifeCycle: String) {
        // The fragment's toString tells which instance logged the event.
        Logger.lc("$lifeCycle:::${this@BaseFragment}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logLifeCycle("onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        logLifeCycle("onDestroy")
    }
    override fun onDestroyView() {
        super.onDestroyView()
        logLifeCycle("onDestroyView")
    }

    override fun onPause() {
        super.onPause()
        logLifeCycle("onPause")
    }

    override fun onResume() {
        super.onResume()
        logLifeCycle("onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        logLifeCycle("onViewCreated")
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        isFragmentVisible = menuVisible
    }

    abstract fun initView()

}
