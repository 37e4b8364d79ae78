package app.lorsanex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives a word share's new count, sent when it is shared, and hands it to the open web page.
 */
class SyncQuateRexStateReceiver(
    private val onSync: (SyncQuateRexState) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        @Suppress("DEPRECATION")
        val state = intent?.getParcelableExtra<SyncQuateRexState>(EXTRA_SYNC_STATE) ?: return
        onSync(state)
    }

    companion object {
        const val EXTRA_SYNC_STATE = "syncQuateRexState"
    }
}
