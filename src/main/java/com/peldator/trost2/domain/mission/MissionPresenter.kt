/*
 * Lists what the mission screen asks of its presenter: set up the layout, receive each input
 * change, and submit.
 */
package com.peldator.trost2.domain.mission

import app.base.BasePresenter

interface MissionPresenter : BasePresenter {
    fun initLayout()

    fun updateTitle(title: String)
    fun updateContent(content: String)
    fun checkMission(hasNoMission: Boolean)
    fun submitMission()
}
