/*
 * Holds the app-start payload: a coupon count, counselingNo, status strings, popup and
 * bottom-sheet content, app versions per platform, a user profile and user properties.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.info.model

import androidx.annotation.Keep

/**
 * Every field is nullable, so any value the payload leaves out reads as null.
 */
@Keep
data class InitAppData(
    val couponCount: Long?,
    val counselingNo: Long?,
    val statusOfVoicetime: String?,
    val isNeedSubmitReview: String?,
    val appPopup: AppPopup?,
    val bottomSheet: BottomSheet?,
    val appVersionAndroid: String?,
    val appVersionIPhone: String?,
    val iPhoneBuildVersion: Long?,
    val isAgreeCounselingTerms: Boolean?,
    val userProfile: UserProfile?,
    val dataUserProperties: List<DataUserProperty>?


)
