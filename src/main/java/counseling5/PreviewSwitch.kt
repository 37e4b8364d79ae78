/*
 * Contract for turning a counseling session's real-time preview on or off, with the outcome
 * reported asynchronously through SwitchCallback.
 */
package counseling5

interface PreviewSwitch {
    fun setOffRealTimePreview(
        userId: String,
        status: String,
        counselingNo: String,
        callback: SwitchCallback
    )

    fun setOnRealTimePreview(
        userId: String,
        status: String,
        counselingNo: String,
        callback: SwitchCallback
    )

    interface SwitchCallback {
        fun onFailToSwitch()
        fun onSuccessToSwitch()
    }
}
