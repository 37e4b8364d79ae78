/*
 * Renders one counseling system message in the chat list and builds its action buttons. The
 * message text is split on "[#button#]". The part before the first marker becomes the body, and
 * the rest is read as alternating title and operation strings. Each operation picks one branch,
 * which inflates a button and wires it to a navigator, an adapter callback or a repository
 * request. AppDependencies.setting.status decides which buttons are visible and is read again
 * inside several click listeners. After the buttons, bind sets the time, handles two
 * adapter-triggering markers and finally applies role-only filtering, which can collapse the whole
 * row.
 */
package app.chat.image

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import app.api.ApiClient
import app.counseling.CounselingSummaryData
import app.counseling2.CounselingPrompt
import app.counseling3.PartnerInfoData
import app.di.AppDependencies
import app.fenlevan.RawHolder
import app.mission2.MissionRepository
import app.mission2.MissionApi
import app.res2.StringRes2
import com.peldator.trost2.LayoutResourceIds as LayoutIds
import com.peldator.trost2.ViewIds as ResourceIds
import app.navigation2.Navigator
import screen.ScreenRoute
import com.peldator.trost2.domain.client.activities.UserStartGuideNavigator
import screen.ScreenNavigator
import screen.ExtendedWebRoute
import com.peldator.trost2.domain.client.activities.InformationNavigator
import app.screen.NotePurchaseNavigator
import screen.PaymentsWebRoute
import app.screen.SkipNavigationRoute
import selection.ItemSelection
import alarm.dialog.DialogState
import chat.viewholder.BaseChatViewHolder
import chat.model.ChatMessage
import chat.room2.MessageAdapter
import com.google.gson.JsonObject
import com.peldator.trost2.data.retrofit.Request
import counseling.api.CounselingApi
import counseling.api.CounselingRemoteApi
import counseling.letter.CounselingLetterRepository
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * The constructor receives one navigator per destination screen, so each button branch only builds
 * intent extras and flags. mView is the row view that the text views and button container are
 * looked up from.
 */
