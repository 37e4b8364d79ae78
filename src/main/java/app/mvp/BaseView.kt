package app.mvp

/**
 * A view that is handed its presenter of type T.
 */
interface BaseView<T> {
    fun setPresenter(presenter: T)
}
