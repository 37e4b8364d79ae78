/*
 * Exercises CorporationAuthViewModel with the signed-in settings. It lists groups, then selects a
 * group and checks a code in two steps, auth followed by authFinal, reading each result from
 * LiveData through awaitValue. The selected helper waits for the group list before calling select
 * and for the group code after it, so auth always runs with a group chosen.
 */
package com.peldator.trost2.domain.corp

import androidx.lifecycle.LiveData
import app.di.AppDependencies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** Corporate membership: the list of groups and the two-step code check, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CorporationAuthViewModelTest {

    @get:Rule val isolation = Isolation()

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
    }

    /** Waits on the main looper until the live data holds a value. */
    private fun <T> LiveData<T>.awaitValue(): T {
        // Returns on the first non-null value, so LiveData that already holds a value from an
        // earlier step returns that value at once.
        idleUntil { value != null }
        return value!!
    }

    private fun selected(groupCode: String) = CorporationAuthViewModel(AppDependencies.setting).apply {
        getContentUiModel().awaitValue()
        select(groupCode, "")
        getGroupCode().awaitValue()
    }

    @Test
    fun listsTheGroupsTheServerHolds() {
        val items = CorporationAuthViewModel(AppDependencies.setting).getContentUiModel().awaitValue().partners

        // Checks only the first two items, cast to CorporationItem. The cast fails if an item of
        // another type comes first.
        assertEquals(listOf("HANBIT", "SEJONG"), items.take(2).map { (it as ListItem.CorporationItem).code })
    }

    @Test
    fun rightCodeMakesTheUserACorporateMemberOnce() {
        val viewModel = selected("HANBIT")

        viewModel.auth("HB2026")
        assertEquals(true, viewModel.getToFinal().awaitValue())
        // getToFinal holding true means the first step accepted the code, and authFinal then
        // completes the membership.
        viewModel.authFinal("HB2026")

        assertEquals("기업 인증이 완료되었습니다.", viewModel.isSuccess().awaitValue())
        assertEquals("corporation", AppDependencies.setting.userType)
        // Repeating auth after success must be refused with the server's already-verified message.
        viewModel.auth("HB2026")
        assertEquals("이미 인증 완료된 계정입니다.", viewModel.isError().awaitValue())
    }

    @Test
    fun wrongCodeIsRefusedWithTheServersMessage() {
        val viewModel = selected("SEJONG")

        viewModel.auth("HB2026")

        assertEquals("인증코드가 올바르지 않습니다.", viewModel.isError().awaitValue())
        assertNotEquals("corporation", AppDependencies.setting.userType)
        // getToFinal stays unset, so the flow never reached the final step.
        assertEquals(null, viewModel.getToFinal().value)
    }
}
