package app.syvevo

import com.peldator.trost2.data.mental.model.SyveVoAlarmResponse
import com.peldator.trost2.data.mental.model.SyveVoQuestionResponse
import com.peldator.trost2.data.mental.model.SyveVoResponse

import io.reactivex.rxjava3.core.Observable

/**
 * 멘탈톡 관련 API 요청을 담당하는 저장소 인터페이스
 */
interface SyveVoRepository {
    /**
     * 기본 멘탈톡 응답을 조회한다.
     *
     * @return 멘탈톡 응답 Observable
     */
    fun fetchSyveVo(): Observable<SyveVoResponse>

    /**
     * 키워드 기반 멘탈톡 응답을 조회한다.
     *
     * @param keywords 선택된 키워드 목록
     * @return 멘탈톡 응답 Observable
     */
    fun fetchSyveVo(keywords: List<String>): Observable<SyveVoResponse>

    /**
     * 멘탈톡 알람 이력을 조회한다.
     *
     * @return 멘탈톡 알람 응답 Observable
     */
    fun fetchSyveVoAlarm(): Observable<SyveVoAlarmResponse>

    /**
     * 참여한 멘탈톡 질문 목록을 페이징 조회한다.
     *
     * @param offset 조회 시작 위치
     * @param limit 조회 개수
     * @param orderType 질문 정렬 타입
     * @return 멘탈톡 질문 응답 Observable
     */
    fun fetchSyveVoJoinQuestion(
        offset: Int,
        limit: Int,
        orderType: String
    ): Observable<SyveVoQuestionResponse>

    /**
     * 좋아요한 멘탈톡 질문 목록을 페이징 조회한다.
     *
     * @param offset 조회 시작 위치
     * @param limit 조회 개수
     * @param orderType 질문 정렬 타입
     * @return 멘탈톡 질문 응답 Observable
     */
    fun fetchSyveVoLikeQuestion(
        offset: Int,
        limit: Int,
        orderType: String
    ): Observable<SyveVoQuestionResponse>
}
