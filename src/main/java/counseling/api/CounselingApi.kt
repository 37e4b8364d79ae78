package counseling.api

import app.counseling2.CounselingOpinionModel
import app.counseling2.CounselingPrompt
import com.peldator.trost2.data.letter.data.model.CounselingOpinionResponse

interface CounselingApi {
    /**
     * onSuccess receives the top-level message string of the reply body.
     */
    interface LetterContentCallback {
        /**
         * 성공
         */
        fun onSuccess(message: String)

        /**
         * 실패
         */
        fun onDataNotAvail()
    }

    /**
     * 상담 편지 응답, 실패 콜백
     */
    interface MessageCallback {
        /**
         * 성공
         */
        fun onSuccess(message: String)

        /**
         * 실패
         */
        fun onDataNotAvail()
    }

    /**
     * 편지 요청 ID 응답, 실패 콜백
     */
    interface RequestIdCallback {
        /**
         * 성공
         */
        fun onSuccess(letterRequestId: Int)

        /**
         * 실패
         */
        fun onDataNotAvail(message : String)
    }

    /**
     * In the remote implementation, onSuccess also fires for non-2xx replies or an empty body,
     * carrying false. onDataNotAvail fires only when the call itself fails, with the exception
     * message or an empty string.
     */
    interface ResultCallback {
        /**
         * 성공
         */
        fun onSuccess(result: Boolean)

        /**
         * 실패
         */
        fun onDataNotAvail(message : String)
    }

    /**
     * onDataNotAvail receives an empty string when the request fails before any reply arrives.
     */
    interface OpinionCallback {
        /**
         * 성공
         */
        fun onSuccess(result: CounselingOpinionResponse)

        /**
         * 실패
         */
        fun onDataNotAvail(message: String)
    }

    /**
     * 상담 편지 요청에 필요한 정보 조회
     */
    fun getCounselingLetterInformation(callback: OpinionCallback)

    /**
     * 상담 편지 조회
     */
    fun getCounselingLetter(counselingNo: Int, callback: LetterContentCallback)

    /**
     * For a 400 reply with a readable message, the remote implementation calls onSuccess with a
     * Message and then onDataNotAvail for the same request, so implementers must accept both.
     */
    interface StatusCallback {
        /**
         * 성공
         */
        fun onSuccess(status: CounselingPrompt)

        /**
         * 실패
         */
        fun onDataNotAvail()
    }

    /**
     * 상담 편지 상태 가져오기
     */
    fun getCounselingLetterStatus(counselingNo: Int, callback: StatusCallback)

    /**
     * 상담 편지 요청하기
     */
    fun postCounselingLetter(counselingNo: Int, content: String, callback: MessageCallback)

    /**
     * 상담 편지 요청 정보 입력 및 요청 ID 조회
     */
    fun postCounselingLetterInformation(request: CounselingOpinionModel, callback: RequestIdCallback)

    /**
     * 상담 완료하기
     * @param counselingNo 상담 번호. 일차
     * @param thisCounselingContent 이번 회기에서 다룬 주제
     * @param nextContent 다음 회기 때 다룰 주제
     * @param messageForClient 내담자에게 보내는 메시지
     * @param callback 성공 실패 콜백
     */
    fun submit(counselingNo: Int, thisCounselingContent: String, nextContent: String, messageForClient: String, callback: ResultCallback)
}
