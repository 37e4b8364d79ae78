/*
 * Presenter contract for one emotion scan screen: load a scan by user and scan id, submit a
 * review, and expose eight per-emotion scatter series as arrays of rows.
 */
package com.peldator.trost2.domain.emotionscanner

import app.base.BasePresenter

interface EmotionScanPresenter : BasePresenter {

    fun getData(userId: String, scanId: Int)

    fun sendScannerReview(analysis: Int, guideContent: Int, opinion: String)

    val angryScatterData: Array<Array<Any>>

    val frustrationScatterData: Array<Array<Any>>

    val joyScatterData: Array<Array<Any>>

    val loveScatterData: Array<Array<Any>>

    val sadnessScatterData: Array<Array<Any>>

    val fearScatterData: Array<Array<Any>>

    val shameScatterData: Array<Array<Any>>

    val sympathyScatterData: Array<Array<Any>>
}
