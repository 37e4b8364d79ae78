/*
 * View contract for a slider dialog: message, starting and minimum values, a three-part legend and
 * visibility toggles.
 */
package app.dialog

interface SliderDialogView {
    fun setMessage(message: String)
    fun setInitValue(value: Int)
    fun setMinValue(value: Int)
    fun setLegend(left: String, middle: String, right: String)
    fun setLegendVisibility(visible: Boolean)

    fun setCancelVisibility(visible: Boolean)
}