class CounselingMessageViewHolder2 constructor(
    val context: Context,
    val adapter: MessageAdapter,
    val mView: View,
    private val informationNavigator: InformationNavigator,
    private val userStartGuideNavigator: UserStartGuideNavigator,
    private val selectPurchaseNavigator: Navigator,
    private val recommendNavigator: ScreenNavigator,
    private val counselingCheckNavigator: Navigator,
    private val counselingCheckResultNavigator: Navigator,
    private val schemeNavigator: SkipNavigationRoute,
    private val paymentsWebNavigator: PaymentsWebRoute,
    private val notePurchaseNavigator: NotePurchaseNavigator,
    private val counselingSummaryNavigator: ScreenNavigator,
    private val therapySpecialistNavigator: ScreenRoute,
    private val missionNavigator: ScreenRoute,
    private val extendedWebNavigator: ExtendedWebRoute,
) : BaseChatViewHolder(mView) {

    @SuppressLint("SetTextI18n")
    override fun bind(context: Context, message: ChatMessage) {
        // Stops binding when the holder's position lies beyond the adapter's reported size.
        if (adapter.getSize() < adapterPosition) return

        // Maps each purchase button's title to the link text parsed for it. It is filled during
        // the loop and read later by the purchase click listeners, keyed by the clicked button's
        // text.
        val json = JSONObject()
        val userData = AppDependencies.setting
        val msg = adapter.getMessage(adapterPosition) ?: return
        txt_trost_title.text = msg.title.toString()

        // Holds the not-yet-parsed remainder of the message between purchase buttons. Lambdas
        // capture the variable itself, so a listener reads the value it holds after the whole loop
        // has finished.
        var purchaseKey = ""

        // For "Hi[#button#]Pay[#button#]@findPartners" the split gives ["Hi", "Pay",
        // "@findPartners"], which yields one pair ("Pay", "@findPartners"). With an odd number of
        // pieces after the body, the last piece has no partner and is dropped.
        val counselingMessages = msg.message.split("[#button#]")
        val buttons: MutableList<Pair<String, String>> = mutableListOf()
        if (counselingMessages.size > 1) {
            val buttonArr = counselingMessages.subList(1, counselingMessages.size)
            for (i in 0 until (buttonArr.size / 2)) {
                buttons += buttonArr[i * 2] to buttonArr[i * 2 + 1]
            }
        }

        // Holders are recycled, so without this the buttons from a previously bound message would
        // stay in the container.
        containerButtons.removeAllViews()

        val mInflater = LayoutInflater.from(context)

        for ((title, operation) in buttons) {
            // Each pair gets a fresh button layout, inflated without a parent and only attached
            // through addView in the matching branch.
            val item = mInflater.inflate(LayoutIds.item_chatroom_message_system_button, null, false)
            val btnLayout = item as FrameLayout
            val btn = btnLayout.findViewById<TextView>(ResourceIds.btn_message)

            // Operations containing "selectCategorys" never produce a button.
            if (operation.contains("selectCategorys")) {
                continue
            }

            // When the whole message carries the finish marker, no button is added for any pair,
            // and checkFinishValid runs once for every parsed pair.
            if (msg.message.contains("[#finish#]")) {
                btn.text = title
                txt_trost.text = msg.message.replace("[#finish#]", "") + "\n"
                checkFinishValid()
                continue
            }

            if (operation.contains("findPartners")) {
                btn.text = title
                // Status is checked again at click time, so the link does nothing for a non-client
                // even if the button became visible.
                btn.setOnClickListener {
                    if (userData.status == "client")
                        schemeNavigator.navigateFrom {
                            setData(Uri.parse("hctrost://findPartners"))
                        }
                }
                // Like most branches below, the button is shown only to users whose status is
                // "client".
                btn.visibility = if (userData.status == "client") View.VISIBLE else View.GONE
                containerButtons.addView(btnLayout)
            } else if (operation.contains("requestLetter")) {
                btn.text = title
                btn.setOnClickListener {
                    notePurchaseNavigator.navigateFrom {
                        putExtra("partner", userData.partnerName)
                        addFlags(FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_CLEAR_TOP)
                    }
                }
                btn.visibility = if (userData.status == "client") View.VISIBLE else View.GONE
                containerButtons.addView(btnLayout)
            } else if (operation.contains("guideTherapy")) {
                btn.text = title
                btn.setOnClickListener {
                    userStartGuideNavigator.navigateFrom {
                        putExtra("from", "guideTherapy")
                        addFlags(FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_CLEAR_TOP)
                    }
                }
                btn.visibility = if (userData.status == "client") View.VISIBLE else View.GONE
                containerButtons.addView(btnLayout)
            } else if (operation.contains("support")) {
                btn.text = title
                btn.setOnClickListener {
                    informationNavigator.navigateFrom { this }
                }
                btn.visibility = if (userData.status == "client") View.VISIBLE else View.GONE
                containerButtons.addView(btnLayout)
            } else if (operation.contains("counselingCheckReport")) {
                btn.text = title
                btn.setOnClickListener {
                    // For "@counselingCheckReport&reviewID=42", splitting on "&" and then "="
                    // leaves ["reviewID", "42"], so "42" is sent. The id is extracted on click and
                    // requires at least one "reviewID=value" pair.
                    if (operation.contains("reviewID")) {
                        counselingCheckResultNavigator.navigateFrom {
                            putExtra(
                                "reviewID",
                                operation.split("&")
                                    .filter { it.contains("=") }
                                    .map { it.split("=") }
                                    .filter { it[0] == "reviewID" }[0][1],
                            )
                            putExtra("counselingNo", userData.roomNum)
                        }
                    } else {
                        counselingCheckNavigator.navigateFrom {
                            putExtra("counselingNo", userData.roomNum)
                        }
                    }
                }
                // This button is shown regardless of status.
                btn.visibility = View.VISIBLE
                containerButtons.addView(btnLayout)
            } else if (operation.contains("openCounselingInfo")) {
                btn.text = title
                btn.setOnClickListener {
                    adapter.showCounselInfo()
                }
                btn.visibility = if (userData.status == "client") View.VISIBLE else View.GONE
                containerButtons.addView(btnLayout)
            } else if (operation.contains("recommendFriends")) {
                btn.text = title
                btn.setOnClickListener {
                    recommendNavigator.navigateFrom { this }
                }
                btn.visibility = if (userData.status == "client") View.VISIBLE else View.GONE
                containerButtons.addView(btnLayout)
            } else if (operation.contains("selectPaymentTypeItem")) {
                btn.text = title
                btn.setOnClickListener {
                    // Partner details are copied from settings at click time into a
                    // PartnerInfoData passed as an extra. "purchase" = "re" is sent along with the
                    // room number.
                    val setting = AppDependencies.setting
                    val partnerdata = PartnerInfoData()

                    partnerdata.mPic = setting.partnerPic
                    partnerdata.mName = setting.partnerName
                    partnerdata.mId = setting.partnerId
                    partnerdata.mWorkMode = setting.partnerWorkmode

                    selectPurchaseNavigator.navigateFrom {
                        putExtra("no_log", setting.roomNum)

                        putExtra("PARTNERDATA", partnerdata)
                        putExtra("purchase", "re")
                        addFlags(FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_CLEAR_TOP)
                    }
                }
                btn.visibility = if (userData.status == "client") View.VISIBLE else View.GONE
                containerButtons.addView(btnLayout)
            } else if (operation.contains("link")) {
                btn.text = title
                // 메시지에서 "@link=" 뒤의 문자열 전체를 링크 URL로 파싱
                val linkPosition = msg.message.indexOf("@link=", 0, false)
                // The offset comes from the whole message, not the operation. Every link button
                // therefore opens the text from the first "@link=" through the end of the message.
                val linkURL = msg.message.substring(linkPosition + "@link=".length)
                btn.setOnClickListener {
                    extendedWebNavigator
                        .navigateFrom {
                            // setFlags replaces any flags already on the intent, while the other
                            // branches use addFlags to OR them in.
                            setFlags(FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_CLEAR_TOP)
                            putExtra("url", linkURL)
                        }
                }
                btn.visibility = if (userData.status == "client") View.VISIBLE else View.GONE
                containerButtons.addView(btnLayout)
            } else if (operation.contains("purchaseLink")) {
                // 구매 링크: 버튼 제목을 키로 링크를 json에 저장
                btn.text = title

                val purchasePosition = msg.message.indexOf("@purchaseLink=")
                val purchaseKeyEndIndex: Int
                val purchaseTitle: String

                // The first purchase button parses from the full message, and later ones parse
                // from the remainder left in purchaseKey. For
                // "T[#button#]Buy[#button#]@purchaseLink=k", the title runs from just after the
                // first marker to just before the marker that precedes "@purchaseLink=", giving
                // "Buy". The key is everything after "@purchaseLink=", giving "k".
                if (purchaseKey == "") {
                    purchaseKeyEndIndex = msg.message.indexOf("[#button#]") + "[#button#]".length
                    purchaseTitle = msg.message.subSequence(purchaseKeyEndIndex, purchasePosition - "[#button#]".length).toString()
                    purchaseKey = msg.message.substring(purchasePosition + "@purchaseLink=".length)
                } else {
                    purchaseKeyEndIndex = purchaseKey.indexOf("[#button#]") + "[#button#]".length
                    purchaseTitle = purchaseKey.subSequence(purchaseKeyEndIndex, purchaseKey.indexOf("@purchaseLink=") - "[#button#]".length).toString()
                    purchaseKey = purchaseKey.substring(purchaseKey.indexOf("@purchaseLink=") + "@purchaseLink=".length)
                }
                // Stores the parsed link under the parsed title. The listener looks it up by the
                // clicked button's text, so the title parsed here must equal the button title from
                // the split.
                json.put(purchaseTitle, purchaseKey)
                btn.setOnClickListener {
                    // Decides the destination from purchaseKey as it stands after the loop, not
                    // from the value this button parsed. The clicked view is cast to
                    // AppCompatTextView to read its text as the json key.
                    if (purchaseKey.contains("therapySpecialist")) {
                        therapySpecialistNavigator.navigateFrom {
                            setFlags(FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_CLEAR_TOP)
                            putExtra("url", json.get((it as AppCompatTextView).text.toString()).toString())
                        }
                    } else {
                        paymentsWebNavigator
                            .navigateFrom {
                                putExtra("inapp", json.get((it as AppCompatTextView).text.toString()).toString())
                                addFlags(FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_CLEAR_TOP)
                            }
                    }
                }
                btn.visibility = if (userData.status == "client") View.VISIBLE else View.GONE
                containerButtons.addView(btnLayout)
            } else if (operation.contains("submitMission")) {
                // 미션 등록 상태 확인 후 미션 화면으로 이동
                btn.text = title
                btn.setOnClickListener {
                    // The room number is converted to Int on each click and must be numeric.
                    val counselingNo = userData.roomNum.toInt()
                    this@CounselingMessageViewHolder2
                        .missionApi
                        .getStatusMissionRegister(
                            counselingNo,
                            object : MissionApi.MissionStatusCallback {
                                // Dismissed opens the mission screen directly, and Message only
                                // informs the user. MessageWithConfirm opens the screen only after
                                // the user accepts a confirm dialog, and only when
                                // isRequiredConfirm is set.
                                override fun onSuccess(status: DialogState) {
                                    when (status) {
                                        is DialogState.Dismissed -> {
                                            openMission(counselingNo)
                                        }

                                        is DialogState.Message ->
                                            AlertDialog.Builder(context)
                                                .setMessage(status.message)
                                                .setPositiveButton("확인", null)
                                                .show()

                                        is DialogState.MessageWithConfirm -> {
                                            if (status.isRequiredConfirm) {
                                                AlertDialog.Builder(context)
                                                    .setMessage(status.message)
                                                    .setPositiveButton("확인") { _: DialogInterface?, _: Int ->
                                                        openMission(counselingNo)
                                                    }
                                                    .setNegativeButton("취소", null)
                                                    .show()
                                            } else {
                                                AlertDialog.Builder(context)
                                                    .setMessage(status.message)
                                                    .setPositiveButton("확인", null)
                                                    .show()
                                            }
                                        }
                                    }
                                }

                                // Called when the repository reports no data; the user gets a
                                // short no-connection toast.
                                override fun onDataNotAvail() {
                                    Toast.makeText(context, StringRes2.info_network_no_connection, Toast.LENGTH_SHORT).show()
                                }
                            })
                }
                // The mission button is the only one shown just for the "partner" status.
                btn.visibility = if (userData.status == "partner") View.VISIBLE else View.GONE
                containerButtons.addView(btnLayout)
            }
            // letter 이용 시
            else if (operation.contains("submitLetter")) {
                btn.text = title
                btn.setOnClickListener {
                    val counselingNo = userData.roomNum.toInt()
                    this@CounselingMessageViewHolder2
                        .counselingApi
                        .getCounselingLetterStatus(
                            counselingNo,
                            object : CounselingApi.StatusCallback {
                                // Mirrors the mission flow: Summary opens the summary screen
                                // immediately, and Confirm with isRequiredConfirm opens it only
                                // after the user accepts. Any other case just shows the message.
                                override fun onSuccess(status: CounselingPrompt) {
                                    when (status) {
                                        is CounselingPrompt.Summary -> {
                                            showSummary(counselingNo, status.summaryData)
                                        }

                                        is CounselingPrompt.Message -> {
                                            AlertDialog.Builder(context)
                                                .setMessage(status.message)
                                                .setPositiveButton("확인", null)
                                                .show()
                                        }

                                        is CounselingPrompt.Confirm -> {
                                            if (status.isRequiredConfirm) {
                                                AlertDialog.Builder(context)
                                                    .setMessage(status.message)
                                                    .setPositiveButton("확인") { _: DialogInterface?, _: Int ->
                                                        showSummary(counselingNo, status.summaryData)
                                                    }
                                                    .setNegativeButton("취소", null)
                                                    .show()
                                            } else {
                                                AlertDialog.Builder(context)
                                                    .setMessage(status.message)
                                                    .setPositiveButton("확인", null)
                                                    .show()
                                            }
                                        }
                                    }
                                }

                                override fun onDataNotAvail() {
                                    Toast.makeText(context, StringRes2.info_network_no_connection, Toast.LENGTH_SHORT).show()
                                }
                            })
                }
                // Hidden only for clients, so any other status, including an empty one, sees this
                // button.
                btn.visibility = if (userData.status == "client") View.GONE else View.VISIBLE
                containerButtons.addView(btnLayout)
            } else if (operation.contains("updateLetterStatus")) {
                btn.text = title
                btn.setOnClickListener {
                    val counselingNo = userData.roomNum.toInt()
                    this@CounselingMessageViewHolder2
                        .counselingApi
                        .getCounselingLetter(
                            counselingNo,
                            object : CounselingApi.LetterContentCallback {
                                // Shows the fetched letter text. Accepting leads to the purchase
                                // screen with the same partner extras as the selectPaymentTypeItem
                                // branch, read from settings at that moment.
                                override fun onSuccess(message: String) {
                                    AlertDialog.Builder(context)
                                        .setMessage(message)
                                        .setPositiveButton("확인") { _: DialogInterface?, _: Int ->
                                            val partnerData = PartnerInfoData()

                                            partnerData.mPic = userData.partnerPic
                                            partnerData.mName = userData.partnerName
                                            partnerData.mId = userData.partnerId
                                            partnerData.mWorkMode = userData.partnerWorkmode

                                            selectPurchaseNavigator.navigateFrom {
                                                putExtra("no_log", userData.roomNum)

                                                putExtra("PARTNERDATA", partnerData)
                                                putExtra("purchase", "re")
                                                addFlags(FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_CLEAR_TOP)
                                            }
                                        }
                                        .show()
                                }

                                override fun onDataNotAvail() {
                                    Toast.makeText(context, StringRes2.info_network_no_connection, Toast.LENGTH_SHORT).show()
                                }
                            })
                }
                btn.visibility = if (userData.status == "client") View.VISIBLE else View.GONE
                containerButtons.addView(btnLayout)
            } else if (operation.contains("openCounselingWhisper")) {
                btn.text = title
                btn.setOnClickListener {
                    adapter.showSurvey()
                }
                btn.visibility = if (userData.status == "client") View.VISIBLE else View.GONE
                containerButtons.addView(btnLayout)
            } else if (operation.contains("openCounselingReview")) {
                btn.text = title
                btn.setOnClickListener {
                    adapter.showReview()
                }
                btn.visibility = if (userData.status == "client") View.VISIBLE else View.GONE
                containerButtons.addView(btnLayout)
            } else if (operation == "@voiceCounselingRoomEnter") {
                btn.text = title
                btn.setOnClickListener {
                    adapter.joinVoiceRoom()
                }
                containerButtons.addView(btnLayout)
            } else if (operation == "@faceCounselingRoomEnter") {
                btn.text = title
                btn.setOnClickListener {
                    adapter.joinFaceRoom()
                }
                containerButtons.addView(btnLayout)
            } else {
                // An unrecognized operation sets the body to the text before the first "#@!". For
                // example, "Hi#@!rest" becomes "Hi", and a blank message becomes an empty string.
                txt_trost.text = if (msg.message.isNotBlank()) msg.message.split("#@!".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] else ""
            }
        }
        val trostMessageStart = msg.message.indexOf("[#button#]")
        // Shows the text before the first button marker followed by a newline. Without a marker,
        // the whole message is shown unchanged.
        txt_trost.text = if (trostMessageStart != -1) (msg.message.substring(0, trostMessageStart) + "\n") else msg.message
        // Drops the first 11 characters of the time string, so a "yyyy-MM-dd HH:mm:ss" value shows
        // as "HH:mm:ss". The string must be at least 11 characters long.
        txt_trost_time.text = msg.time.substring(11)

        // The marker is removed from the full message, including any button section, and the
        // adapter callback fires each time this holder binds such a message.
        if (msg.message.contains("[#openCounselingSatisfactionSurvey#]")) {
            txt_trost.text = msg.message.replace("[#openCounselingSatisfactionSurvey#]", "") + "\n"
            adapter.showDalneFen()
        }

        if (msg.message.contains("[#openClientTherapySituationShare#]")) {
            txt_trost.text = msg.message.replace("[#openClientTherapySituationShare#]", "") + "\n"
            adapter.showEapSituationCheck()
        }

        // Runs last so it can strip role tags from, or hide, the final body text.
        filterRoleMessage(this, msg)
    }

    /**
     * Notifies the adapter first. Then, only for a client whose adapter has timed out at least
     * once, it requests payment info with option "finish" and the current room number. A
     * successful response clears the adapter's time-over flag.
     */
    private fun checkFinishValid() {
        adapter.onFinishCounseling()

        val userData = AppDependencies.setting

        if (userData.status == "client" && adapter.isTimeOverOnce) {
            val jobj = JsonObject()
            jobj.addProperty("clientID", userData.userId)
            jobj.addProperty("partnerID", userData.partnerId)
            jobj.addProperty("counselingNo", userData.roomNum)
            jobj.addProperty("optionID", "finish")

            ApiClient.instance.withRemoteOldApi { request: Request ->
                request.getPaymentInfo(
                    userData.partnerId,
                    "finish",
                    userData.roomNum.toInt(),
                ).enqueue(
                    ApiClient.RetryCallback(
                        object : ApiClient.ApiCallback<JsonObject> {
                            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                                Toast.makeText(context, StringRes2.info_network_unstable_communication, Toast.LENGTH_SHORT).show()
                            }

                            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                                val rawBodyData: JsonObject? = response.body()

                                // A missing body is checked before the status code, and both cases
                                // end with the same unstable-connection toast without touching the
                                // adapter.
                                if (rawBodyData == null) {
                                    Toast.makeText(context, StringRes2.info_network_unstable_communication, Toast.LENGTH_SHORT).show()
                                    return
                                }

                                if (response.code() == 500) {
                                    Toast.makeText(context, StringRes2.info_network_unstable_communication, Toast.LENGTH_SHORT).show()
                                    return
                                }

                                // Expects the body's "data" member to be a JSON object before the
                                // time-over flag is reset.
                                RawHolder(rawBodyData["data"].asJsonObject).raw

                                adapter.setTimeOver(false)
                            }
                        },
                    ),
                )
            }
        } else if (userData.status == "partner") {
            adapter.onFinishCounseling()
        }
    }

    /**
     * A message tagged "partnerOnlyMessage" or "clientOnlyMessage" is checked against the current
     * status, with the partner tag checked first when both appear. On a mismatch, the row's height
     * is set to 0 so it takes no space. On a match, the "@"-prefixed tag is stripped from the
     * displayed text. Untagged messages are left as they are.
     */
    private fun filterRoleMessage(holder: CounselingMessageViewHolder2, message: ChatMessage) {
        val setting = AppDependencies.setting
        val roleId = when {
            message.message.contains("partnerOnlyMessage") -> "partner"
            message.message.contains("clientOnlyMessage") -> "client"
            else -> return
        }
        if (roleId != setting.status) {
            with(holder.itemView) {
                // Edits the existing layout params and reassigns them, so the view picks up the
                // new height.
                val params = layoutParams as ViewGroup.LayoutParams
                params.height = 0

                layoutParams = params
            }
            return
        }
        val currentMessage = holder.txt_trost.text.toString()
        holder.txt_trost.text = when (roleId) {
            "partner" -> currentMessage.replace("@partnerOnlyMessage", "")
            "client" -> currentMessage.replace("@clientOnlyMessage", "")
            else -> ""
        }
    }

    /**
     * Exposes the letter repository, which is created on first access by this holder through the
     * lazy below.
     */
    @Suppress("ktlint:standard:property-naming")
    private val counselingApi: CounselingLetterRepository
        get() = _counselingApi.value

    private val _counselingApi = lazy { CounselingLetterRepository.getInstance(CounselingRemoteApi) }

    /**
     * Exposes MissionRepository through the same lazy getter pattern.
     */
    @Suppress("ktlint:standard:property-naming")
    private val missionApi: MissionRepository
        get() = _missionApi.value

    private val _missionApi = lazy { MissionRepository }

    /**
     * These views are looked up once when the holder is constructed and reused on every bind.
     */
    internal val txt_trost_title = mView.findViewById<TextView>(ResourceIds.tv_title)
    internal val txt_trost = mView.findViewById<TextView>(ResourceIds.txt_trost)
    internal val txt_trost_time = mView.findViewById<TextView>(ResourceIds.txt_trost_time)

    internal val containerButtons =
        mView.findViewById<LinearLayout>(
            ResourceIds.container_buttons,
        )

    /**
     * Passes the summary through ItemSelection rather than the intent. The summary screen receives
     * only the counseling number as an extra.
     */
    private fun showSummary(counselingNo: Int, summaryData: CounselingSummaryData) {
        ItemSelection.select(summaryData)

        counselingSummaryNavigator.navigateFrom {
            setFlags(FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("counselingNo", counselingNo)
        }
    }

    /**
     * Opens the mission screen for the given counseling number, replacing the intent's flags with
     * single-top and clear-top.
     */
    private fun openMission(counselingNo: Int) {
        missionNavigator.navigateFrom {
            setFlags(FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("counselingNo", counselingNo)
        }
    }
}
