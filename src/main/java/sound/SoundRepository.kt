package sound

import com.peldator.trost2.data.sound.response.PlayerResultResponse
import kotlinx.coroutines.flow.Flow

/**
 * The sound player's remote data source: each call is one request to the API server.
 */
interface SoundRepository {
    fun getSound(soundId: String): Flow<Result<PlayerResultResponse>>

    fun likeSound(soundId: String, isLiked: Boolean): Flow<Result<Unit>>

    fun logFinishTime(type: String, soundId: String, finishedAt: Int?): Flow<Result<Unit>>
}
