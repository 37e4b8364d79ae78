package com.peldator.trost2.domain.chatroom.domain.model

import androidx.annotation.Keep

import com.peldator.trost2.domain.chatroom.data.CounselingPaymentData

import counseling.CounselingReport
import counseling.ScheduleDate

@Keep
data class CounselingInfoDomainModel(
    // 상담이 시작되었는지 여부
    val isStartCounseling : Boolean,
    val isCancelApproved: Boolean, // 해지 신청이 승인이 되었는지
    val counselingType: String, // 상담 유형
    val lastCounselingScheduleDate: ScheduleDate, //마지막 스케줄 시작 날짜
    val finishedAt: String, //상담이 끝난 날짜
    val counselingPayments: List<CounselingPaymentData>, //상담 결제 정보
    val sentenceComplete: CounselingReport, //요약문
    val preReport: CounselingReport //사전문진표

)
