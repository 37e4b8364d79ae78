/*
 * Holds the my-page payload. Every field is nullable, so callers must handle any value that is
 * missing from the response.
 */
package com.peldator.trost2.domain.mypage.data

import androidx.annotation.Keep

@Keep
data class MypageResult(
    val friendInvitationBanner: String?,
    val friendInvitationCode: String?,
    val friendInvitationLink: String?,
    val isEmailAuth: Boolean?,
    val isCompanyUser: Boolean?,
    val countOfCoupon: Int?, // 쿠폰 노출
    val syveVo: SyveVo?, // 멘탈톡
    val mall: Mall?, // TROST-MALL
    val companyData: CompanyData?, // 기업 정보
)
