package extension

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

/** Shows the view and fades it from transparent to opaque over duration milliseconds. */
fun View.fadeIn(duration: Long) {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).setListener(null)
}

/** Fades the view out over duration milliseconds, then hides it (GONE). */
fun View.fadeOut(duration: Long) {
    animate().cancel()
    animate().alpha(0f).setDuration(duration).withEndAction { visibility = View.GONE }
}

/** Constrains all four sides of the view to the parent, so its biases place it in the parent. */
fun ConstraintSet.constrainToParent(viewId: Int) {
    connect(viewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
    connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
    connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
}
