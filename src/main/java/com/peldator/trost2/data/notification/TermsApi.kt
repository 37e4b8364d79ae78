/*
 * Declares a Retrofit POST of the request body to /user/terms; the leading slash resolves from the
 * host root, dropping any base-URL path.
 */
package com.peldator.trost2.data.notification

import com.peldator.trost2.data.notification.setting.request.UpdateNotificationSettingRequest
import kotlinx.coroutines.flow.Flow
import kotlin.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface TermsApi {
    @POST("/user/terms")
    fun updateNotificationSetting(
        @Body body: UpdateNotificationSettingRequest
    ): Flow<Result<Unit>>
}
