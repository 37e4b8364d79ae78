package app.counseling5

import app.counseling.dialog.ItemDialog
import java.util.Calendar

interface CounselingView : ReservationView {

    override fun hideReservation()
    override fun showReservation()
    override fun showCounselingInfo()
    override fun hideCounselingInfo()

    /**
     * Called after a successful cancel or finish of a text-time session.
     */
    fun onCancelTextTime()
    fun onFinishTextTime()
    fun onStartTextTime(finishDateTime: String) // API 에서 받은 텍스트 상담 종료 시간
    /**
     * The end time is computed locally from the session length.
     */
    fun onStartVoiceTime(finishTime: Calendar) // API Response 무시
    fun toast(string: String)
    /**
     * Takes a string resource id; the other overload shows the text as given.
     */
    fun toast(stringRes: Int)
    fun onSelectType(type: String) // 상담 타입
    fun onSelectCount(count: String) // 상담 선택 회기
    fun onSelectCounselingItem(type: String, time: String, startType: String)
    fun clearReservationSetting() // 상담예약 선택 초기화
    /**
     * Gets the server's finishDateTime when a no-show session starts.
     */
    fun onStartButNoShow(finishTime: String)

    fun clearDialogs(dialogTagList: List<String>)
    fun makeBasicDialog(stringRes: Int)
    /**
     * Shown when an offline session starts; setStartBtn follows a non-text cancel or finish.
     */
    fun setCancelBtn()
    fun setStartBtn()

    fun showItemDialog(dialog: ItemDialog, tag: String)
}
