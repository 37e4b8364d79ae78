// Stand-in for the Kakao SDK (com.kakao.sdk), which no registry here serves. Sharing and sign-in
// are outside services: this holds what the app builds and hands on.
package com.kakao.sdk.template.model

data class Link(
    val webUrl: String? = null,
    val mobileWebUrl: String? = null,
)
