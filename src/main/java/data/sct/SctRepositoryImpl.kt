/*
 * Implements SctDataSource by passing reading, saving and submitting a counseling's sentence test
 * answers straight to a SentenceTestSource, along with the caller's callback. It keeps no state of
 * its own, so results reach the caller only through those callbacks.
 */
package data.sct

import app.counseling9.SentenceTestSource
import sct.SctDataSource

class SctRepositoryImpl(private val remoteDataSource: SentenceTestSource) : SctDataSource {

    override fun readSct(counselingNo: Int, callback: SctDataSource.ReadSctCallback) {
        remoteDataSource.readSct(counselingNo, callback)
    }

    override fun saveSct(counselingNo: Int, answers: String, callback: SctDataSource.SaveSctCallback) {
        remoteDataSource.saveSct(counselingNo, answers, callback)
    }

    override fun submitSct(counselingNo: Int, answers: String, callback: SctDataSource.SubmitSctCallback) {
        remoteDataSource.submitSct(counselingNo, answers, callback)
    }
}
