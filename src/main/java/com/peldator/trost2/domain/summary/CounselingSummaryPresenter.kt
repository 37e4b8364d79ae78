/*
 * Contract through which the summary screen reports field edits, validation requests and the
 * submit action.
 */
package com.peldator.trost2.domain.summary

import app.base.BasePresenter

interface CounselingSummaryPresenter : BasePresenter {

    fun changeLatestCounseling(content: String)
    fun changeNextSubject(content: String)
    fun changeMessageForClient(message: String)
    fun validate(showInfo: Boolean = false)
    fun submitSummary()

}
