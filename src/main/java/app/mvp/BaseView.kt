package app.mvp

/**
 * A view that is handed its presenter of type T, shows progress and toasts.
 */
interface BaseView<T> {
    fun setPresenter(presenter: T)
    fun startProgress()
    fun endProgress()
    fun toast(msg: String?)
    fun toast(resId: Int)
    fun toast(resId: Int, msg: String)
}
