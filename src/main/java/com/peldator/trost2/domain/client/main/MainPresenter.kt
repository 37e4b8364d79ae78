/*
 * Contract for the main screen's badges: setting the counseling count and marking each badge
 * opened.
 */
package com.peldator.trost2.domain.client.main

import app.base.BasePresenter

interface MainPresenter : BasePresenter {
    fun setCounselingBadge(count: Int)
    fun openCounselingBadge()
    fun openTitiBadge()
    fun setMoreBadge()
    fun setTitiBadge()
    fun openMoreBadge()

}
