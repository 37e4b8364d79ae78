package app.base

/**
 * What every screen of the presenter-view pairs shows: progress, toasts, and its presenter.
 */
interface BaseView {
    fun startProgress()
    fun endProgress()
    fun setPresenter(presenter: BasePresenter)
    fun toast(resId: Int)
    fun toast(resId: Int, message: String)
    fun toast(message: String?)
}
