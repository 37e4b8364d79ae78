/*
 * Turns the real-time preview on or off for one counseling session. It asks the remote switch
 * first and repeats the same call on the local switch only after the remote reports success. A
 * remote failure reaches the caller unchanged and leaves the local switch untouched. The local
 * call's own outcome is never reported to the caller.
 */
package app.chat

import app.counseling.preview.RealTimePreviewRepository
import counseling5.PreviewSwitch

/**
 * Switches the real-time message preview of a counseling session. The remote switch is asked
 * first; once the server has taken it, the local switch is told the same, and the caller hears of
 * the outcome.
 */
class ChatExtraRepository(
    private val local: PreviewSwitch,
    private val remote: PreviewSwitch
) : RealTimePreviewRepository {

    companion object {
        private var instance: ChatExtraRepository? = null

        /**
         * The switches from the first call are kept, and the arguments of every later call are
         * ignored.
         */
        fun getInstance(local: PreviewSwitch, remote: PreviewSwitch): ChatExtraRepository =
            instance ?: ChatExtraRepository(local, remote).also { instance = it }
    }

    override fun setOnRealTimePreview(
        userId: String,
        status: String,
        counselingNo: String,
        callback: RealTimePreviewRepository.RealTimePreviewCallback
    ) {
        remote.setOnRealTimePreview(userId, status, counselingNo, SwitchDelegate(callback) {
            local.setOnRealTimePreview(userId, status, counselingNo, IgnoredSwitch)
        })
    }

    override fun setOffRealTimePreview(
        userId: String,
        status: String,
        counselingNo: String,
        callback: RealTimePreviewRepository.RealTimePreviewCallback
    ) {
        remote.setOffRealTimePreview(userId, status, counselingNo, SwitchDelegate(callback) {
            local.setOffRealTimePreview(userId, status, counselingNo, IgnoredSwitch)
        })
    }

    /**
     * Wraps the caller's callback for the remote request, so that the local step runs only on the
     * success path.
     */
    private class SwitchDelegate(
        private val callback: RealTimePreviewRepository.RealTimePreviewCallback,
        private val onSwitched: () -> Unit
    ) : PreviewSwitch.SwitchCallback {
        override fun onFailToSwitch() = callback.onFailToSwitch()

        /**
         * The local switch is asked before the caller hears of success.
         */
        override fun onSuccessToSwitch() {
            onSwitched()
            callback.onSuccessToSwitch()
        }
    }

    /**
     * Swallows both outcomes of the local switch, so the caller hears only the remote result.
     */
    private object IgnoredSwitch : PreviewSwitch.SwitchCallback {
        override fun onFailToSwitch() {}

        override fun onSuccessToSwitch() {}
    }
}
