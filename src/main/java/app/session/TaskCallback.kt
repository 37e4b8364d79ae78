package app.session

/**
 * Access Token 갱신 결과에 따른 후속 작업 요청을 위한 콜백 인터페이스
 */
interface TaskCallback {
    /**
     * Refresh succeeded; run the follow-up task.
     */
    fun onSuccessToTask()
    /**
     * Refresh failed.
     */
    fun onFailToTask()
}
