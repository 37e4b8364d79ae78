/*
 * Lists the callbacks the mission presenter uses to drive the screen: submit button state, the
 * greeting, leaving the screen, and dialogs. It also restates the toast and progress methods from
 * BaseView.
 */
package com.peldator.trost2.domain.mission

import app.mvp.BaseView

interface MissionView : BaseView<MissionPresenter> {
    // presenter 를 현재 screen 에 등록
    override fun setPresenter(presenter: MissionPresenter)

    fun onEnableSubmit()

    fun onDisableSubmit()

    fun onGreetingUser(name: String)

    fun moveToBack()

    /**
     * positive runs only when the dialog's confirm button is pressed.
     */
    fun showAlert(message: String, positive: () -> Unit)

    fun showPrompt(message: String, positive: () -> Unit)

    override fun toast(message: String?)

    override fun toast(resId: Int, message: String)

    override fun toast(resId: Int)

    override fun endProgress()

    override fun startProgress()
}
