package app.notification2

import com.peldator.trost2.data.notification.setting.request.UpdateNotificationSettingRequest
import com.peldator.trost2.data.notification.setting.response.GetNotificationSettingResponse
import kotlinx.coroutines.flow.Flow as ApiEntity

/**
 * Each call returns an ApiEntity wrapping a Result for the settings request.
 */
interface NotificationSettingRepository {
    fun getNotificationSettings(): ApiEntity<Result<GetNotificationSettingResponse>>
    fun updateNotificationSetting(request: UpdateNotificationSettingRequest): ApiEntity<Result<Unit>>
}
