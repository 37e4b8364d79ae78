package app.navigation

/**
 * Covers page moves, navigator visibility and per-item badges on the main screen.
 */
interface MainNavigatorView {

    // 특정 페이지로 이동하는 메소드
    fun movePage(position: Int)

    // Navigator 를 숨기는 메소드
    fun hideNavigator()

    // Navigator 를 노출하는 메소드
    fun showNavigator()

    // 특정 item 에 대해 badge 를 노출하는 메소드
    fun showSearchPartnerBadge()
    fun showMoreBadge()

    // 특정 item 에 대한 badge 를 숨기는 메소드
    fun hideSearchPartnerBadge()
    fun hideCounselingBadge()
    fun hideMoreBadge()
}
