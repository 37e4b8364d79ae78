/*
 * Contract for a mutable list of emotion scan records, with access by position and checks for
 * records in particular scan states.
 */
package app.scanner.ui

import app.emotion2.EmotionScanRecord

interface RecordCollection {
    fun getSize() : Int
    fun remove(position: Int) : EmotionScanRecord
    fun getItem(position: Int) : EmotionScanRecord
    fun add(item: EmotionScanRecord)
    fun clear()
    fun getFailedScanId() : Int
    fun getTempSavedScanId() : Int
    fun isTempSaved() : Boolean
    fun isFailed() : Boolean
    fun isScanning() : Boolean
}
