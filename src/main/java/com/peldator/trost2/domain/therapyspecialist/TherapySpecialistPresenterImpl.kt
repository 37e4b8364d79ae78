/*
 * Routes a URL by substring: a URL containing "payment/" goes to payment with its partnerID value,
 * otherwise one containing "profile/" goes to the profile. Any other URL is ignored.
 */
package com.peldator.trost2.domain.therapyspecialist

import app.extension.QueryParams

class TherapySpecialistPresenterImpl(val mView: TherapySpecialistView) : TherapySpecialistPresenter {

    companion object {
        const val PART_PAYMENT_URL = "payment/"
        const val PART_PROFILE_URL = "profile/"
    }


    init {
        mView.setPresenter(this)
    }

    override fun checkUrl(url: String, params: QueryParams) {
        // Payment is checked first, so a URL with both parts goes to payment. A missing partnerID
        // means nothing happens.
        if (url.contains(PART_PAYMENT_URL)) {
            params.getParam("partnerID")?.let { partnerId ->
                mView.moveToPayment(url, partnerId)
            }
        } else if (url.contains(PART_PROFILE_URL)) {
            mView.moveToProfile(url)
        }
    }
}
