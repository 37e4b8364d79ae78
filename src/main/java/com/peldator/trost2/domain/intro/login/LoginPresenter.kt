/*
 * Declares the presenter contract for logging in with an id and password.
 */
package com.peldator.trost2.domain.intro.login

import app.base.BasePresenter

interface LoginPresenter : BasePresenter {

    fun login(id: String, password: String, isSaved: Boolean)
}
