/*
 * Declares the actions a partner profile screen sends to its presenter: following, selection,
 * corporate counseling, reviews and partner data.
 */
package com.peldator.trost2.domain.profilepartner

import app.base.BasePresenter

interface PartnerPresenter : BasePresenter {
    fun likePartner(follow: Boolean)

    fun selectPartner()
    fun startCorpCounseling()
    fun validateCorpCounseling()
    fun validateSelectable(selectable : Boolean)

    fun processReview()
    fun processPartnerData(msg : String)
}
