/*
 * Declares read, save and submit operations for a counseling session's sentence test, each
 * reporting its outcome through its own callback type.
 */
package app.counseling9

import sct.SctDataSource

interface SentenceTestSource {
    fun readSct(
        counselingNo: Int,
        callback: SctDataSource.ReadSctCallback,
    )

    fun saveSct(
        counselingNo: Int,
        answers: String,
        callback: SctDataSource.SaveSctCallback,
    )

    fun submitSct(
        counselingNo: Int,
        answers: String,
        callback: SctDataSource.SubmitSctCallback,
    )
}
