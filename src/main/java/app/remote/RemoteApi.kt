package app.remote

/**
 * Sends one filled-in report of a counseling session and answers with the server's message.
 */
interface RemoteApi {
    suspend fun submit(counselingNo: Int, answers: Map<String, Any>): String?
}
