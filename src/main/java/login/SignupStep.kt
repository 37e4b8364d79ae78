/*
 * Enumerates three signup steps; declaration order fixes each constant's ordinal.
 */
package login

enum class SignupStep {
    온보딩필요,
    회원가입처리완료,
    done,
}
