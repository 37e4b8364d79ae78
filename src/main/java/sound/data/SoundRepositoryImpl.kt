/*
 * Implements SoundService by delegating each call to a SoundRepository data source; only getSound
 * reshapes its result, turning each PlayerResultResponse into a PlayerResult.
 */
package sound.data

import app.player.PlayerResult
import com.peldator.trost2.data.sound.response.PlayerResultResponse
import kotlinx.coroutines.flow.Flow
import mapping.toEntityResult
import app.sound3.toPlayerResult
import sound.repository.SoundService
import sound.SoundRepository

class SoundRepositoryImpl(private val soundDataSource: SoundRepository) : SoundService {
    override fun getSound(soundId: String): Flow<Result<PlayerResult>> {
        return soundDataSource
            .getSound(soundId).toEntityResult(::mapPlayerResult)
    }

    override fun likeSound(soundId: String, isLiked: Boolean): Flow<Result<Unit>> {
        // Like and finish-time logging return the data source's flow as is, with no mapping of the
        // result.
        return soundDataSource
            .likeSound(soundId, isLiked)
    }

    override fun logFinishTime(
        type: String,
        soundId: String,
        finishedAt: Int?
    ): Flow<Result<Unit>> {
        return soundDataSource
            .logFinishTime(type, soundId, finishedAt)
    }

    private fun mapPlayerResult(it: PlayerResultResponse): PlayerResult {
        return it.toPlayerResult()
    }
}
