/*
 * Wraps callback-based network requests in RxJava Observables so callers can subscribe to results.
 * Each public fetch method builds its Observable with Observable.create, so no request is sent
 * until something subscribes, and every subscription sends its own request. The private load
 * methods get the ApiClient singleton, send the request through withRemoteOldApi, and enqueue it
 * with an AuthRetryCallback. That callback turns each response into either onNext followed by
 * onComplete, or onError. The alarm and question loads treat HTTP 204 as an empty result, while
 * the basic and keyword loads only check whether a body is present.
 */
package app.syvevo

import app.api.ApiClient

import com.peldator.trost2.data.mental.model.SyveVoAlarmResponse
import com.peldator.trost2.data.mental.model.SyveVoQuestionData
import com.peldator.trost2.data.mental.model.SyveVoQuestionResponse
import com.peldator.trost2.data.mental.model.SyveVoResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * 멘탈톡 관련 API 요청을 담당하는 저장소 인터페이스 구현체
 */
class SyveVoRepositoryImpl : SyveVoRepository {
    /**
     * 기본 멘탈톡 응답을 조회한다.
     */
    override fun fetchSyveVo(): Observable<SyveVoResponse>
        = Observable.create { loadSyveVo(it) }

    /**
     * 키워드 기반 멘탈톡 응답을 조회한다.
     */
    override fun fetchSyveVo(keywords: List<String>): Observable<SyveVoResponse>
        = Observable.create { loadSyveVoByKeywords(keywords, it) }

    /**
     * 멘탈톡 알람 이력을 조회한다.
     */
    override fun fetchSyveVoAlarm(): Observable<SyveVoAlarmResponse>
        = Observable.create { loadSyveVoAlarm(it) }

    /**
     * 참여한 멘탈톡 질문 목록을 페이징 조회한다.
     */
    override fun fetchSyveVoJoinQuestion(offset: Int, limit: Int, orderType: String): Observable<SyveVoQuestionResponse>
        = Observable.create { loadJoinedQuestions(orderType, offset, limit, it) }

    /**
     * 좋아요한 멘탈톡 질문 목록을 페이징 조회한다.
     */
    override fun fetchSyveVoLikeQuestion(offset: Int, limit: Int, orderType: String): Observable<SyveVoQuestionResponse>
        = Observable.create { loadLikedQuestions(orderType, offset, limit, it) }

    /**
     * 기본 멘탈톡 목록을 조회한다.
     *
     * @param emitter 멘탈톡 응답 전달 Emitter
     */
    private fun loadSyveVo(emitter: ObservableEmitter<SyveVoResponse>) {
        // No status code is checked here, so any response with a non-null body is emitted as a
        // success. A null body becomes an IllegalStateException, and a transport failure is passed
        // to onError unchanged.
        ApiClient.getInstance()
            .withRemoteOldApi { request ->
                request.fetchSyveVoData()
                    .enqueue(
                        ApiClient.AuthRetryCallback(
                            { call, response ->
                                response.body()
                                    ?.let {
                                        // onNext must come before onComplete, because under the Rx
                                        // contract any emission after a terminal event is dropped.
                                        emitter.onNext(it)
                                        emitter.onComplete()
                                    }
                                    ?: emitter.onError(IllegalStateException("데이터를 받아오는데 실패했습니다."))
                            },
                            { _, throwable -> emitter.onError(throwable) }
                        )
                    )
            }
    }

    /**
     * 선택된 키워드에 맞는 멘탈톡 목록을 조회한다.
     *
     * @param keywords 선택된 키워드 목록
     * @param emitter 멘탈톡 응답 전달 Emitter
     */
    private fun loadSyveVoByKeywords(keywords: List<String>, emitter: ObservableEmitter<SyveVoResponse>) {
        // A slash inside a keyword is replaced with a dot so that each keyword stays a single
        // segment of the "/"-joined path. For example, ["A/B", "C"] becomes "A.B/C". An empty list
        // yields an empty path string.
        val keywordPath = keywords.joinToString("/") { it.replace("/", ".") }
        // Response handling is the same as in loadSyveVo: any non-null body is a success, whatever
        // the status code.
        ApiClient.getInstance()
            .withRemoteOldApi { request ->
                request.fetchSyveVoData(keywordPath)
                    .enqueue(
                        ApiClient.AuthRetryCallback(
                            { _, response ->
                                response.body()
                                    ?.let {
                                        emitter.onNext(it)
                                        emitter.onComplete()
                                    }
                                    ?: emitter.onError(IllegalStateException("데이터를 받아오는데 실패했습니다."))
                            },
                            { _, throwable -> emitter.onError(throwable) }
                        )
                    )
            }
    }

