/*
 * A tab label built as a ConstraintLayout holding a single-line title TextView and a counter badge
 * TextView placed to the title's right. Both children are created lazily, but init adds them, so
 * they exist from construction. Their constraints are applied in a posted runnable. Callers set
 * text and badge, and switch the title between bold black and normal dark gray with select and
 * unselect.
 */
package app.headbar

import android.content.Context
import android.graphics.Typeface
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.extension.toPx
import app.res2.ColorResources
import app.res2.StyleRes

class BadgeTabView(context: Context) : ConstraintLayout(context) {

    private val titleView: TextView by lazy { createTitleView(context) }
    private val badgeView: TextView by lazy { createBadgeView(context) }

    /**
     * Zero hides the badge and any other value shows it. From 1000 upward the text is capped, so
     * 1500 reads 999+, while 42 or -3 show their digits.
     */
    var badge: Int = 0
        set(value) {
            field = value
            badgeView.visibility = if (field != 0) View.VISIBLE else View.GONE
            badgeView.text = if (field >= 1000) "999+" else field.toString()

        }

    var text: String
        get() = titleView.text.toString()
        set(value) {
            // A new title width moves the badge, because the badge is constrained to the title's
            // right edge.
            titleView.text = value
            requestLayout()
        }

    init {
        addView(titleView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // The left margin keeps a small gap between the badge and the end of the title.
        addView(badgeView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also { it.setMargins(4.toPx(), 0, 0, 0) })
        // Deferred to the view's message queue so that clone in applyConstraints sees both
        // children already added with their generated ids.
        post { applyConstraints(this) }
    }

    // Title pinned to the parent's top-left, badge placed right of the title.
    private fun applyConstraints(view: BadgeTabView) {
        ConstraintSet().run {
            clone(view)
            connect(view.titleView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            connect(view.titleView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(view.badgeView.id, ConstraintSet.LEFT, view.titleView.id, ConstraintSet.RIGHT)
            connect(view.badgeView.id, ConstraintSet.TOP, view.titleView.id, ConstraintSet.TOP)
            applyTo(view)
        }
    }

    /**
     * The themed context gives the badge its look from the style resource. The badge starts GONE
     * until a nonzero badge is set.
     */
    private fun createBadgeView(context: Context) = TextView(ContextThemeWrapper(context, StyleRes.AppBaseTheme_Trost_Badge_Counseling)).apply {
        // ConstraintSet connects views by id, so each child needs a unique one.
        id = View.generateViewId()
        visibility = View.GONE
    }

    private fun createTitleView(context: Context) = TextView(context).apply {
        id = View.generateViewId()
        textSize = 24f
        setTextColor(ContextCompat.getColor(context, ColorResources.trost_black))
        maxLines = 1
    }

    fun select() {
        titleView.setTypeface(null, Typeface.BOLD)
        titleView.setTextColor(ContextCompat.getColor(context, ColorResources.trost_black))
    }

    fun unselect() {
        titleView.setTypeface(null, Typeface.NORMAL)
        titleView.setTextColor(ContextCompat.getColor(context, ColorResources.trost_darkgray))
    }
}
