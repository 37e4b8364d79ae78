package app.notification.repository

import daltavia.DaltaViaSettings
import app.notification2.NotificationSettingRepository as NotificationSettingRemoteDataSource
import app.result.onEachResult
import app.result.toEntityResult
import com.peldator.trost2.data.notification.setting.request.UpdateNotificationSettingRequest
import com.peldator.trost2.data.notification.setting.response.toDomain
import notification.NotificationSetting
import notification.NotificationSettingRepository
import notification.PushSettingType

/**
 * Notification setting 데이터를 관리하기 위한 저장소 구현체
 */
class NotificationSettingRepositoryImpl(
    private val notificationSettingRemoteDataSource: NotificationSettingRemoteDataSource,
    private val notificationSettingLocalDataSource: DaltaViaSettings
) : NotificationSettingRepository {

    /**
     * 서버로 부터 받아온 NotificationSettingData 를 로컬에 적용한다.
     *
     * @param notificationSetting [NotificationSetting] 적용 할 데이터
     */
    private fun applyNotificationSetting(notificationSetting: NotificationSetting) =
        notificationSettingLocalDataSource.setDaltaViaStatus(notificationSetting.isAllowDaltaVia)

    /**
     * 로컬 데이터로부터 계산한 [NotificationSetting]을 반환한다.
     *
     * @return [NotificationSetting]
     */
    override fun getNotificationSettingFromLocal(): NotificationSetting {
        // Only the community push flag is read from local storage.
        return NotificationSetting(
            isAllowDaltaVia = notificationSettingLocalDataSource.daltaViaChecked
        )
    }

    /**
     * 서버로 부터 해당 유저의 푸시 설정값을 동기화 한다.
     *
     * @return [NotificationSetting]
     */
    override fun syncNotificationSetting() =
         notificationSettingRemoteDataSource.getNotificationSettings()
             .toEntityResult { response ->
                 val notificationSettingFromLocal = getNotificationSettingFromLocal()
                 // Without data in the response, the current local setting is returned and
                 // re-applied as is.
                 response.data?.toDomain(notificationSettingFromLocal) ?: notificationSettingFromLocal
             }.onEachResult { notificationSetting ->
                 applyNotificationSetting(notificationSetting)
             }

    /**
     * 서버로 [PushSettingType] 과 체크 여부를 전달 한다.
     *
     * @param isChecked 체크 여부
     */
    override fun updateIsAllowDaltaVia(isChecked: Boolean) =
        notificationSettingRemoteDataSource.updateNotificationSetting(
            UpdateNotificationSettingRequest.from(PushSettingType.COMMUNITY.key, isChecked)
        ).onEachResult {
            // The local flag is written from isChecked, not from anything in the server response.
            notificationSettingLocalDataSource.setDaltaViaStatus(isChecked)
        }
}
