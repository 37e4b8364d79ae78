/*
 * Maps a ReportState to the label text, color resource and badge flag of a report status on the
 * chat room screen.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import androidx.annotation.ColorRes
import app.res2.ColorResources
import counseling.domain.ReportState

/**
 * @see StatusUiModelKt.toUiModel
 * UI 제작을 위한 데이터 모델.
 * @see ReportState
 */
sealed class StatusUiModel(
    val title: String,
    @ColorRes val color: Int,
    val badgeVisibility: Boolean = false
) {
    /**
     * Empty title and transparent color; ServiceButtonBuilder hides the label for it.
     */
    class EmptyStatus: StatusUiModel(
        title = "",
        color = ColorResources.transparent
    )
    // 미작성
    class DraftStatus : StatusUiModel(
        title = "미작성",
        color = ColorResources.trost_info_orange,
        badgeVisibility = true
    )
    // 작성 완료
    class CompletedStatus : StatusUiModel(
        title = "작성완료",
        color = ColorResources.trost_lightdarkgray
    )
    // 작성중
    class WritingStatus : StatusUiModel(
        title = "작성중",
        color = ColorResources.trost_black,
        badgeVisibility = true
    )

    companion object {
        /**
         * Returns a new instance on each call; DraftStatus and WritingStatus are the only results
         * with badgeVisibility true.
         */
        fun valueOf(status: ReportState): StatusUiModel {
            return when(status) {
                ReportState.Absent -> DraftStatus()
                ReportState.Present -> WritingStatus()
                ReportState.Unknown -> CompletedStatus()
            }
        }
    }
}
