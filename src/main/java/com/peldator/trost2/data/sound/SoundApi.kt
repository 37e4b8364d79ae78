/*
 * Declares Retrofit endpoints for self-care sounds, liking a sound, loading player data and
 * posting a finish-time request, each returning a Flow of Result.
 */
package com.peldator.trost2.data.sound

import kotlinx.coroutines.flow.Flow
import com.peldator.trost2.data.sound.request.LikeSoundRequest
import com.peldator.trost2.data.sound.response.PlayerResultResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import counseling.request.FinishTimeRequest

interface SoundApi {
    @POST("selfcare/sounds/follow/")
    fun likeSoundById(
        @Body likeSoundRequest: LikeSoundRequest
    ): Flow<Result<Unit>>

    /**
     * Retrofit omits a null soundId, so that request carries no solutionID query.
     */
    @POST("selfcare/sounds/player/")
    fun getSoundById(
        @Query("solutionID") soundId: String?
    ): Flow<Result<PlayerResultResponse>>

    /**
     * Shares the player path with getSoundById; only the body distinguishes it.
     */
    @POST("selfcare/sounds/player/")
    fun logFinishTime(
        @Body request: FinishTimeRequest
    ): Flow<Result<Unit>>
}
