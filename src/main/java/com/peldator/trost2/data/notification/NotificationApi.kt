/*
 * Declares a Retrofit GET to notification/settings whose response arrives as a Flow of Result
 * carrying the settings response.
 */
package com.peldator.trost2.data.notification

import com.peldator.trost2.data.notification.setting.response.GetNotificationSettingResponse
import kotlinx.coroutines.flow.Flow
import kotlin.Result
import retrofit2.http.GET

interface NotificationApi {
    @GET("notification/settings")
    fun getNotificationSettings(): Flow<Result<GetNotificationSettingResponse>>
}
