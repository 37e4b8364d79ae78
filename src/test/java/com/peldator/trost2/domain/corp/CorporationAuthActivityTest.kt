/*
 * Runs CorporationAuthActivity against StandInServer's group list. It covers the full corporate
 * sign-up path from group cell to confirmation dialog, the 더보기 cell that reveals further groups,
 * and a list of four groups where that cell must not appear. Each step waits with idleUntil on the
 * list, the view model's live data or the fragment manager, because server calls finish
 * asynchronously. The third test trims the store's answer and restores it in finally.
 */
package com.peldator.trost2.domain.corp

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppDependencies
import com.peldator.trost2.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import testsupport.touch
import testsupport.viewWithText

/** Corporate membership: pick the group, enter its code, confirm it in the sheet; the user becomes a corporate member. The 더보기 cell shows the groups past the ninth. */
@RunWith(RobolectricTestRunner::class)
class CorporationAuthActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun groupCodeConfirmedMakesACorporateMember() {
        StandInServer.start()
        SignedIn.start()
        val activity = isolation.start(CorporationAuthActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_corp)
        // The list fills only after the server answers, so the test waits for the first view
        // holder to exist.
        idleUntil(Duration.ofMillis(20)) { list.findViewHolderForAdapterPosition(0) != null }

        // Touches the first group cell. The selection is read back from the view model's group
        // code, which is HANBIT for the first group.
        touch(list.findViewHolderForAdapterPosition(0)!!.itemView)
        idleUntil(Duration.ofMillis(20)) { activity.viewModel.getGroupCode().value == "HANBIT" }
        activity.findViewById<EditText>(R.id.edit_corp_code).setText("HB2026")
        activity.findViewById<View>(R.id.btn_auth_corp).performClick()
        // The code check opens CorporationDialog as a fragment, so the test waits for it in the
        // fragment manager.
        idleUntil(Duration.ofMillis(20)) { activity.supportFragmentManager.fragments.any { it is CorporationDialog } }
        val sheet = activity.supportFragmentManager.fragments.first { it is CorporationDialog } as DialogFragment
        // The sheet's submit sends the final request, and success is reported in an alert dialog.
        sheet.dialog!!.findViewById<View>(R.id.submit_button).performClick()
        idleUntil(Duration.ofMillis(20)) { ShadowAlertDialog.getLatestAlertDialog() != null }

        assertEquals("기업 인증이 완료되었습니다.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals("corporation", AppDependencies.setting.userType)
        // The posted groupCode is the selected group's code, HANBIT, not the typed code HB2026.
        assertEquals("HANBIT", StandInServer.store.posted("POST /company/auth/").last().get("groupCode").asString)
    }

    @Test
    fun theMoreCellTouchedShowsTheTenthGroup() {
        StandInServer.start()
        SignedIn.start()
        val activity = isolation.start(CorporationAuthActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_corp)
        // Waits for the cell whose text is 더보기 to appear in the filled list.
        idleUntil(Duration.ofMillis(20)) { viewWithText(list, "더보기") != null }

        touch(viewWithText(list, "더보기")!!)

        // After the touch, position 9, the tenth item, must hold a group cell, a
        // CorporationItemViewHolder.
        idleUntil(Duration.ofMillis(20)) { list.findViewHolderForAdapterPosition(9) is CorporationItemViewHolder }
    }

    @Test
    fun fewerThanNineGroupsAreAllListedWithoutTheMoreCell() {
        StandInServer.start()
        SignedIn.start()
        val held = StandInServer.store.answer("", "GET /company/")!!.body
        // deepCopy leaves held untouched so it can be restored. Removing index 4 until four
        // entries remain drops every group from the fifth onward.
        val fourGroups = held.deepCopy().asJsonObject.apply { getAsJsonArray("data").let { while (it.size() > 4) it.remove(4) } }
        StandInServer.store.put("GET /company/", fourGroups)
        try {
            val activity = isolation.start(CorporationAuthActivity::class.java)
            val list = activity.findViewById<RecyclerView>(R.id.rv_corp)
            idleUntil(Duration.ofMillis(20)) { list.findViewHolderForAdapterPosition(3) != null }

            // Exactly four items, one per group, with no extra cell.
            assertEquals(4, list.adapter!!.itemCount)
            assertNull(viewWithText(list, "더보기"))
        } finally {
            StandInServer.store.put("GET /company/", held)
        }
    }
}
