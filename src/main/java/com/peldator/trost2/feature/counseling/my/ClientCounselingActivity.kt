/*
 * Each onResume asks the server for page 0 of the client's rooms. ListCallback drops entries that
 * are not JSON objects, replaces every CounselingData row in Realm with the new list, then hands
 * the same list to drawList on the UI thread. drawList clears both containers and builds one
 * titled block for each GROUPS entry that has rooms. Each block is filled with rows from roomRow,
 * and a row click, like the deep-link match, goes to open. The binding from onCreate and the
 * lateinit routes must be set before the first response or click arrives.
 */
package com.peldator.trost2.feature.counseling.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.api.ApiClient
import app.chatroom2.CounselingMapper
import app.counseling.chat.ChatRoomLauncher
import app.res2.StringRes2
import app.screen.ReadOnlySaveIntentRoute
import app.screen.SctSubmitRoute
import app.screen.SkipNavigationRoute
import app.sound2.SoundPlayerController
import com.google.gson.JsonObject
import counseling.binding.FragmentClientCounselingBinding
import counseling4.CounselingData
import io.realm.Realm
import retrofit2.Call
import retrofit2.Response

/**
 * My counseling rooms: the client's rooms from the server, grouped as the psychologist on call,
 * the rooms in progress, the channels and the ended rooms; a room opens through ChatRoomLauncher.
 * Opened from a deep link with a counselingNo, it opens that room once the list has loaded.
 */
class ClientCounselingActivity : ClientCounselingActivityBase() {

    lateinit var counselingSctNavigator: SctSubmitRoute
    lateinit var counselingCategoryNavigator: ReadOnlySaveIntentRoute
    lateinit var schemeNavigator: SkipNavigationRoute
    lateinit var counselingRoom: ChatRoomLauncher
    lateinit var soundPlayerManager: SoundPlayerController

    private lateinit var binding: FragmentClientCounselingBinding

