/*
 * Implements CounselingApi by forwarding each call to the remote CounselingApi given at
 * construction. Each caller callback is wrapped in an anonymous adapter that passes onDataNotAvail
 * and onSuccess through unchanged, so results arrive on whatever thread the remote uses. One
 * shared instance lives in the companion object; the first getInstance call fixes its remote.
 */
package counseling.letter

import app.counseling2.CounselingOpinionModel
import app.counseling2.CounselingPrompt
import com.peldator.trost2.data.letter.data.model.CounselingOpinionResponse
import counseling.api.CounselingApi

class CounselingLetterRepository(
    private val remote: CounselingApi
) : CounselingApi {
    companion object {
        /**
         * Holds the single shared repository; stays null until the first getInstance call.
         */
        private var INSTANCE: CounselingLetterRepository? = null

        /**
         * Only the first call uses its argument; later calls return the existing instance and
         * ignore the remote they pass.
         */
        fun getInstance(remote: CounselingApi): CounselingLetterRepository {
            if (INSTANCE == null) INSTANCE = CounselingLetterRepository(remote)
            return INSTANCE!!
        }
    }

    /**
     * The adapter relays a missing letter with no message and the letter text as a String on
     * success.
     */
    override fun getCounselingLetter(counselingNo: Int, callback: CounselingApi.LetterContentCallback) {
        remote.getCounselingLetter(counselingNo, object : CounselingApi.LetterContentCallback {
            override fun onDataNotAvail() = callback.onDataNotAvail()
            override fun onSuccess(message: String) = callback.onSuccess(message)
        })
    }

    /**
     * Unlike the letter and status calls, this failure path carries a message string.
     */
    override fun getCounselingLetterInformation(callback: CounselingApi.OpinionCallback) {
        remote.getCounselingLetterInformation(object : CounselingApi.OpinionCallback {
            override fun onDataNotAvail(message: String) = callback.onDataNotAvail(message)
            override fun onSuccess(result: CounselingOpinionResponse) = callback.onSuccess(result)
        })
    }

    override fun getCounselingLetterStatus(counselingNo: Int, callback: CounselingApi.StatusCallback) {
        remote.getCounselingLetterStatus(counselingNo, object : CounselingApi.StatusCallback {
            override fun onDataNotAvail() = callback.onDataNotAvail()
            override fun onSuccess(status: CounselingPrompt) = callback.onSuccess(status)
        })
    }

    /**
     * content is sent for the given counselingNo; success returns a message string from the
     * remote.
     */
    override fun postCounselingLetter(counselingNo: Int, content: String, callback: CounselingApi.MessageCallback) {
        remote.postCounselingLetter(counselingNo, content, object : CounselingApi.MessageCallback {
            override fun onDataNotAvail() = callback.onDataNotAvail()
            override fun onSuccess(message: String) = callback.onSuccess(message)
        })
    }

    /**
     * On success the adapter relays the Int id of the new letter request.
     */
    override fun postCounselingLetterInformation(
        request: CounselingOpinionModel,
        callback: CounselingApi.RequestIdCallback
    ) {
        remote.postCounselingLetterInformation(request, object : CounselingApi.RequestIdCallback {
            override fun onDataNotAvail(message: String) = callback.onDataNotAvail(message)
            override fun onSuccess(letterRequestId: Int) = callback.onSuccess(letterRequestId)
        })
    }

    override fun submit(
        counselingNo: Int,
        thisCounselingContent: String,
        nextContent: String,
        messageForClient: String,
        callback: CounselingApi.ResultCallback
    ) {
        // All three text arguments are Strings, so the order here must match the remote's
        // parameters; swapping two would still compile.
        remote.submit(
            counselingNo,
            thisCounselingContent,
            nextContent,
            messageForClient,
            object : CounselingApi.ResultCallback {
                override fun onDataNotAvail(message: String) = callback.onDataNotAvail(message)
                // The Boolean result is passed on as is.
                override fun onSuccess(result: Boolean) = callback.onSuccess(result)
            }
        )
    }
}
