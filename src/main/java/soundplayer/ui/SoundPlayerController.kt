/*
 * Adapts a bound SoundPlayerService to the app's player-controller interface, keeping the current
 * solution id, player mode and thumbnail locally. bindService starts a bind, and
 * onServiceConnected stores the service when the connection arrives. Until then, every call that
 * goes to the service through the nullable reference does nothing, and the playing checks return
 * false. A finish callback set with setServiceCallback before binding is attached once the
 * connection arrives, while addFinishCallbacks only reaches a service that is already connected.
 */
package soundplayer.ui

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import com.peldator.trost2.feature.soundplayer.service.SoundPlayerService
import player.ui.FinishIconHost
import player.ui.PlayerMode
import service.ServiceBinder

class SoundPlayerController : app.sound2.SoundPlayerController {

    override var solutionId: String = ""
        private set
    /**
     * Kept so onServiceConnected can attach it to a service that connects later.
     */
    private var serviceCallback: FinishIconHost? = null
    var soundPlayerService: SoundPlayerService? = null
    override var eventY: FloatArray = floatArrayOf(0f)
    override var soundType: PlayerMode = PlayerMode.NONE
        private set
    override var stopFoldFlag = false
    override var thumbnailImage = ""

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // The cast fails with ClassCastException if the bound service returns any other binder
            // type.
            val binder = iBinder as SoundPlayerService.SoundPlayerBinder
            soundPlayerService = binder.service
            serviceCallback?.let { soundPlayerService?.addCallbacks(it) }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
        }
    }

    override fun bindService(context: Context, serviceExecutor: ServiceBinder) {
        serviceExecutor.bindService(
            context,
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Drops the callback silently when no service is connected yet.
     */
    override fun addFinishCallbacks(context: FinishIconHost) {
        soundPlayerService?.addCallbacks(context)
    }

    override fun removeFinishCallback(callback: FinishIconHost) {
        soundPlayerService?.removeCallbacks(callback)
    }

    override fun initData(solutionId: String, soundType: PlayerMode) {
        this.solutionId = solutionId
        this.soundType = soundType
    }

    override fun setServiceCallback(callback: FinishIconHost) {
        this.serviceCallback = callback
    }

    override fun setThumbnail(url: String) {
        thumbnailImage = url
    }

    override fun closeAllPlayer() {
        soundPlayerService?.closeAllPlayers()
    }

    override val isPlaying: Boolean get() {
        return soundPlayerService?.isPlaying() ?: false
    }

    override fun checkPlayingSound(): Boolean {
        return soundPlayerService?.isPlaying() ?: false
    }

    /**
     * Resets to the same empty value the property starts with.
     */
    override fun clearSolutionID() {
        this.solutionId = ""
    }

    override fun clearNoti() {
        soundPlayerService?.clearNotification()
    }

    override fun releaseService() {
        soundPlayerService?.stopSelf()
    }

}
