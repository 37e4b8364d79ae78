/*
 * Builds analytics events for player controls and sends each one through
 * AppDependencies.mixpanelAPI.track under a fixed event name. Every public method fills a fresh
 * JSONObject with page-name, product-type, id and platform keys, plus keys specific to that event,
 * and then tracks it. Methods that take a PlayerMode get the product type from soundTypeLabel; the
 * others hardcode it. No state is kept between calls, so the methods can be called in any order.
 */
package app.analytics

import app.di.AppDependencies
import app.player.RecommendSolution
import org.json.JSONException
import org.json.JSONObject
import player.ui.PlayerMode

object SoundEventLogger {

    // 사운드 타입별 레이블 반환
    private fun soundTypeLabel(soundType: PlayerMode): String = when (soundType) {
        PlayerMode.MEDITATION -> "명상사운드"
        PlayerMode.THEME -> "테마사운드"
        else -> ""
    }

    fun logBackwardEvent(solutionId: String) {
        val props = JSONObject().apply {
            try {
                put("페이지이름", "플레이어")
                put("상품상세유형", "명상사운드")
                put("프로그램id", solutionId)
                put("조작요소", "약간뒤로")
                put("플랫폼", "App")
            } catch (e: JSONException) {
                // The exception is only printed. The track call below still runs, with whatever
                // keys were put before the failure.
                e.printStackTrace()
            }
        }
        // Backward and forward skips share this event name with fold and play and pause. They
        // differ only in the control-element value.
        AppDependencies.mixpanelAPI.track("재생조작", props)
    }

