/*
 * Contract for turning a counseling session's real-time preview on or off. The outcome arrives
 * through a callback that carries no data.
 */
package app.counseling.preview

interface RealTimePreviewRepository {

    fun setOnRealTimePreview(userId: String, status: String, counselingNo: String, callback: RealTimePreviewCallback)

    fun setOffRealTimePreview(userId: String, status: String, counselingNo: String, callback: RealTimePreviewCallback)

    interface RealTimePreviewCallback {
        fun onSuccessToSwitch()

        fun onFailToSwitch()
    }
}
