package app.session

import io.socket.emitter.Emitter

/**
 * 소켓 통신을 담당하는 핵심 기능 인터페이스
 */
interface SocketClient {
    /**
     * @return 연결 성공 여부 반환
     */
    fun connect() : Boolean

    /**
     * 연결 상태 확인
     * @return 연결 상태
     */
    fun connected() : Boolean

    /**
     * 소켓 연결 끊기 함수
     */
    fun disconnect()

    /**
     * 소켓 재접속 함수
     */
    fun reconnect()

    /**
     * Socket Emit wrapper 함수
     * @param event 이벤트
     * @param args 전달 인자
     */
    fun emit(event: String, vararg args: Any?)
    
    /**
     * 응답을 받을 소켓 이벤트 리스너 등록
     */
    fun on(event: String, listener: Emitter.Listener)

    /**
     * 등록한 소켓 이벤트 리스너 해제
     */
    fun off(event: String, listener: Emitter.Listener)
    
    /**
     * 이벤트가 등록되어 있는 지 모두 확인하는 함수
     */
    fun hasAllListener(vararg events: String) : Boolean
}