    fun logBtnFoldClickEvent(solutionId: String, soundType: PlayerMode) {
        val props = JSONObject().apply {
            try {
                put("페이지이름", "플레이어")
                put("상품상세유형", soundTypeLabel(soundType))
                put("프로그램id", solutionId)
                put("조작요소", "내리기")
                put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        AppDependencies.mixpanelAPI.track("재생조작", props)
    }

    /**
     * Here the event name itself carries the state: isFollowed true picks the first label and
     * false picks the second. Unlike the playback-control events, no control-element key is sent.
     */
    fun logBtnFollowClickEvent(solutionId: String, soundType: PlayerMode, isFollowed: Boolean) {
        val label = if (isFollowed) "찜완료" else "찜해제"
        val props = JSONObject().apply {
            try {
                put("페이지이름", "플레이어")
                put("상품상세유형", soundTypeLabel(soundType))
                put("프로그램id", solutionId)
                put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        AppDependencies.mixpanelAPI.track(label, props)
    }

    /**
     * The platform defaults to "App" but callers may override it; every other method always sends
     * "App". When isPlaying is true the play label is sent, otherwise the pause label, under the
     * same playback-control event.
     */
    fun logBtnPlayClickEvent(
        solutionId: String,
        soundType: PlayerMode,
        isPlaying: Boolean,
        platform: String = "App"
    ) {
        val operation = if (isPlaying) "재생" else "일시정지"
        val props = JSONObject().apply {
            try {
                put("페이지이름", "플레이어")
                put("상품상세유형", soundTypeLabel(soundType))
                put("프로그램id", solutionId)
                put("조작요소", operation)
                put("플랫폼", platform)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        AppDependencies.mixpanelAPI.track("재생조작", props)
    }

    /**
     * The caller's solutionId goes under the sound-id key, while the recommended item's own id
     * goes under the program-id key. The product type and sales status also come from
     * recommendSolution. The props match logViewSolutionClickEvent; only the event name differs.
     */
    fun logBtnSolutionClickEvent(solutionId: String, recommendSolution: RecommendSolution) {
        val props = JSONObject().apply {
            try {
                put("페이지이름", "플레이어")
                put("사운드id", solutionId)
                put("상품상세유형", recommendSolution.solutionType)
                put("프로그램id", recommendSolution.solutionID)
                put("판매상태", recommendSolution.salesStatusText)
                put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        AppDependencies.mixpanelAPI.track("추천태그선택", props)
    }

    fun logForwardEvent(solutionId: String) {
        val props = JSONObject().apply {
            try {
                put("페이지이름", "플레이어")
                put("상품상세유형", "명상사운드")
                put("프로그램id", solutionId)
                put("조작요소", "약간앞으로")
                put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        AppDependencies.mixpanelAPI.track("재생조작", props)
    }

    fun logSoundEffectEvent(solutionId: String, soundType: PlayerMode) {
        val props = JSONObject().apply {
            try {
                put("페이지이름", "플레이어")
                put("상품상세유형", soundTypeLabel(soundType))
                put("프로그램id", solutionId)
                put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        AppDependencies.mixpanelAPI.track("효과음설정선택", props)
    }

    /**
     * soundSpeed is sent as given, with no parsing or range check. The product type is always the
     * meditation label, whatever sound is playing.
     */
    fun logSoundSpeedEvent(solutionId: String, soundSpeed: String) {
        val props = JSONObject().apply {
            try {
                put("페이지이름", "플레이어")
                put("상품상세유형", "명상사운드")
                put("프로그램id", solutionId)
                put("재생속도값", soundSpeed)
                put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        AppDependencies.mixpanelAPI.track("재생속도변경", props)
    }

    fun logStopVolumeEvent(
        soundType: PlayerMode,
        solutionId: String,
        soundMainTitle: String,
        bgmTitle: String,
        isMainSound: Boolean
    ) {
        // These four puts sit outside the try, so only the branch-specific puts below are covered
        // by the catch.
        val props = JSONObject().apply {
            put("페이지이름", "플레이어")
            put("상품상세유형", soundTypeLabel(soundType))
            put("프로그램id", solutionId)
            put("플랫폼", "App")
            try {
                // Both branches write the same title key. For example, isMainSound false sends the
                // background label together with bgmTitle, and soundMainTitle is not sent.
                if (isMainSound) {
                    put("조작요소", "멜로디")
                    put("효과음타이틀", soundMainTitle)
                } else {
                    put("조작요소", "배경음")
                    put("효과음타이틀", bgmTitle)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        AppDependencies.mixpanelAPI.track("효과음조작", props)
    }

    /**
     * The timer value is passed through as a string. The product type is fixed to the theme label,
     * unlike most other hardcoded methods here, which use the meditation label.
     */
    fun logSubmitTimeEvent(solutionId: String, time: String) {
        val props = JSONObject().apply {
            try {
                put("페이지이름", "플레이어")
                put("상품상세유형", "테마사운드")
                put("프로그램id", solutionId)
                put("타이머값", time)
                put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        AppDependencies.mixpanelAPI.track("타이머적용", props)
    }

    /**
     * This builds the same props as logBtnSolutionClickEvent, but tracks them under the
     * product-selection event name.
     */
    fun logViewSolutionClickEvent(solutionId: String, recommendSolution: RecommendSolution) {
        val props = JSONObject().apply {
            try {
                put("페이지이름", "플레이어")
                put("사운드id", solutionId)
                put("상품상세유형", recommendSolution.solutionType)
                put("프로그램id", recommendSolution.solutionID)
                put("판매상태", recommendSolution.salesStatusText)
                put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        AppDependencies.mixpanelAPI.track("상품선택", props)
    }

    /**
     * This shares the sound-effect-control event name with logStopVolumeEvent. It is told apart by
     * its voice control-element value and always sends the meditation product type.
     */
    fun logVoiceEvent(solutionId: String, voiceTitle: String) {
        val props = JSONObject().apply {
            try {
                put("페이지이름", "플레이어")
                put("상품상세유형", "명상사운드")
                put("프로그램id", solutionId)
                put("조작요소", "목소리")
                put("효과음타이틀", voiceTitle)
                put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        AppDependencies.mixpanelAPI.track("효과음조작", props)
    }
}
