/*
 * Bundles a company's name, image and authCode as three immutable strings.
 */
package com.peldator.trost2.domain.mypage.data

import androidx.annotation.Keep

@Keep
data class CompanyData(
    val name: String,
    val image: String,
    val authCode: String
)
