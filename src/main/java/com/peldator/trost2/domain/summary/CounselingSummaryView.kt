/*
 * Callbacks the presenter uses to toggle the send button, report validation or submit failures,
 * and close on success.
 */
package com.peldator.trost2.domain.summary

import app.mvp.BaseView

interface CounselingSummaryView : BaseView<CounselingSummaryPresenter> {
    fun onEnableToSave()
    fun onDisableToSave()
    fun showInvalidInputInfo(message: String)
    fun onFailToSubmit(message: String)
    fun onSubmitSummary()
}
