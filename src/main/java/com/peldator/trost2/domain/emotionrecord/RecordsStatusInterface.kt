/*
 * Display calls for a records screen: empty state, thumbnail messages, partner or real-time
 * availability, banner hiding and a record count.
 */
package com.peldator.trost2.domain.emotionrecord

interface RecordsStatusInterface {
    fun showEmptyRecords()
    fun hideEmptyRecords()
    fun showMessage(thumbnail: String, message: String)
    fun showAvailPartner(partnerId: String, partnerName: String, level: String, image: String)
    fun showAvailRealTime()
    fun hideBanner()
    fun showCountOfRecords(count: Int)
}
