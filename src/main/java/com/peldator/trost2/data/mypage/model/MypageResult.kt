/*
 * Holds the my-page response as one data class; every field is nullable, so callers must handle
 * any value being absent.
 */
package com.peldator.trost2.data.mypage.model

import androidx.annotation.Keep

@Keep
data class MypageResult(
    val friendInvitationBanner: String?,
    val friendInvitationCode: String?,
    val friendInvitationLink: String?,
    val isEmailAuth: Boolean?,
    val isCompanyUser: Boolean?,
    val countOfCoupon: Int?,
    val syveVo: SyveVo?,
    val mall: Mall?,
    val companyData: CompanyData?
)
