/*
 * Navigation the presenter triggers on the screen after it classifies a URL.
 */
package com.peldator.trost2.domain.therapyspecialist

import app.mvp.BaseView

interface TherapySpecialistView : BaseView<TherapySpecialistPresenter>{
    fun moveToPayment(url: String, id: String)
    fun moveToProfile(url: String)
}
