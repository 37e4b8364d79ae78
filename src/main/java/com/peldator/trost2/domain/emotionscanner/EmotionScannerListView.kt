/*
 * View contract for the scan list screen: the presenter switches it between a first-time state and
 * a list, asks it to refresh, reports the record count and reports failures as string resource
 * ids.
 */
package com.peldator.trost2.domain.emotionscanner

import app.base.BasePresenter
import app.base.BaseView
import androidx.annotation.StringRes

interface EmotionScannerListView : BaseView {
    override fun startProgress()
    override fun endProgress()

    override fun setPresenter(presenter: BasePresenter)

    override fun toast(msg: Int)
    override fun toast(msg: Int, error: String)
    override fun toast(msg: String?)

    fun onFirstTime()


    fun onShowList()


    fun onFailToCommunication(@StringRes msg: Int)

    fun onSuccessToCommunication(@StringRes msg: Int?)

    fun refreshList()

    fun setStoryCount(count: Int)
}
