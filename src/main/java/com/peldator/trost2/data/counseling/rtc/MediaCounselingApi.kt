package com.peldator.trost2.data.counseling.rtc

import com.google.gson.JsonObject as l_2

import kotlinx.coroutines.flow.Flow as ApiEntity

import retrofit2.http.Body
import retrofit2.http.POST

interface MediaCounselingApi {

    /**
     * With no leading slash, these paths resolve under the base URL's own path.
     */
    @POST("counseling/voicetime/reservation/")
    fun voiceReservation(
        @Body body: l_2,
    ): ApiEntity<Result<l_2>>

    @POST("counseling/facetime/reservation/")
    fun faceReservation(
        @Body body: l_2?,
    ): ApiEntity<Result<l_2>>

}
