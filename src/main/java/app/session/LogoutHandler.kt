package app.session

/**
 * 로그아웃 수행 콜백 인터페이스
 */
interface LogoutHandler {
    /**
     * 로그아웃 수행
     */
    fun logout()
}
