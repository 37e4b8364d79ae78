/*
 * Declares read, save and submit operations keyed by a counseling number, each reporting
 * asynchronously through its own callback with a success method or onDataNotAvail.
 */
package sct

import sct2.SctEntity
import sct2.SctSaveStatusEntity
import sct2.SctSubmitEntity

interface SctDataSource {
    fun readSct(counselingNo: Int, callback: ReadSctCallback)
    /**
     * The answers travel as a single string for both saving and submitting.
     */
    fun saveSct(counselingNo: Int, answers: String, callback: SaveSctCallback)
    fun submitSct(counselingNo: Int, answers: String, callback: SubmitSctCallback)

    interface SubmitSctCallback {
        fun onSuccessToSubmit(sctResult: SctSubmitEntity)
        fun onDataNotAvail()
    }

    interface SaveSctCallback {
        fun onSuccessToSave(saveResult: SctSaveStatusEntity)
        fun onDataNotAvail()
    }

    interface ReadSctCallback {
        fun onSuccessToRead(sctData: SctEntity)
        fun onDataNotAvail()
    }
}
