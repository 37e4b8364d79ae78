/*
 * Runs a conference room on top of RemonClient. After connect creates the room and initialization
 * completes, it builds and connects the configured number of audio and video CLiveSharedChannel
 * objects, then seeds participants from the room's existing channels. Join and leave events arrive
 * through onRoomEvent, and speaker and least-priority events arrive through onChannelEvent. Both
 * post their work to the main thread before updating the participants and sharedChannels maps,
 * leastPrioritySharedChannel and lastPriority. registerSharedChannel fills sharedChannels, and
 * after most changes report sends a JSON snapshot of this state through DataSender.
 */
package com.draroria.sdk

import android.util.Log
import sender.DataSender
import com.google.gson.Gson
import com.draroria.sdk.data.CloseType
import com.draroria.sdk.data.Room
import com.draroria.sdk.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CLiveConference(private val requestedChannelId: String, config: Config, private val conferenceCallback: CLiveConferenceCallback) : RemonClient(RemonClientData.RemonType.RemonRoom) {
    companion object {
        const val TAG = "CLiveConference"
        const val CONFERENCE_CHANNEL_TYPE_AUDIO = "audio"
        const val CONFERENCE_CHANNEL_TYPE_VIDEO = "video"
        const val CONFERENCE_EVENT_TYPE_JOIN = "join"
        const val CONFERENCE_EVENT_TYPE_LEAVE = "leave"
        const val CONFERENCE_EVENT_TYPE_SPEAKER = "speaker"
        const val CONFERENCE_EVENT_TYPE_LEAST_PRIORITY = "leastPriority"
    }
    /**
     * Callbacks run on the main thread when they come from the event handlers below. onOpened is
     * the exception: it runs inside the onComplete block.
     */
    interface CLiveConferenceCallback {
        fun onOpened(conference:CLiveConference)
        fun onParticipantJoined(participant:CLiveParticipant)
        fun onParticipantLeft(participant: CLiveParticipant)
        fun onAudioSharedChannelOccupied(sharedChannel: CLiveSharedChannel, participant:CLiveParticipant?)
        fun onVideoSharedChannelOccupied(sharedChannel: CLiveSharedChannel, participant:CLiveParticipant?)
        fun onVideoSharedChannelPriorityChanged(channels: List<CLiveSharedChannel>)
        fun onException(exception: RemonException)
        fun onClose()
    }


    /**
     * Keyed by the id given to registerSharedChannel. The comparator, the priority recalculation
     * and report read only what has been registered here.
     */
    private val sharedChannels = HashMap<String, CLiveSharedChannel>()
    /**
     * Keyed by participant channel id. The local channel can also be stored here, but callbacks
     * skip it.
     */
    private val participants = HashMap<String, CLiveParticipant>()
    /**
     * Last video order sent to onVideoSharedChannelPriorityChanged. It stops the same order from
     * being reported twice.
     */
    private var lastPriority = listOf<CLiveSharedChannel>()
    private var leastPrioritySharedChannel:CLiveSharedChannel? = null
    // Own channel and the least-priority channel sort last; otherwise channels whose occupier also holds an audio channel come first
    private val comparator = object: Comparator<CLiveSharedChannel> {
        // Only the occupier's channel id, identity with leastPrioritySharedChannel and audio
        // occupancy are compared. Channels tied on these keep their input order, because
        // sortedWith is stable.
        override fun compare(sharedChannel0: CLiveSharedChannel, sharedChannel1: CLiveSharedChannel): Int {
            return if(sharedChannel0 == sharedChannel1) {
                0
            } else when {
                sharedChannel0.participant?.channelId == channelId ->
                    1
                sharedChannel1.participant?.channelId == channelId ->
                    -1
                else -> when {
                    sharedChannel0 == leastPrioritySharedChannel ->
                        1
                    sharedChannel1 == leastPrioritySharedChannel ->
                        -1
                    else -> {
                        // A participant counts as speaking when it occupies any audio shared
                        // channel. The list is rebuilt on every comparison.
                        val speakingParticipants = sharedChannels.values.filter { it.isSharedAudio }.map { it.participant }
                        val p0 = sharedChannel0.participant?.let { if(speakingParticipants.contains(it)) 1 else 0 } ?: 0
                        val p1 = sharedChannel1.participant?.let { if(speakingParticipants.contains(it)) 1 else 0 } ?: 0
                        // The order is descending. If A's occupier is speaking and B's is not,
                        // p0=1 and p1=0, so 0.compareTo(1) is -1 and A sorts before B.
                        p1.compareTo(p0)
                    }
                }
            }
        }
    }

    //region constructors
    init {
        try {
            // If clone throws, the catch only logs it. initRemon is then skipped, and
            // Logger.initialize below still runs with whatever this.config holds.
            this.config = config.clone() as Config
            this.config.isCaster = true
            this.config.isViewer = false
            this.config.setConference(true)
            this.initRemon(this.config)
        } catch (e: CloneNotSupportedException) {
            Log.w(TAG, e)
        }
        Logger.initialize(this.config)
        // Order on completion: the app is told first, then a snapshot is sent, then all audio
        // channels connect before any video channels, and only then are existing participants
        // fetched.
        onComplete {
            Logger.d(TAG, "onComplete $channelId")
            conferenceCallback.onOpened(this@CLiveConference)
            report()
            createAudioSharedChannel().forEach {
                it.connect()
            }
            createVideoSharedChannel().forEach {
                it.connect()
            }
            fetchParticipants()
        }
        onError {
            it?.let {
                conferenceCallback.onException(it)
            }
        }
    }
    //endregion

    private fun createAudioSharedChannel():List<CLiveSharedChannel> {
        val config = this.config
        // One channel per index. With requestedChannelId "room1" and a count of 2, index 0 becomes
        // "room1:audio_2_0:<token>". A count of zero yields an empty list.
        return Array(config.audioSharedChannelCnt) {
            val sharedChannelId = "${requestedChannelId}:audio_${config.audioSharedChannelCnt}_${it}:${this.token}"
            CLiveSharedChannel(config, sharedChannelId, true, this).apply {
                videoCall = false
                Logger.d(TAG, "audio sharedChannel prepared $sharedChannelId")
            }
        }.toList()
    }
    private fun createVideoSharedChannel():List<CLiveSharedChannel> {
        val config = this.config
        return Array(config.videoSharedChannelCnt) {
            val sharedChannelId = "${requestedChannelId}:video_${config.videoSharedChannelCnt}_${it}:${this.token}"
            CLiveSharedChannel(config, sharedChannelId, false, this).apply {
                // Video shared channels start with an audio bitrate of 0 and no local view, on the
                // shared channel's own config.
                firstAudioBitrate = 0
                this.config.localView = null
                Logger.d(TAG, "video sharedChannel prepared $sharedChannelId")
            }
        }.toList()
    }

    private fun fetchParticipants() {
        // Only a 200 response is used. Other codes and failures are just logged, so the
        // participant list then fills only from later join events.
        api.getChannels(config.serviceId, requestedChannelId).enqueue(object : Callback<List<Room>> {
            override fun onFailure(call: Call<List<Room>>, t: Throwable) {
                Logger.d(TAG, "fetchChannels=${t.message}")
            }
            override fun onResponse(call: Call<List<Room>>, response: Response<List<Room>>) {
                when (response.code()) {
                    200 -> {
                        response.body()?.let { chs ->
                            chs.filter { it.status.equals("COMPLETE", true) }.forEach {
                                GlobalScope.launch(Dispatchers.Main) {
                                    onParticipantJoined(it.id)
                                }
                            }
                        }
                    }
                    else -> Logger.v(TAG, "fetchChannelList code: ${response.code()}")
                }
            }
        })
    }

    /**
     * Idempotent. A known id returns the existing participant with no callback. A new id for the
     * local channel is stored but neither announced nor reported.
     */
    internal fun onParticipantJoined(participantChannelId:String):CLiveParticipant {
        Logger.d(TAG, "onParticipantJoined $participantChannelId")
        val participant = participants[participantChannelId]
        if (participant != null) return participant
        val newParticipant = CLiveParticipant(participantChannelId)
        participants[participantChannelId] = newParticipant
        if(participantChannelId != channelId) {
            conferenceCallback.onParticipantJoined(newParticipant)
            report()
        }
        participants[participantChannelId] = newParticipant
        return newParticipant
    }
    private fun onParticipantLeft(participantChannelId: String) {
        Logger.d(TAG, "onParticipantLeft $participantChannelId")
        // The callback fires only if an entry was actually removed and it is not the local
        // channel. Leaving an unknown id does nothing beyond the log.
        val participant = participants.remove(participantChannelId)
        if(participant?.channelId != channelId) participant?.let {
            conferenceCallback.onParticipantLeft(it)
            report()
        }
    }
    fun connect() {
        Logger.d(TAG, "connect")
        // Room creation waits until initialization has finished.
        invokeAfterInit(this) {
            createRoom(requestedChannelId)
        }
    }

    internal fun onChannelEvent(sharedChannel: CLiveSharedChannel, type:String, sharedCh:String, linkedCh:String) {
        // Events with a blank shared channel id are dropped after a warning.
        if(sharedCh.isBlank()) Logger.w(TAG, "onChannelEvent sharedChannelId is blank")
        else GlobalScope.launch(Dispatchers.Main) {
            when(type) {
                CONFERENCE_EVENT_TYPE_LEAST_PRIORITY -> {
                    // The reporting channel becomes the least-priority one. Every video channel
                    // not on the local channel id is then re-sorted, and listeners hear about it
                    // only when the sorted list differs from the last one sent.
                    leastPrioritySharedChannel = sharedChannel
                    sharedChannels.values.filter { !it.isSharedAudio } // video sharedChannels
                            .filter { it.channelId != channelId }
                            .sortedWith(comparator).let {
                                if(it != lastPriority) {
                                    lastPriority = it
                                    Logger.d(TAG, "onVideoSharedChannelPriorityChanged $it")
                                    conferenceCallback.onVideoSharedChannelPriorityChanged(it)
                                    report()
                                }
                            }
                }
                CONFERENCE_EVENT_TYPE_SPEAKER -> {
                    // A blank linked id means the channel is now vacant, so the occupier is null.
                    // Otherwise the occupier is registered through onParticipantJoined, which can
                    // fire onParticipantJoined first for an unseen id.
                    val participant = if(linkedCh.isBlank()) null else onParticipantJoined(linkedCh)
                    synchronized(sharedChannel) {
                        sharedChannel.participant = participant
                        // A null occupier passes this check, so vacating a channel is reported
                        // with participant null. Only occupation by the local channel is kept
                        // silent.
                        if(participant?.channelId != channelId) {
                            if(sharedChannel.isSharedAudio) {
                                conferenceCallback.onAudioSharedChannelOccupied(sharedChannel, participant)
                            } else {
                                conferenceCallback.onVideoSharedChannelOccupied(sharedChannel, participant)
                            }
                        }
                        report()
                    }
                }
            }
        }
    }
    /**
     * The app is notified and a snapshot is sent before the shared channels are closed. After that
     * the map is emptied, so later reports list no shared channels.
     */
    override fun onClose(closeType: CloseType) {
        GlobalScope.launch(Dispatchers.Main) {
            Logger.d(TAG, "onClose $closeType $this")
            conferenceCallback.onClose()
            report()
            sharedChannels.values.forEach {
                Logger.d(TAG, "close sharedChannel $it")
                it.close()
            }
            sharedChannels.clear()
        }
    }

    override fun onRoomEvent(type: String, channel: String) {
        Logger.d(TAG, "onRoomEvent type=$type, channel=$channel")
        GlobalScope.launch(Dispatchers.Main) {
            // Any type other than join or leave is ignored.
            when (type) {
                CONFERENCE_EVENT_TYPE_JOIN ->
                    onParticipantJoined(channel)
                CONFERENCE_EVENT_TYPE_LEAVE ->
                    onParticipantLeft(channel)
                else -> {}
            }
        }
    }

    internal fun registerSharedChannel(requestedChannelId:String, sharedChannel: CLiveSharedChannel) {
        sharedChannels[requestedChannelId] = sharedChannel
    }
    fun report() {
        // In the CLOSE state only the id is sent. Otherwise the full state goes out, with video
        // channels in comparator order, the same order used for priority callbacks.
        val data = when (remonState) {
            RemonState.CLOSE -> mapOf(
                    "id" to "conference"
            )
            else -> {
                val sccs = sharedChannels.values.filter { it.isSharedAudio }
                        .map { mapOf("channel" to it.channelId, "occupier" to it.participant?.channelId) }
                val sacs = sharedChannels.values.filter { !it.isSharedAudio }.sortedWith(comparator)
                        .map { mapOf("channel" to it.channelId, "occupier" to it.participant?.channelId) }
                val least = mapOf("channel" to leastPrioritySharedChannel?.channelId,
                        "occupier" to leastPrioritySharedChannel?.participant?.channelId)
                mapOf(
                        "id" to "conference",
                        "channel" to channelId,
                        "participants" to participants.keys,
                        "sharedAudioChannels" to sccs,
                        "sharedVideoChannels" to sacs,
                        "least" to least
                )
            }
        }
        // The map goes through Gson to a JSON string and is then parsed into a JSONObject, the
        // form DataSender.sendData takes.
        val jsonObject = JSONObject(Gson().toJson(data))
        DataSender.sendData(jsonObject)
    }


}
