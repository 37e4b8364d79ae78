package app.helper

import android.view.View

/**
 * Shows or hides a view.
 */
object ViewVisibility {

    @JvmStatic
    fun setVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    /** VISIBLE when visible is true, else GONE. */
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
