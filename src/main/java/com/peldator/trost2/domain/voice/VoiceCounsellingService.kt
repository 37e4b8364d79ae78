/*
 * Keeps a voice counselling call running as a foreground service and holds the call's state in
 * companion fields. Callers use start, which builds a RemonCall from an audio-only Config and then
 * sends the service a start-action intent that carries CounsellingData. stop clears remonCall and
 * stops the service. onCreate posts the ongoing notification through startForeground.
 * onStartCommand stores any incoming data in callData, which other code reads through data without
 * binding.
 */
package com.peldator.trost2.domain.voice

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import androidx.core.app.NotificationCompat
import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.domain.partner.PartnerMainActivity
import com.draroria.sdk.Config
import com.draroria.sdk.RemonCall
import app.extension.hasNotExtra
import ud.CounsellingData

class VoiceCounsellingService : Service() {

    /**
     * Binding clients get the running service instance through this binder.
     */
    inner class ServiceBinder : Binder() {
        val serviceInstance: VoiceCounsellingService
            get() = this@VoiceCounsellingService
    }

    /**
     * Removes the notification and ends the service, but only on API level N and above; on lower
     * levels this does nothing.
     */
    private fun stopCounselingService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(true)
            stopSelf()
        }
    }

    override fun onCreate() {
        super.onCreate()
        showForegroundNotification()
    }

    /**
     * When the service ends, this also takes down the foreground notification.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopCounselingService()
    }

    override fun onBind(intent: Intent): ServiceBinder {
        return ServiceBinder()
    }

    /**
     * Foreground service 시작하는 위한 notification
     */
    private fun showForegroundNotification() {
        val channelId = "__alarm_channel_general"
        val builder = NotificationCompat.Builder(this, channelId)
        builder.setAutoCancel(false)
        builder.setOngoing(true)
        builder.setContentTitle("전화상담 진행 중")
        builder.setContentText("[클릭하여 화면으로 돌아가기]")
        builder.setSmallIcon(R.drawable.white_logo)

        // A settings status of "partner" makes a tap open PartnerMainActivity; any other status
        // opens SchemeActivity.
        val intent: Intent =
            if (TrostApplication.getSettingManager().status == "partner") {
                Intent(this, PartnerMainActivity::class.java)
            } else {
                Intent(this, SchemeActivity::class.java)
            }
        intent.putExtra("from", "voiceCall")
        intent.putExtra("isVoice", true)
        // With CLEAR_TOP and SINGLE_TOP, a tap brings back an existing instance of the activity
        // instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Request code 1 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its
        // extras; FLAG_IMMUTABLE meets the mutability flag that API 31 and later require.
        val contentIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(contentIntent)

        // Runs once per service instance, before the first onStartCommand, so the notification is
        // up as soon as the service is created.
        startForeground(1, builder.build())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, or one with an unknown action, skips both branches.
        when (intent?.action) {
            ACTION_START_VOICE_COUNSELING -> {
                // A start intent without a data extra sets callData to null.
                callData = if (intent!! hasNotExtra "data") null else intent.getParcelableExtra("data")
            }
            ACTION_STOP_VOICE_COUNSELING -> {
                stopCounselingService()
            }
        }

        // Any intent carrying data replaces the current data; intents without it keep it.
        if (intent != null) {
            val extraData: CounsellingData? =
                if (intent hasNotExtra "data") null else intent.getParcelableExtra("data")
            if (extraData != null) {
                callData = extraData
            }
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so callData can be rebuilt from its extra.
        return START_REDELIVER_INTENT
    }

    companion object {
        private const val ACTION_START_VOICE_COUNSELING = "ACTION_START_VOICE_COUNSELING"
        private const val ACTION_STOP_VOICE_COUNSELING = "ACTION_STOP_VOICE_COUNSELING"

        /**
         * callData lives in the companion, so it survives service restarts within the same
         * process.
         */
        val data: CounsellingData? get() = callData

        private var callData: CounsellingData? = null

        /**
         * Only start and stop assign this.
         */
        var remonCall: RemonCall? = null
            private set

        private fun createServiceIntent(
            context: Context,
            action: String,
            data: CounsellingData? = null
        ): Intent =
            Intent(context, VoiceCounsellingService::class.java).apply {
                // Stop intents leave the extra out, so onStartCommand sees no data and keeps
                // callData as it is.
                if (data != null) {
                    putExtra("data", data)
                }
                this.action = action
            }

        /**
         * The RemonCall is built before the service is started, so remonCall is already set when
         * onStartCommand runs.
         */
        fun start(context: Context, data: CounsellingData) {

            TrostApplication.getSettingManager()

            val config = Config().apply {
                this.context = context
                this.restHost = "https://auth.call.draroria.com/rest/"
                this.socketUrl = "wss://signal.call.draroria.com/ws"
                this.serviceId = "YOUR_REMON_SERVICE_ID"
                this.key = "YOUR_REMON_KEY"
                this.isVideoCall = false
                this.localView = null
                this.remoteView = null
                this.speakerPhone = "false"
            }

            remonCall = RemonCall.builder()
                .config(config)
                .build()


            context.startService(
                createServiceIntent(context, ACTION_START_VOICE_COUNSELING, data)
            )
        }

        /**
         * stopService does not pass this intent to onStartCommand; it destroys the service, and
         * cleanup happens in onDestroy. callData is not cleared.
         */
        fun stop(context: Context) {
            remonCall = null
            context.stopService(
                createServiceIntent(context, ACTION_STOP_VOICE_COUNSELING)
            )
        }
    }
}
