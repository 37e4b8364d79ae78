package com.peldator.trost2.newtrost.scene.snapshot.melvatra.view

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peldator.trost2.R
import com.peldator.trost2.newtrost.scene.snapshot.snapshot.view.NTSnapshotActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.time.Duration
import testsupport.Isolation

/** The emotion camera, opened as its deep link opens it: a chosen emotion and the shutter lead to the snapshot. */
@RunWith(RobolectricTestRunner::class)
class NTMelvaTraActivityTest {

    @get:Rule val isolation = Isolation()

    private fun <T> idleUntil(find: () -> T?): T? {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            find()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun theShutterTakesTheChosenEmotionToTheSnapshot() {
        StandInServer.start()
        val intent = NTMelvaTraActivity.createIntent(RuntimeEnvironment.getApplication(), SnapshotType.별로에요)
        val controller = Robolectric.buildActivity(NTMelvaTraActivity::class.java, intent).setup()
        try {
            val activity = controller.get()
            val emotions = activity.findViewById<RecyclerView>(R.id.rv)
            idleUntil { emotions.findViewHolderForAdapterPosition(1) }!!.itemView.performClick()
            activity.findViewById<View>(R.id.btn_shutter).performClick()

            val snapshot = idleUntil { shadowOf(activity).nextStartedActivity }!!
            assertEquals(NTSnapshotActivity::class.java.name, snapshot.component?.className)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
