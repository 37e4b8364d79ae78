/*
 * View contract for the main screen: the BaseView presenter, progress and toast hooks, plus show
 * and hide calls that MainPresenterImpl uses to toggle the More and Titi badges.
 */
package com.peldator.trost2.domain.client.main

import app.base.BasePresenter
import app.base.BaseView

interface MainView : BaseView {
    override fun setPresenter(presenter: BasePresenter)
    override fun startProgress()
    override fun endProgress()
    override fun toast(resId: Int)
    override fun toast(message: String?)
    override fun toast(messageId: Int, message: String)

    // app badge
    fun hideCounselingBadge()
    fun showMoreBadge()
    fun hideMoreBadge()
    fun hideSearchPartnerBadge()
    fun showTitiBadge()
    fun hideTitiBadge()

}
