/*
 * Adapts TabLayout's three-method listener into optional lambdas, so callers pass only the
 * callbacks they need; each event forwards the tab as received, which may be null.
 */
package app.headbar

import com.google.android.material.tabs.TabLayout

class TabSelectionListener(
    private val onSelected: ((TabLayout.Tab?) -> Unit)? = null,
    private val onUnselected: ((TabLayout.Tab?) -> Unit)? = null,
    private val onReselected: ((TabLayout.Tab?) -> Unit)? = null,
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        // A missing callback makes its event a no-op.
        if (onReselected != null) onReselected!!.invoke(tab)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (onSelected != null) onSelected!!.invoke(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (onUnselected != null) onUnselected!!.invoke(tab)
    }
}
