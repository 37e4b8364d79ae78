package com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model

import io.realm.internal.Keep

// 루틴 데이터 API 응답 모델
@Keep
data class RoutineInfoResponseModel(
    val result : Boolean,
    val status : Int,
    val message : String,
    val data: Data
)
