package com.peldator.trost2.newtrost.scene.setting.mypage.info.model

import androidx.annotation.Keep
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity

@Keep
data class Data(
    val isEmailAuth: Boolean,
    val isCompanyUser: Boolean,
    val companyData: BaseActivity?,
    val countOfCoupon: Long,
    val friendInvitationBanner: String,
    val friendInvitationCode: String,
    val friendInvitationLink: String,
    val syveVo: SyveVo?,
    val mall: Mall?,
)
