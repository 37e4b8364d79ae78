/*
 * Implements the preview switch locally: both public calls feed into sendSwitch with a boolean
 * flag, true to turn on and false to turn off. Only the counseling number and callback are
 * forwarded; userId and status go unused.
 */
package counseling5

class PreviewSwitchImpl : PreviewSwitch {

    companion object {
        private var instance: PreviewSwitchImpl? = null
        /**
         * Creates one shared instance on the first call and returns that same instance afterwards.
         */
        fun getInstance(): PreviewSwitchImpl {
            if (instance == null) {
                instance = PreviewSwitchImpl()
            }
            return instance!!
        }
    }

    private val on: Boolean = true
    private var off: Boolean = false

    private fun sendSwitch(flag: Boolean, counselingKey: String, callback: PreviewSwitch.SwitchCallback) {

    }

    override fun setOffRealTimePreview(userId: String, status: String, counselingNo: String, callback: PreviewSwitch.SwitchCallback) {
        sendSwitch(off, counselingNo, callback)
    }

    override fun setOnRealTimePreview(userId: String, status: String, counselingNo: String, callback: PreviewSwitch.SwitchCallback) {
        sendSwitch(on, counselingNo, callback)
    }


}
