package notification

import kotlinx.coroutines.flow.Flow

/**
 * 알림설정 repo
 */
interface NotificationSettingRepository {
    /**
     * 로컬에 저장된 알림설정 가져오기
     */
    fun getNotificationSettingFromLocal(): NotificationSetting

    /**
     * 유저 알림설정 동기화
     */
    fun syncNotificationSetting(): Flow<Result<NotificationSetting>>

    /**
     * 커뮤니티 푸시 알림 설정을 변경한다
     * @param isChecked 활성 여부
     */
    fun updateIsAllowDaltaVia(isChecked: Boolean): Flow<Result<Unit>>
}
