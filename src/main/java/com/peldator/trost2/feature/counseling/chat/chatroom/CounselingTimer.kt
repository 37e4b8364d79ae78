/*
 * Counts a counseling session down on the chat room activity, writing the remaining time as
 * hh:mm:ss into its timer view each second and showing zeros when it finishes.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import android.os.CountDownTimer

class CounselingTimer constructor(
    millis: Long,
    private val activity: ChatRoomActivity,
    private val notifyOnFinish: Int
) : CountDownTimer(millis, 1000) {

    override fun onFinish() {
        // A notifyOnFinish of 0 suppresses the toast, and it is also skipped for client users.
        if (notifyOnFinish != 0) {
            if(activity.userDataStore.status != "client"){ //no toast if status is client
                activity.toast("상담 시간이 완료되었습니다. '종료'버튼을 눌러주세요.")
            }
        }
        activity.isTimerRunning = false
        activity.binding.chatTimer.setText("00:00:00")
    }


    override fun onTick(millisUntilFinished: Long) {
        activity.isTimerRunning = true
        // The display follows the activity's remainingSeconds, which drops by one per tick, not
        // millisUntilFinished; for example, 3725 becomes 3724 and shows 01:02:04.
        activity.remainingSeconds--
        activity.binding.chatTimer.setText(
            String.format(
                "%02d:%02d:%02d",
                activity.remainingSeconds / 3600,
                (activity.remainingSeconds % 3600) / 60,
                activity.remainingSeconds % 60
            )
        )
    }
}
