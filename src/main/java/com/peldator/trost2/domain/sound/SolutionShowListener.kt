/*
 * Makes the solution layout visible as soon as an animation starts, so a show animation plays on
 * screen from its first frame.
 */
package com.peldator.trost2.domain.sound

import android.view.View
import android.view.animation.Animation

class SolutionShowListener(private val activity: SoundPlayerActivity) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        activity.binding.layoutSolution.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
