/*
 * Immutable record of a company's name, image and authCode.
 */
package com.peldator.trost2.data.mypage.model

import androidx.annotation.Keep

@Keep
data class CompanyData(
    val name: String,
    val image: String,
    val authCode: String
)
