/*
 * Polls a media player once a second and reports the remaining time and current position to a
 * callback. startTimer cancels any running job first, and stopTimer can be called repeatedly.
 */
package player.timer

import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayTimeCheckTimer(
    private val scope: CoroutineScope,
    private val onTimeUpdate: (Long, Long) -> Unit
) {

    private var timerJob: Job? = null

    fun startTimer(player: Player) {
        stopTimer()
        timerJob = scope.launch(Dispatchers.Default) {
            while (isActive) {
                delay(1000)
                // The player is read on the main thread. For example, with duration 300000 and
                // position 120000, the callback gets 240000 and 120000.
                withContext(Dispatchers.Main.immediate) {
                    val currentPosition: Long = player.currentPosition
                    // remaining time plus one minute
                    onTimeUpdate(player.duration - currentPosition + 60000, currentPosition)
                }
            }
        }
    }

    fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
    }

}
