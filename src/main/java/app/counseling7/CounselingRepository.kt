package app.counseling7

import app.counseling.answer.AnswerSheet
import app.counseling.answer.CounselingRepository as CounselingAnswerRepository
import counseling.survey.SatisfactionQuestion

/**
 * Suspend members report failure by throwing; the callback overload reports it through
 * SubmitCallback instead.
 */
interface CounselingRepository {
    /**
     * 해당 상담에서 사용할 상담고객(이용자) 만족도 설문 질문 리스트를 불러옵니다.
     *
     * @param counselingNo 상담번호
     * @return 질문 리스트
     */
    suspend fun fetchQuestionListForClient(counselingNo: Int): List<SatisfactionQuestion>

    /**
     * 해당 상담에서 사용할 파트너 상담 변화 설문 질문 리스트를 불러옵니다.
     *
     * @param counselingNo 상담번호
     * @return 질문 리스트
     */
    suspend fun fetchQuestionListForPartner(counselingNo: Int): List<SatisfactionQuestion>

    /**
     * 답변한 설문을 제출합니다.
     *
     * @param counselingNo 상담번호
     * @param answers 답변 리스트
     * @param isCorp 기업상담인지 여부
     * @param isPartner 파트너 상담인지 여부, 기업상담의 '상담고객(이용자) 만족도 설문' 또는 '파트너 상담 변화 설문' 구분에 사용
     * @return 제출한 설문에 대한 피드백을 메시지로 반환
     */
    suspend fun submit(
        counselingNo: Int,
        answers: Map<String, Any>,
        isCorp: Boolean,
        isPartner: Boolean = false
    ): String

    /**
     * Has no isPartner flag, so a corporate submission always goes out as the client satisfaction
     * survey, with answers sent as an array.
     */
    fun submit(
        counselingNo: Int,
        answers: List<AnswerSheet.Answer>,
        isCorp: Boolean,
        callback: CounselingAnswerRepository.SubmitCallback
    )
}
