/*
 * Extension form of StatusUiModel.valueOf for ReportState.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import counseling.domain.ReportState

fun ReportState.toUiModel(): StatusUiModel = StatusUiModel.valueOf(this)
