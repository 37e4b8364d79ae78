package app.base

/**
 * A screen's presenter, told when its screen starts and stops.
 */
interface BasePresenter {
    fun onStart() {}
    fun onStop() {}
}
