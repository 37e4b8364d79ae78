package p7

/**
 * Hears a CircularChartView's progress: each value set, and the end of an animation.
 */
interface ProgressAnimationListener {
    fun onValueChanged(progress: Float)
    fun onAnimationEnd()
}
