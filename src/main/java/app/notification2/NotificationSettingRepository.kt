package app.notification2

import com.peldator.trost2.data.notification.setting.request.UpdateNotificationSettingRequest
import com.peldator.trost2.data.notification.setting.response.GetNotificationSettingResponse
import kotlinx.coroutines.flow.Flow

/**
 * Each call returns an Flow wrapping a Result for the settings request.
 */
interface NotificationSettingRepository {
    fun getNotificationSettings(): Flow<Result<GetNotificationSettingResponse>>
    fun updateNotificationSetting(request: UpdateNotificationSettingRequest): Flow<Result<Unit>>
}
