/*
 * Callback contract for an animation: a float per value change, then an end notice.
 */
package app.headbar

interface AnimationValueListener {

    fun onValueChanged(value: Float)

    fun onAnimationEnd()
}
