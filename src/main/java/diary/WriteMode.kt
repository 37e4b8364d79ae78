/*
 * Enumerates two write modes, 쓰기 and 이어서쓰기, with no fields or behavior.
 */
package diary

enum class WriteMode() {
    쓰기,
    이어서쓰기
}
