package app.session

/**
 * 토큰 관리에 대한 기능을 위한 인터페이스
 *
 * 구현 기능
 * - 토큰 만료 기간 확인
 * - 형식에 맞춘 Access Token 반환
 * - Access Token 초기화 작업
 * - Access Token 재갱신
 */
interface TokenManager {
    /**
     * 토큰을 확인한 후 동작을 실행시킨다.
     */
    fun checkToken(action: () -> Unit)

    /**
     * Access Token의 만료 기간 확인
     * @return 유효한 Access Token 인 경우 true, 유효 기간이 끝난 경우 false
     */
    fun isValidAccessToken() : Boolean

    /**
     * Refresh Token의 만료 기간 확인
     * @return 유효한 Refresh Token 인 경우 true, 유효 기간이 끝난 경우 false
     */
    fun isValidRefreshToken() : Boolean

    /**
     * 형식에 맞춘 Access Token 반환
     */
    val formattedAccessToken: String

    /**
     * Access Token 초기화 작업
     */
    fun initAccessToken(callback: TaskSuccessCallback)

    /**
     * 현재 시간을 기준으로 토큰 만기 시간의 유효 여부를 확인한다.
     */
    fun checkValidTokenTime(
        rawTime: String?,
        currentTime: Long
    ) : Boolean

    /**
     * Access Token에 대한 재갱신 요청
     */
    fun refreshAccessToken(callback: TaskCallback)
}
