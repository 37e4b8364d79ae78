/*
 * Sends an analytics event when a player sound's volume is changed. Index 0 means the main sound
 * of the player data, and any other index means an entry in the background sound list. Both
 * branches send the same event name and property keys, differing only in the control-element value
 * and where the title comes from.
 */
package com.peldator.trost2.domain.sound

import analytics.AnalyticsTracker
import audio.VolumeStopper
import model.PlayerDataResult
import model.SoundItem
import org.json.JSONException
import org.json.JSONObject

class SoundVolumeListener(
    private val activity: SoundPlayerActivity,
    private val result: PlayerDataResult,
    private val list: List<SoundItem>
) : VolumeStopper {
    override fun stopVolume(index: Int) {
        // Index n above 0 maps to list[n - 1], so index 2 reports the title of list[1], and the
        // index must not exceed list.size.
        if (index == 0) {
            // 메인 사운드 볼륨변경 이벤트 추적
            val properties = JSONObject()
            try {
                properties.put("페이지이름", "플레이어")
                properties.put("상품상세유형", "테마사운드")
                properties.put("프로그램id", activity.programId)
                properties.put("조작요소", "멜로디")
                properties.put("효과음타이틀", result.soundMain.title)
                properties.put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            AnalyticsTracker.getMixpanelAPI().track("효과음조작", properties)
        } else {
            // 배경사운드 볼륨변경 이벤트 추적
            val properties = JSONObject()
            try {
                properties.put("페이지이름", "플레이어")
                properties.put("상품상세유형", "테마사운드")
                properties.put("프로그램id", activity.programId)
                properties.put("조작요소", "배경음")
                properties.put("효과음타이틀", list[index - 1].title)
                properties.put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            AnalyticsTracker.getMixpanelAPI().track("효과음조작", properties)
        }
    }
}
