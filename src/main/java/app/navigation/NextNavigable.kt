package app.navigation

/**
 * Single hook that implementers use to advance to the next action.
 */
interface NextNavigable {

    // 다음 액션으로 넘어갈 때 사용하는 메소드
    fun moveToNext()

}
