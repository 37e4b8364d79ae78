/*
 * A fake BadgeStatusStore backs the AlarmViewModel, and actions reach the view model through
 * MainActionDispatcher, as they do from the activity. The badge result can be swapped between
 * dispatches. The tests check three things: a successful badge fetch shows its total; a failed
 * fetch keeps the last total and emits ApiError on the effect channel; and the push-update request
 * is raised by its action and cleared by updateCompleted.
 */
package app.alarm2

import app.badge.BadgeStatusStore
import garnotix.GarnoTix
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen's alarm state, driven as the activity drives it: through MainActionDispatcher. */
@RunWith(RobolectricTestRunner::class)
class AlarmViewModelTest {

    private class Store(var badges: Result<GarnoTix>) : BadgeStatusStore {
        val flag = MutableStateFlow(false)
        override val isNeedAlarmUpdate: StateFlow<Boolean> get() = flag
        override fun setNeedAlarmUpdate(needUpdate: Boolean) { flag.value = needUpdate }
        /**
         * Each read builds a fresh one-item flow of the current badges, so reassigning badges
         * changes what the next request sees.
         */
        override val badgeData: Flow<Result<GarnoTix>> get() = flowOf(badges)
    }

    /**
     * Only total is expected on the badge state, here 3.
     */
    private val store = Store(Result.success(GarnoTix(total = 3, findPartners = 0, selfCare = 1, counseling = 2, mypage = 0)))
    private val viewModel = AlarmViewModel(store)
    private val dispatcher = MainActionDispatcher(viewModel)

    @Test
    fun badgeRequestShowsTheTotalAndAFailureKeepsItWithAnApiError() {
        dispatcher.dispatchAction(AlarmEvent.RequestBadgeUpdateAlarm)
        assertEquals(3, viewModel.badgeState.value)

        store.badges = Result.failure(IllegalStateException("offline"))
        dispatcher.dispatchAction(AlarmEvent.RequestBadgeUpdateAlarm)

        assertEquals(3, viewModel.badgeState.value)
        // first() waits for the next effect, so the failed fetch must have sent one.
        assertEquals(ErrorEvent.ApiError, runBlocking { viewModel.effectChannel.first() })
    }

    @Test
    fun permissionRequestIsRaisedByTheActionAndClearedOnceHandled() {
        dispatcher.dispatchAction(AlarmEvent.SetNeedUpdateAlarm(true))
        assertTrue(runBlocking { viewModel.needPushUpdate.first() })

        viewModel.updateCompleted()
        assertFalse(runBlocking { viewModel.needPushUpdate.first() })
    }
}
