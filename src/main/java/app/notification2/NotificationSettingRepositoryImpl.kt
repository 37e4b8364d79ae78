/*
 * Implements the settings repository by passing each call straight to an API object. Reads go to
 * notificationApi and updates go to termsApi. The returned Flow is handed back unchanged, so
 * nothing here maps, caches or handles errors.
 */
package app.notification2

import com.peldator.trost2.data.notification.NotificationApi
import com.peldator.trost2.data.notification.TermsApi
import com.peldator.trost2.data.notification.setting.request.UpdateNotificationSettingRequest
import com.peldator.trost2.data.notification.setting.response.GetNotificationSettingResponse
import kotlinx.coroutines.flow.Flow

class NotificationSettingRepositoryImpl(
    private val notificationApi: NotificationApi,
    private val termsApi: TermsApi
) : NotificationSettingRepository {
    override fun getNotificationSettings(): Flow<Result<GetNotificationSettingResponse>> {
        return notificationApi.getNotificationSettings()
    }

    override fun updateNotificationSetting(request: UpdateNotificationSettingRequest): Flow<Result<Unit>> {
        return termsApi.updateNotificationSetting(request)
    }
}
