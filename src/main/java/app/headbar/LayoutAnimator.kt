package app.headbar

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * Slides one page of a screen out and the next one in, sideways: callLayout hides the first view
 * with its animation and shows the second with its own.
 */
class LayoutAnimator {
    @JvmField val slideCenterToLeft: Animation = slide(0f, -1f)
    @JvmField val slideRightToCenter: Animation = slide(1f, 0f)
    @JvmField val slideCenterToRight: Animation = slide(0f, 1f)
    @JvmField val slideLeftToCenter: Animation = slide(-1f, 0f)

    fun callLayout(out: View, outAnimation: Animation, into: View, inAnimation: Animation) {
        out.startAnimation(outAnimation)
        out.visibility = View.GONE
        into.visibility = View.VISIBLE
        into.startAnimation(inAnimation)
    }

    private fun slide(fromX: Float, toX: Float): Animation = TranslateAnimation(
        Animation.RELATIVE_TO_PARENT, fromX, Animation.RELATIVE_TO_PARENT, toX,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
    ).apply { duration = 300 }
}
