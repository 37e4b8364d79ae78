package app.session

/**
 * Access Token이 성공적으로 만들어졌을 경우, 후속 작업 요청을 위한 콜백 인터페이스
 */
interface TaskSuccessCallback {
    /**
     * Called once the Access Token exists, so the pending task proceeds.
     */
    fun onSuccessToTask()
}
