package sound.repository

import app.player.PlayerResult
import kotlinx.coroutines.flow.Flow

/**
 * What the sound player screen asks of its data: the player document, following, played time.
 */
interface SoundService {
    fun getSound(soundId: String): Flow<Result<PlayerResult>>

    fun likeSound(soundId: String, isLiked: Boolean): Flow<Result<Unit>>

    fun logFinishTime(type: String, soundId: String, finishedAt: Int?): Flow<Result<Unit>>
}
