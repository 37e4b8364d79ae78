/*
 * Each method maps its arguments onto a request object and returns SoundApi's flow as it is.
 * Results and errors therefore arrive exactly as the API layer wraps them.
 */
package soundsource

import com.peldator.trost2.data.sound.SoundApi
import com.peldator.trost2.data.sound.request.LikeSoundRequest
import counseling.request.FinishTimeRequest
import sound.SoundRepository

/**
 * SoundRepository over the API server's SoundApi. Following is sent as type "follow" or "unfollow".
 */
class SoundDataSourceImpl(private val soundApi: SoundApi) : SoundRepository {
    override fun getSound(soundId: String) = soundApi.getSoundById(soundId)

    override fun likeSound(soundId: String, isLiked: Boolean) =
        soundApi.likeSoundById(LikeSoundRequest(soundId, if (isLiked) "follow" else "unfollow"))

    /**
     * finishedAt may be null; it is passed into the request as null.
     */
    override fun logFinishTime(type: String, soundId: String, finishedAt: Int?) =
        soundApi.logFinishTime(FinishTimeRequest(type, soundId, finishedAt))
}
