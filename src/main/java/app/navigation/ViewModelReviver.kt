package app.navigation

import app.ui.sheet.BasePresenter

/**
 * Fallback used by provideViewModel when no registered entry matches the key.
 */
interface ViewModelReviver {

    // ViewModel 을 새로 생성하길 요청하는 메소드
    fun reviveViewModel(): BasePresenter

}
