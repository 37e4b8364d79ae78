/*
 * Declares the callbacks a partner profile screen implements for its presenter. They cover header
 * and bottom-control updates, moving to counseling, purchase, review or realtime pages, and the
 * outcomes of partner selection and corporate counseling.
 */
package com.peldator.trost2.domain.profilepartner

import app.counseling3.PartnerInfoData
import app.mvp.BaseView
import profile.PartnerInfo as ProfileInfo

interface PartnerView : BaseView<PartnerPresenter> {
    fun updateHeader(partnerName: String)
    fun updateBottomControl(
        partnerInfoData: PartnerInfoData,
        followCount: Int,
        isFollowed: Boolean,
        realtimeUrl: String,
        isRealTime: Boolean
    )
    fun onStartCounseling()

    fun onShowRealtime()
    fun onMoveSelectPurchase(purchasable : Boolean, partnerInfo : ProfileInfo)
    fun onMoveReview(partner : PartnerInfoData)
    fun onSelectablePartner()
    fun onSelectableCorpPartner()
    fun onUnSelectablePartner()
    fun onSuccessToCorpCounseling()

    fun onFailBecauseAlreadyConnected()

    fun onFailBecauseSomeReason(message : String)
    fun onDataNotAvail()
}
