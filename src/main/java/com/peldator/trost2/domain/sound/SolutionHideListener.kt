/*
 * Hides the solution layout once an animation finishes, so it stays on screen while a hide
 * animation plays.
 */
package com.peldator.trost2.domain.sound

import android.view.View
import android.view.animation.Animation

class SolutionHideListener(private val activity: SoundPlayerActivity) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        // GONE, unlike INVISIBLE, also frees the layout's space.
        activity.binding.layoutSolution.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
