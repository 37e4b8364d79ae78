/*
 * Lists what the login presenter calls on its screen: navigation to the client or partner main
 * screen, toasts, progress, and notices for an empty field or a failure message.
 */
package com.peldator.trost2.domain.intro.login

import app.base.BasePresenter
import app.base.BaseView

internal interface LoginView : BaseView {

    fun goToClientMain(userId: String)

    fun goToPartnerMain(userId: String)

    override fun setPresenter(presenter: BasePresenter)

    /**
     * Toast

     * @param resId 메세지 resource id
     */
    override fun toast(resId: Int)

    override fun toast(resId: Int, message: String)

    override fun toast(message: String?)

    /**
     * Progress Start
     */
    override fun startProgress()

    /**
     * Progress End
     */
    override fun endProgress()

    fun onEmptyId()

    fun onEmptyPassword()

    fun onFailBecause(message: String)
}
