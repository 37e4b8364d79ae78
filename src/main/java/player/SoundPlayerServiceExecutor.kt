/*
 * Puts the Context calls that start, stop, bind and unbind SoundPlayerService behind
 * ServiceBinder, each aimed at the service by the same explicit intent. Every call runs inside
 * runCatching, so a thrown exception comes back to the caller as false.
 */
package player

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import androidx.core.content.ContextCompat
import com.peldator.trost2.feature.soundplayer.service.SoundPlayerService
import service.ServiceBinder

/**
 * Starts, stops and binds SoundPlayerService. A call the system refuses reports false.
 */
class SoundPlayerServiceExecutor : ServiceBinder {
    private fun intent(context: Context) = Intent(context, SoundPlayerService::class.java)

    /**
     * True whenever the start call did not throw. It says nothing about whether the service later
     * reached the foreground.
     */
    override fun startForegroundService(context: Context): Boolean = runCatching {
        ContextCompat.startForegroundService(context, intent(context))
    }.isSuccess

    /**
     * False both when stopService throws and when it reports that no running service was stopped.
     */
    override fun stopForegroundService(context: Context): Boolean =
        runCatching { context.stopService(intent(context)) }.getOrDefault(false)

    override fun bindService(context: Context, connection: ServiceConnection, flags: Int): Boolean =
        runCatching { context.bindService(intent(context), connection, flags) }.getOrDefault(false)

    /**
     * unbindService returns nothing, so true means only that it did not throw.
     */
    override fun unbindService(context: Context, connection: ServiceConnection): Boolean = runCatching {
        context.unbindService(connection)
    }.isSuccess
}
