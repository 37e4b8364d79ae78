/*
 * Joins a requested channel as a viewer in conference mode and forwards channel events and channel
 * creation to the owning conference. connect joins once init is done and starts a watchdog
 * coroutine that polls the state every 100 ms for up to 3 seconds. When that times out, or when
 * one of the listed error codes arrives, reconnect closes, re-inits and connects again, spending
 * one of three retries. When no retries are left, the conference gets a connection-timeout error.
 * The watchdog, the error callback and reconnect all share retryCount, which resets to 3 once the
 * state reaches COMPLETE.
 */
package com.draroria.sdk

import com.draroria.sdk.data.Channel
import com.draroria.sdk.data.CloseType
import com.draroria.sdk.util.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class CLiveSharedChannel(
    config: Config,
    private val requestedChannelId: String,
    internal val isSharedAudio: Boolean,
    private val conference: CLiveConference
) : RemonClient(RemonClientData.RemonType.RemonRoom), CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
    var connectionJob: Job? = null
    var participant: CLiveParticipant? = null
    /**
     * Remaining reconnect attempts, lowered by each reconnect and reset to 3 whenever the watchdog
     * sees COMPLETE.
     */
    var retryCount = 3

    init {
        // Forces a non-caster viewer role in conference mode before initRemon reads the config.
        this.config = config.clone() as Config
        this.config.isCaster = false
        this.config.isViewer = true
        this.config.setConference(true)

        initRemon(this.config)

        onError(object : RemonClientData.OnErrorCallback {
            override fun onError(ex: RemonException) {
                when (ex.errorCode) {
                    4203, 4205, 4241,
                    4245, 4341,
                    4343 -> {
                        // When a participant is set, reports a "speaker" event with an empty
                        // linked channel before tearing down.
                        if (participant != null) {
                            onChannelEvent("speaker", channelId, "")
                        }
                        // Stops the current watchdog so it cannot start a second reconnect for the
                        // same failure.
                        connectionJob?.cancel()
                        if (retryCount > 0) {
                            reconnect()
                        } else {
                            conference.onError(RemonException(RemonError.connectionTimeout, 10101, "connection error!"))
                        }
                    }
                    else -> {
                    }
                }
            }
        })
    }

    // Reconnects when the channel does not reach COMPLETE within the timeout.
    private fun connectionChecker() {
        connectionJob = launch {
            try {
                withTimeout(CONNECTION_TIME_OUT_MILLS) {
                    // withTimeout cancels this loop after 3000 ms and throws the
                    // TimeoutCancellationException caught below.
                    while (remonState != RemonState.COMPLETE) {
                        delay(100)
                    }
                    retryCount = 3
                }
            } catch (e: TimeoutCancellationException) {
                if (retryCount > 0) {
                    reconnect()
                } else {
                    conference.onError(RemonException(RemonError.connectionTimeout, 10101, "connection error!"))
                }
            }
        }
    }

    private fun reconnect() {
        // With retryCount at 3 this allows three reconnects in a row before errors go to the
        // conference.
        if (retryCount > 0) {
            close()
            retryCount--
            initRemon(config)
            // connect starts a fresh watchdog, so each attempt gets its own 3-second window.
            connect()
        }
    }

    override fun onChannelEvent(type: String, sharedCh: String, linkedCh: String) {
        conference.onChannelEvent(this, type, sharedCh, linkedCh)
    }

    override fun onClose(type: CloseType?) {
        cancel()
        Logger.d(TAG, "onClose $type $this")
    }

    override
    fun onCreateChannel(channel: Channel?) {
        Logger.d(TAG, "onCreateChannel ${channel?.id}")
        // Registers under the created channel's id; a null channel or id only logs a warning.
        channel?.id?.apply {
            conference.registerSharedChannel(this, this@CLiveSharedChannel)
        } ?: Logger.w(TAG, "channelId is null : ${channel?.id}")
    }

    fun connect() {
        Logger.d(TAG, "connect $requestedChannelId $config")
        // The join may wait for init, but the watchdog starts at once, so init time counts toward
        // the timeout.
        invokeAfterInit(this@CLiveSharedChannel) {
            joinCast(requestedChannelId)
        }
        connectionChecker()
    }

    companion object {
        const val TAG = "CLiveSharedChannel"
        const val CONNECTION_TIME_OUT_MILLS = 3000L
    }
}
