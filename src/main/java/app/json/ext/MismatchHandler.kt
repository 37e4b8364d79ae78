package app.json.ext

import com.google.gson.JsonElement

/**
 * 파싱/타입 캐스팅 중 예외를 '구멍'으로 만들지 말고,
 * 어디서 어떤 JSON 구조가 깨졌는지 path + 기대 타입 + 실제 값으로 남기기 위한 콜백.
 */
fun interface MismatchHandler {
    /**
     * actual is null when the member or receiver was absent, which differs from JsonNull.
     */
    fun onMismatch(path: String, expected: String, actual: JsonElement?)
}