    /**
     * 멘탈톡 알람 이력을 조회한다.
     *
     * @param emitter 멘탈톡 알람 응답 전달 Emitter
     */
    private fun loadSyveVoAlarm(emitter: ObservableEmitter<SyveVoAlarmResponse>) {
        // Unlike the other loads, the failure lambda wraps the throwable in an
        // IllegalStateException. Subscribers therefore receive an IllegalStateException with the
        // original error as its cause.
        ApiClient.getInstance()
            .withRemoteOldApi { request ->
                request.fetchSyveVoAlarmData()
                    .enqueue(
                        ApiClient.AuthRetryCallback(
                            { _, response ->
                                when (response.code()) {
                                    // Only a 200 response is expected to carry a body. A 200 with
                                    // a null body is still reported as an error.
                                    200 ->
                                        response.body()
                                            ?.let {
                                                emitter.onNext(it)
                                                emitter.onComplete()
                                            }
                                            ?: emitter.onError(IllegalStateException("데이터를 받아오는데 실패했습니다."))
                                    // A 204 response has no body, so it is turned into a
                                    // successful empty result instead of an error. Any status
                                    // other than 200 or 204 falls through to onError.
                                    204 -> {
                                        // The empty response is built from literal values: an
                                        // empty list, an empty message, true, and the code 204.
                                        // Unlike the question loads, it does not read these from
                                        // the response.
                                        emitter.onNext(SyveVoAlarmResponse(listOf(), "", true, 204))
                                        emitter.onComplete()
                                    }
                                    else -> emitter.onError(IllegalStateException("데이터를 받아오는데 실패했습니다."))
                                }
                            },
                            { _, throwable -> emitter.onError(IllegalStateException(throwable)) }
                        )
                    )
            }
    }

    /**
     * 참여한 멘탈톡 질문 목록을 조회한다.
     *
     * @param orderType 질문 정렬 타입
     * @param offset 조회 시작 위치
     * @param limit 조회 개수
     * @param emitter 멘탈톡 질문 응답 전달 Emitter
     */
    private fun loadJoinedQuestions(orderType: String, offset: Int, limit: Int, emitter: ObservableEmitter<SyveVoQuestionResponse>) {
        // "joinedPoll" selects the joined-question list. The offset, limit and orderType arguments
        // are passed through as given, with no range check here.
        ApiClient.getInstance()
            .withRemoteOldApi { request ->
                request.fetchSyveVoQuestion("joinedPoll", orderType, offset, limit)
                    .enqueue(
                        ApiClient.AuthRetryCallback(
                            { _, response ->
                                when (response.code()) {
                                    // A 200 with a null body is treated as a failure, just as in
                                    // loadSyveVoAlarm.
                                    200 ->
                                        response.body()
                                            ?.let {
                                                emitter.onNext(it)
                                                emitter.onComplete()
                                            }
                                            ?: emitter.onError(IllegalStateException("데이터를 받아오는데 실패했습니다."))
                                    204 -> {
                                        // The empty page is an empty item list with a count of 0.
                                        // Its message and code are copied from the response, so
                                        // the code is 204 in this branch.
                                        emitter.onNext(SyveVoQuestionResponse(SyveVoQuestionData(listOf(), 0), response.message(), true, response.code()))
                                        emitter.onComplete()
                                    }
                                    else -> emitter.onError(IllegalStateException("데이터를 받아오는데 실패했습니다."))
                                }
                            },
                            { _, throwable -> emitter.onError(throwable) }
                        )
                    )
            }
    }

    /**
     * 좋아요한 멘탈톡 질문 목록을 조회한다.
     *
     * @param orderType 질문 정렬 타입
     * @param offset 조회 시작 위치
     * @param limit 조회 개수
     * @param emitter 멘탈톡 질문 응답 전달 Emitter
     */
    private fun loadLikedQuestions(orderType: String, offset: Int, limit: Int, emitter: ObservableEmitter<SyveVoQuestionResponse>) {
        // This is identical to loadJoinedQuestions except for the "likedPoll" argument. A change
        // to the status handling in one should be mirrored in the other.
        ApiClient.getInstance()
            .withRemoteOldApi { request ->
                request.fetchSyveVoQuestion("likedPoll", orderType, offset, limit)
                    .enqueue(
                        ApiClient.AuthRetryCallback(
                            { _, response ->
                                when (response.code()) {
                                    200 ->
                                        response.body()
                                            ?.let {
                                                emitter.onNext(it)
                                                emitter.onComplete()
                                            }
                                            ?: emitter.onError(IllegalStateException("데이터를 받아오는데 실패했습니다."))
                                    // As with joined questions, 204 yields an empty page with a
                                    // count of 0, not an error.
                                    204 -> {
                                        emitter.onNext(SyveVoQuestionResponse(SyveVoQuestionData(listOf(), 0), response.message(), true, response.code()))
                                        emitter.onComplete()
                                    }
                                    else -> emitter.onError(IllegalStateException("데이터를 받아오는데 실패했습니다."))
                                }
                            },
                            { _, throwable -> emitter.onError(throwable) }
                        )
                    )
            }
    }
}
