package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

/**
 * The consent flags are Long, not Boolean. userPhoneNumber is the only optional field and defaults
 * to null when it is absent.
 */
@Keep
data class SignV2ResponseItem(
    val userStatus:String,
    val userID:String,
    val userEmail:String,
    val userPhoneNumber:String? = null,
    val userName:String,
    val userType:String,
    val signToken:String,
    val isAllowServiceTerms:Long, //서비스이용약관
    val isAllowMessagePush:Long, //전체 푸시 메세지 보유 여부
    val isAllowMarketingPush:Long, //마케팅 푸시 동의 여부
    val isAllowEmailMarketing:Long, //마케팅 이메일 동의여부
    val isAllowMarketingMessage:Long, //마케팅 문자 메세지 동의여부
    val isAllowMarketingNightPush:Long, //야간 푸시 동의 여부
    val isAllowRoutinePush:Long, //루틴 푸시 동의 여부
    val accessToken: Token,
    val refreshToken: Token
)
