/*
 * Holds one client's account fields and turns them into a ClientData model through toData, which
 * builds an empty ClientData and assigns each field inside apply.
 */
package com.peldator.trost2.domain.mypage.data

import androidx.annotation.Keep
import com.peldator.trost2.domain.client.more.MoreBanner
import model.ClientData

@Keep
data class ClientInfoResultData(
    val clientID: String,
    val clientEmail: String,
    val clientEmailAuth: String,
    val clientName: String,
    val clientImage: String,
    val countOfCoupon: String, // 쿠폰수
    val signType: String,
    val userOwnKey: String,

    val followPartnerCount: String,

    val isCounselingGoal: String,
    val banners: List<MoreBanner>,
    val copCode: Int,
    val countOfPayment: Int,
    val finishedPreReport: String
) {
    fun toData(): ClientData {
        return ClientData().apply {
            clientId = clientID
            // Inside apply, bare names resolve to ClientData's same-named properties first, so the
            // label is needed to read this object's values.
            clientEmail = this@ClientInfoResultData.clientEmail
            clientEmailAuth = this@ClientInfoResultData.clientEmailAuth
            clientName = this@ClientInfoResultData.clientName
            clientImage = this@ClientInfoResultData.clientImage
            countOfCoupon = this@ClientInfoResultData.countOfCoupon
            signType = this@ClientInfoResultData.signType
            userOwnKey = this@ClientInfoResultData.userOwnKey
            // This is the only type change: toInt turns "12" into 12 but throws
            // NumberFormatException on text such as "" or "1.5", which fails the whole call.
            followPartnerCount = this@ClientInfoResultData.followPartnerCount.toInt()
            // The name changes here, but the string value passes through unchanged.
            counselingGoal = this@ClientInfoResultData.isCounselingGoal
            banners = this@ClientInfoResultData.banners
            copCode = this@ClientInfoResultData.copCode
            countOfPayment = this@ClientInfoResultData.countOfPayment
            finishedPreReport = this@ClientInfoResultData.finishedPreReport
        }
    }
}
