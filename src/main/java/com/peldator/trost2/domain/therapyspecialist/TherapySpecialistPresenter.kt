/*
 * Receives each URL the screen intercepts, together with its parsed query parameters.
 */
package com.peldator.trost2.domain.therapyspecialist

import app.base.BasePresenter
import app.extension.QueryParams

interface TherapySpecialistPresenter : BasePresenter {

    fun checkUrl(url: String, params: QueryParams)

}
