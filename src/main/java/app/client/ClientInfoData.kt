/*
 * Holds a client's profile and account fields as one mutable record, where strings default to
 * empty, counts to zero and both lists to null.
 */
package app.client

import com.peldator.trost2.data.more.model.MoreBanner

data class ClientInfoData(
    var userOwnKey: String = "",
    var clientId: String = "",
    var clientEmail: String = "",
    var clientEmailAuth: String = "",
    var clientName: String = "",
    var clientImage: String = "",
    var signType: String = "",
    var countOfCoupon: String = "",
    var followPartnerCount: Int = 0,
    var isCounselingGoal: String = "",
    var banners: List<MoreBanner>? = null,
    var partners: List<String>? = null,
    var copCode: Int = 0,
    var countOfPayment: Int = 0,
    var finishedPreReport: String = "",
    var advertisePopupStatus: String = ""
)
