/*
 * Backs a partner profile screen: it parses a partner message into a cached PartnerInfo, pushes
 * header and bottom-control data to the view, and sends follow, counseling and payment requests
 * through the remote API client or the payment repository. The cached partner set by
 * processPartnerData is shared state read by most other actions, so calling them first sends a
 * null or empty partner id. Results reach the view only through PartnerView callbacks.
 */
package com.peldator.trost2.domain.profilepartner

import app.counseling3.PartnerInfoData as PartnerBrief
import com.google.gson.JsonObject
import model.PaymentResponse
import payment.PaymentRepository
import profile.PartnerInfo
import app.api.ApiClient as RemoteApiClient
import app.session.UserDataStore

class PartnerProfilePresenter(private val mView: PartnerView
                              , private val mSetting: UserDataStore
                              , private val paymentRepo: PaymentRepository) : PartnerPresenter {

    /**
     * Set only by processPartnerData and stays null until then, a case processReview handles by
     * falling back to the stored partner id.
     */
    private var partner: PartnerInfo? = null

    init {
        // Registers with the view at construction so the view can call back into this presenter.
        mView.setPresenter(this)
    }

    /**
     * Compares the payment status returned by selectPartner with the cached partner id; it is
     * false when no partner is cached.
     */
    private fun isCurrentPartner(paymentInfo: String): Boolean {
        return paymentInfo == partner?.id
    }

    override fun likePartner(follow: Boolean) {
        val type = if (follow) {
            "follow"
        } else {
            "unfollow"
        }

        // With no cached partner, Gson adds partnerID as a JSON null.
        val req = JsonObject().apply {
            addProperty("type", type)
            addProperty("partnerID", partner?.id)
        }

        RemoteApiClient.getInstance().withRemoteOldApi {
            // Both the success and failure handlers are empty, so the view gets no feedback on the
            // follow result.
            it.likePartner(req).enqueue(RemoteApiClient.AuthRetryCallback(
                {_,_->}, {_,_-> }
            ))
        }

    }

    override fun processPartnerData(msg: String) {
        partner = PartnerInfo.from(msg)

        partner?.run {
            name?.run {
                mView.updateHeader(this)
            }
        }

        partner?.run {

            // If an assignment throws IllegalStateException, the fields already set are kept and
            // mId falls back to the stored partner id.
            val partnerBrief = PartnerBrief().apply {
                try {
                    mPic = partner?.picId
                    mName = partner?.name
                    mId = partner?.id
                    mWorkMode = partner?.workMode
                } catch (err: IllegalStateException) {
                    err.printStackTrace()
                    mId = mSetting.getPartnerId()
                }
            }

            // Corporation users get neither the bottom control nor the realtime prompt.
            if (mSetting.getUserType() != "corporation") {

                mView.updateBottomControl(partnerBrief
                        , followCount, isFollowed, realtimeURL, isRealtimePartner)
            }

            if (isRealtimePartner) {
                if (mSetting.getUserType() != "corporation") {
                    mView.onShowRealtime()
                }
            }
        }

    }

    override fun processReview() {
        // Without a parsed partner the review screen still opens, carrying only the stored partner
        // id.
        if (partner == null) {
            val partnerBrief = PartnerBrief()
            partnerBrief.mId = mSetting.getPartnerId()
            mView.onMoveReview(partnerBrief)
        } else {
            val partnerBrief = PartnerBrief().apply {
                try {
                    mPic = partner?.picId
                    mName = partner?.name
                    mId = partner?.id
                    mWorkMode = partner?.workMode
                } catch (err: IllegalStateException) {
                    err.printStackTrace()
                    mId = mSetting.getPartnerId()
                }
            }
            mView.onMoveReview(partnerBrief)
        }
    }

    override fun selectPartner() {
        val userId = mSetting.getUserId()
        // With no cached partner, an empty id is sent.
        val partnerId = partner?.id ?: ""

        // The non-null assertion throws if the store has no user id.
        paymentRepo.selectPartner(userId!!, partnerId, object: PaymentRepository.PaymentCallback{
            override fun onSuccess(result: PaymentResponse) {
                // paymentStatus is read only when the key exists and is not JSON null, and
                // otherwise the view gets onDataNotAvail. For example, a result of
                // {"paymentStatus":"42"} with cached id "42" calls onMoveSelectPurchase(true,
                // partner).
                val paymentStatus : String? = result.raw.takeIf { it.has("paymentStatus") && it.get("paymentStatus").isJsonNull().not() }
                        ?.run { get("paymentStatus")?.asString }

                paymentStatus?.let {
                    mView.onMoveSelectPurchase(isCurrentPartner(it), partner!!)
                } ?: mView.onDataNotAvail()
            }

            override fun onDataNotAvail() {
                mView.onDataNotAvail()
            }
        })
    }

    override fun startCorpCounseling() {
        val request = JsonObject()
        request.addProperty("type", "remakechat")
        request.addProperty("status", mSetting.getStatus())
        request.addProperty("id", mSetting.getUserId())
        request.addProperty("partner", partner?.id)
        request.addProperty("no_log", 0)
        request.addProperty("userType", mSetting.getUserType())

        RemoteApiClient.getInstance().withRemoteOldApi {
            it.textTime(request).enqueue(RemoteApiClient.AuthRetryCallback<JsonObject>(
                    {_, response->
                        response.body()?.run {
                            asJsonObject?.run {
                                val resultStatus: String? = has("result")
                                        .takeIf { it && get("result").isJsonNull().not() }
                                        ?.run { get("result").asString }

                                // Only "Y" and "N" reach the view, and any other or missing result
                                // is ignored. For "N" the body must hold a msg value for asString
                                // to succeed.
                                if (resultStatus == "Y") {
                                    mView.onStartCounseling()
                                } else if (resultStatus == "N") {
                                    val errorMsg = get("msg").asString
                                    mView.onFailBecauseSomeReason(errorMsg)
                                }
                            }
                        }
                    }
                    ,{_,_->
                        mView.onDataNotAvail()
                    })
            )
        }
    }

    override fun validateCorpCounseling() {
        RemoteApiClient.getInstance().withRemoteOldApi {
            it.getPaymentInfo(partner?.id
                    ?: "", "", 0).enqueue(RemoteApiClient.AuthRetryCallback<JsonObject>(
                    { _, response ->
                        val status = response.body()?.get("data")?.asJsonObject?.run {
                            // Only a data.paymentStatus of "setNewChannel" allows corporate
                            // counseling. Every other value, including a missing body or data
                            // object, is treated as already connected, and a failed call reaches
                            // the view not at all.
                            has("paymentStatus").takeIf { it && get("paymentStatus").isJsonNull().not() }?.run {
                                get("paymentStatus").asString
                            }
                        }

                        if (status == "setNewChannel") {
                            mView.onSuccessToCorpCounseling()
                        } else {
                            mView.onFailBecauseAlreadyConnected()
                        }
                    }, { _, _ ->
            }))
        }
    }

    override fun validateSelectable(selectable: Boolean) {
        // Corporation users get their own selectable callback, while the unselectable callback is
        // the same for all user types.
        if (selectable) {
            if(mSetting.getUserType() == "corporation") {
                mView.onSelectableCorpPartner()
            } else {
                mView.onSelectablePartner()
            }
        }
        else {
            mView.onUnSelectablePartner()
        }
    }
}
