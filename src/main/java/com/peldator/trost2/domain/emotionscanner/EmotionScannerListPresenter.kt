/*
 * Scan list presenter: load all records, or fetch one scan before opening it.
 */
package com.peldator.trost2.domain.emotionscanner

import app.base.BasePresenter

interface EmotionScannerListPresenter : BasePresenter {

    fun getData()

    fun getDatasForEnter(scanId: Int, enterResultCallBack: EmotionScannerListActivity.ScanCallback)
}