    override fun getScreenTitle(): String = "내 상담방"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, ClientCounselingLayouts.fragment_client_counseling)
        binding.btnBack.setOnClickListener { finish() }
        binding.btnCategory.setOnClickListener { startActivity(counselingCategoryNavigator.getSaveOnlyIntent()) }
        binding.btnSct.setOnClickListener { startActivity(counselingSctNavigator.getSaveOnlyIntent()) }
        // Hidden until the first list is drawn, so the empty state does not show while loading;
        // drawList then sets it from the list size.
        binding.containerEmpty.isVisible = false
    }

    /**
     * Runs on every return to the screen, so read counts changed inside a chat room show on this
     * list.
     */
    override fun onResume() {
        super.onResume()
        ApiClient.instance.withRemoteOldApi { request ->
            request.getCounselingList(0).enqueue(ApiClient.RetryCallback(ListCallback(this)))
        }
    }

    private class ListCallback(private val activity: ClientCounselingActivity) : ApiClient.ApiCallback<JsonObject> {
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            // A missing body, data object or list gives null, and elements that are not objects
            // are dropped, so [obj, 3, null] yields one room.
            val rooms = response.body()?.getAsJsonObject("data")?.getAsJsonArray("list")
                ?.mapNotNull { it.takeIf { e -> e.isJsonObject }?.asJsonObject }
            // On an HTTP error or an unusable body the user gets a toast, and neither Realm nor
            // the views change.
            if (!response.isSuccessful || rooms == null) {
                activity.toast(StringRes2.info_network_check_internet_and_retry)
                return
            }
            // Kept as the older client main keeps them, for the screens that read the rooms from Realm (the letter request's counselors).
            Realm.getDefaultInstance().use { db -> db.executeTransaction { realm ->
                realm.delete(CounselingData::class.java)
                // Deleting all rows first, inside the same transaction, leaves Realm holding
                // exactly this list, so rooms gone from the server also go locally.
                rooms.forEach { realm.copyToRealmOrUpdate(CounselingMapper.convertToRealmForClient(it)) }
            } }
            activity.runOnUiThread { activity.drawList(rooms) }
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            activity.toast(StringRes2.info_network_check_internet_and_retry)
        }
    }

    private fun drawList(rooms: List<JsonObject>) {
        val info = binding.layoutCounselingInfo
        info.layoutCounselActiveRoomlist.removeAllViews()
        info.layoutCounselInactiveRoomlist.removeAllViews()
        binding.containerEmpty.isVisible = rooms.isEmpty()

        // A missing result groups under the empty string; H_E_C is folded into H_E, so both kinds
        // of channel share the H_E block.
        val byResult = rooms.groupBy { it.string("result").let { r -> if (r == "H_E_C") "H_E" else r } }
        // GROUPS order sets block order, and groups absent from the map are skipped, so rooms
        // whose result is not in GROUPS are never drawn.
        GROUPS.forEach { (result, title) ->
            val group = byResult[result] ?: return@forEach
            // Only ended rooms (H_N) go to the inactive container; every other block stacks in the
            // active one.
            val target = if (result == "H_N") info.layoutCounselInactiveRoomlist else info.layoutCounselActiveRoomlist
            val block = layoutInflater.inflate(ClientCounselingLayouts.layout_counsel_title, target, false)
            block.findViewById<TextView>(ClientCounselingViewIds.txt_counsel_title).text = title
            val list = block.findViewById<LinearLayout>(ClientCounselingViewIds.layout_counsel_roomlist)
            group.forEach { room -> list.addView(roomRow(layoutInflater, list, room)) }
            target.addView(block)
        }

        // A deep link names the room to open once the list is known.
        intent.getStringExtra("counselingNo")?.let { no ->
            intent.removeExtra("counselingNo")
            // The extra is removed first so a later onResume reload does not reopen the room; with
            // no matching counselingNo it is still removed and nothing opens.
            rooms.firstOrNull { it.string("counselingNo") == no }?.let { open(it) }
        }
    }

    private fun roomRow(inflater: LayoutInflater, parent: LinearLayout, room: JsonObject): View {
        // An empty or unknown result gets the active layout.
        val layout = when (room.string("result")) {
            "H_N" -> ClientCounselingLayouts.layout_counsel_item_inactive
            "H_E", "H_E_C" -> ClientCounselingLayouts.layout_counsel_item_channel
            else -> ClientCounselingLayouts.layout_counsel_item_active
        }
        return inflater.inflate(layout, parent, false).apply {
            findViewById<TextView>(ClientCounselingViewIds.txt_partner_name).text = room.string("partnerName")
            findViewById<TextView>(ClientCounselingViewIds.description_partner_couseling).text = room.string("lastMessage")
            findViewById<TextView>(ClientCounselingViewIds.txt_partner_time).text = room.string("lastMessageSentAt")
            // Missing or non-numeric numbers count as 0: lastMessageNo 12 and lastReadMessageNo 9
            // give 3, shown as "3", while 0 or less hides the badge.
            val unread = (room.string("lastMessageNo").toIntOrNull() ?: 0) - (room.string("lastReadMessageNo").toIntOrNull() ?: 0)
            findViewById<View>(ClientCounselingViewIds.badge_counseling_client).isVisible = unread > 0
            findViewById<TextView>(ClientCounselingViewIds.txt_badge_counseling_client).text = unread.toString()
            setOnClickListener { open(room) }
        }
    }

    /**
     * Hands the raw room JSON to ChatRoomLauncher; row clicks and the deep-link match both end
     * here.
     */
    private fun open(room: JsonObject) = counselingRoom.with(room).start()

    companion object {
        private val GROUPS = listOf(
            "H_TS" to "나의 24시간 심리주치의",
            "H_Y" to "현재 진행 중인 상담",
            "H_E" to "채널",
            "H_N" to "종료된 상담",
        )

        // Absent keys and JSON null both read as the empty string, so callers compare and parse
        // with no null checks.
        private fun JsonObject.string(key: String): String =
            get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""

        @JvmStatic
        fun getIntent(context: Context, trafficSource: String): Intent =
            Intent(context, ClientCounselingActivity::class.java).putExtra("traffic_source", trafficSource)
    }
}
