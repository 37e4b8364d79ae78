package app.sound2

import android.content.Context

import player.ui.FinishIconHost
import player.ui.PlayerMode
import service.ServiceBinder

interface SoundPlayerController {
    var thumbnailImage: String
    /**
     * The array is shared by reference, so in-place writes are seen by every holder.
     */
    var eventY : FloatArray

    val solutionId :  String

    val soundType : PlayerMode

    val isPlaying : Boolean
    /** 미니 플레이어 접기 여부**/
    var stopFoldFlag: Boolean

    fun bindService(context: Context, serviceExecutor: ServiceBinder)

    /**
     * This is the counterpart to bindService.
     */
    fun releaseService()

    fun closeAllPlayer()

    /** 현재 실제로 재생중인 사운드가 있는지 확인 */
    fun checkPlayingSound(): Boolean
    /** 사운드 초기 데이터 세팅 하기 **/
    fun initData(
        solutionId : String,
        soundType : PlayerMode
    )

    fun clearNoti()

    fun clearSolutionID()
    /** FinishIconHost Callback 추가**/
    fun addFinishCallbacks(context: FinishIconHost)
    /** FinishIconHost Callback 삭제**/
    fun removeFinishCallback(callback: FinishIconHost)
    /** Service Callback 설정**/
    fun setServiceCallback(callback: FinishIconHost)

    fun setThumbnail(url: String)
}
