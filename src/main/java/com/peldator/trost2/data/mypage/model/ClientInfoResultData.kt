/*
 * Holds client profile fields as a plain immutable record and turns them into a ClientInfoData
 * through toData(), which copies every field one to one. Only followPartnerCount changes type on
 * the way, from String to Int.
 */
package com.peldator.trost2.data.mypage.model

import app.client.ClientInfoData
import androidx.annotation.Keep
import com.peldator.trost2.data.more.model.MoreBanner

@Keep
data class ClientInfoResultData(
    val clientID: String,
    val clientEmail: String,
    val clientEmailAuth: String,
    val clientName: String,
    val clientImage: String,
    val countOfCoupon: String,
    val signType: String,
    val userOwnKey: String,
    val followPartnerCount: String,
    val isCounselingGoal: String,
    val banners: List<MoreBanner>,
    val copCode: Int,
    val countOfPayment: Int,
    val finishedPreReport: String
) {
    fun toData(): ClientInfoData {
        return ClientInfoData().apply {
            this.clientId = clientID
            this.clientEmail = this@ClientInfoResultData.clientEmail
            this.clientEmailAuth = this@ClientInfoResultData.clientEmailAuth
            this.clientName = this@ClientInfoResultData.clientName
            this.clientImage = this@ClientInfoResultData.clientImage
            this.countOfCoupon = this@ClientInfoResultData.countOfCoupon
            this.signType = this@ClientInfoResultData.signType
            this.userOwnKey = this@ClientInfoResultData.userOwnKey
            // toInt() throws NumberFormatException on empty or non-numeric text; for example "12"
            // becomes 12.
            this.followPartnerCount = this@ClientInfoResultData.followPartnerCount.toInt()
            this.isCounselingGoal = this@ClientInfoResultData.isCounselingGoal
            // The same list reference is assigned, not a copy.
            this.banners = this@ClientInfoResultData.banners
            this.copCode = this@ClientInfoResultData.copCode
            this.countOfPayment = this@ClientInfoResultData.countOfPayment
            this.finishedPreReport = this@ClientInfoResultData.finishedPreReport
        }
    }
}
