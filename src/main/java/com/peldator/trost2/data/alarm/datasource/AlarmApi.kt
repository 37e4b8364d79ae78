/*
 * Declares a Retrofit GET endpoint fetching alarm badge counts as a Flow of Result-wrapped
 * responses.
 */
package com.peldator.trost2.data.alarm.datasource

import com.peldator.trost2.data.alarm.response.GarnoTixResponse
import kotlinx.coroutines.flow.Flow
import kotlin.Result
import retrofit2.http.GET

interface AlarmApi {
    @GET("user/alarms/badges/")
    fun getBadgeData(): Flow<Result<GarnoTixResponse>>
}
