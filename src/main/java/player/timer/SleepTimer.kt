/*
 * Counts down whole seconds on the Default dispatcher, so the callbacks run off the main thread.
 */
package player.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SleepTimer(
    private val scope: CoroutineScope,
    private val onTimerUpdate: (Int) -> Unit,
    private val onTimerCompleted: () -> Unit
) {

    private var timerJob: Job? = null

    fun startTimer(seconds: Int) {
        stopTimer()
        timerJob = scope.launch(Dispatchers.Default) {
            var remainingSeconds = seconds
            // Each value is reported before its one-second wait, so starting with 3 reports 3, 2
            // and 1.
            while (remainingSeconds > 0 && isActive) {
                onTimerUpdate(remainingSeconds)
                delay(1000)
                remainingSeconds--
            }
            // Runs only when uncancelled: 0 completes at once, and negative input never completes.
            if (isActive && remainingSeconds == 0) {
                onTimerCompleted()
                onTimerUpdate(remainingSeconds)
            }
        }
    }

    fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
        // Also runs inside startTimer, so every start first reports 0.
        onTimerUpdate(0)
    }

}
