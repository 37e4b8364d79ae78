/*
 * Drives the emotion camera as its intent builder sets it up. Once the emotion list has a row at
 * position 1, it taps that row and then the shutter. It then checks that the next activity the
 * camera asked for is the snapshot screen. The snapshot is not started here: the check reads only
 * the recorded intent's component.
 */
package com.peldator.trost2.newtrost.scene.snapshot.melvatra.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peldator.trost2.R
import com.peldator.trost2.newtrost.scene.snapshot.snapshot.view.NTSnapshotActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import java.time.Duration
import testsupport.Isolation
import testsupport.awaitNextStarted
import testsupport.idleUntil

/** The emotion camera, opened as its deep link opens it: a chosen emotion and the shutter lead to the snapshot. */
@RunWith(RobolectricTestRunner::class)
class NTMelvaTraActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theShutterTakesTheChosenEmotionToTheSnapshot() {
        StandInServer.start()
        val intent = NTMelvaTraActivity.createIntent(RuntimeEnvironment.getApplication(), SnapshotType.별로에요)
        val activity = isolation.start(NTMelvaTraActivity::class.java, intent)
        val emotions = activity.findViewById<RecyclerView>(R.id.rv)
        // The list may not have bound position 1 right after start, so the tap waits until that
        // position has a holder.
        idleUntil(Duration.ofMillis(10)) { emotions.findViewHolderForAdapterPosition(1) != null }
        emotions.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<View>(R.id.btn_shutter).performClick()

        val snapshot = awaitNextStarted(activity, Duration.ofMillis(10))
        assertEquals(NTSnapshotActivity::class.java.name, snapshot.component?.className)
    }
}
