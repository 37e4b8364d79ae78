/*
 * Declares Retrofit POST calls that book voice or face counseling. Each call sends a JSON body and
 * yields the reply as a Flow of Result.
 */
package com.peldator.trost2.data.counseling.rtc

import com.google.gson.JsonObject

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Body
import retrofit2.http.POST

interface MediaCounselingApi {

    @POST("counseling/voicetime/reservation/")
    fun voiceReservation(
        @Body body: JsonObject,
    ): Flow<Result<JsonObject>>

    /**
     * Unlike voiceReservation, this call accepts a null body.
     */
    @POST("counseling/facetime/reservation/")
    fun faceReservation(
        @Body body: JsonObject?,
    ): Flow<Result<JsonObject>>

}
