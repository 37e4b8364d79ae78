/*
 * When the shutter flash finishes, this opens the snapshot screen with the chosen emotion data and
 * resets the flash and shutter on the calling activity; start and repeat are ignored.
 */
package com.peldator.trost2.newtrost.scene.snapshot.melvatra.view

import android.content.Intent
import android.view.animation.Animation
import com.peldator.trost2.newtrost.scene.snapshot.snapshot.view.NTSnapshotActivity
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.model.MoveToSnapshotData

class SnapshotNavigationListener(private val activity: NTMelvaTraActivity, private val data: MoveToSnapshotData): Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        val intent = Intent(NTSnapshotActivity.createIntent(activity, data.emotionCategoryIdx, data.polaroidImageUrl, data.description))
        // This flag makes the new screen appear without a window transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        activity.finish()
        activity.startActivity(intent)
        // The flash and shutter are still reset here, through the activity's internal binding,
        // after finish has been called.
        activity.binding.flash.alpha = 0f
        activity.binding.btnShutter.isEnabled = true
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
