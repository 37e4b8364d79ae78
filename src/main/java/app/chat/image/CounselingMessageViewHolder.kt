/*
 * Binds one chat row to one of three layouts, chosen by who sent the message: the "trost" sender,
 * the signed-in user whose sender status matches the stored setting, or the partner. For "trost"
 * messages, bind looks for a command tag or marker in the text, splits the visible text from one
 * inline button's label, and wires that button to a navigator or adapter call that acts only when
 * the user's status is "client". Client rows show upload state with copy or retry handlers, and
 * partner rows show time, name, avatar and a copy handler. Re-payment and finishing send requests
 * through ApiClient, and the two nested callbacks turn the responses into navigation, adapter
 * updates or a toast.
 */
package app.chat.image

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.ApiClient
import chat.viewholder.BaseChatViewHolder
import chat.room2.MessageAdapter
import app.counseling3.PartnerInfoData
import app.di.AppDependencies
import common.R as CommonR
import counselingchat.R
import app.navigation2.Navigator as SelectPurchaseNavigator
import com.peldator.trost2.domain.client.activities.UserStartGuideNavigator
import app.navigation2.Navigator as CouponNavigator
import com.peldator.trost2.domain.client.activities.InformationNavigator
import screen.ScreenNavigator as RecommendNavigator
import app.session.UserDataStore
import chat.model.ChatMessage
import chat.upload.UploadStatus
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.peldator.trost2.data.retrofit.Request
import com.peldator.trost2.domain.coupon.CouponType
import com.peldator.trost2.shared.feature.message.LinkableTextView
import counseling4.HistoryRecord
import io.realm.Realm
import retrofit2.Call
import retrofit2.Response

/**
 * Clicks are handed back to the adapter or to one of the injected navigators, so the holder keeps
 * no chat state beyond the views it looks up.
 */
class CounselingMessageViewHolder(
    val context: Context,
    val adapter: MessageAdapter,
    val mView: View,

    private val informationNavigator: InformationNavigator,
    private val userStartGuideNavigator: UserStartGuideNavigator,
    private val selectPurchaseNavigator: SelectPurchaseNavigator,
    private val couponNavigator: CouponNavigator,
    private val recommendNavigator: RecommendNavigator,
) : BaseChatViewHolder(mView) {

    /**
     * These lateinit views are assigned inside bind, and only for the branch the message takes;
     * reading a view from another branch before that branch has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var layout_client: ConstraintLayout
    internal lateinit var layout_trost: ConstraintLayout

    internal lateinit var txt_trost: LinkableTextView
    internal lateinit var txt_trost_time: TextView
    internal lateinit var btnInner: TextView

    internal lateinit var txt_client_msg: LinkableTextView
    internal lateinit var txt_client_time: TextView
    internal lateinit var flag_client_read_txt: TextView
    internal lateinit var img_client_status: ImageView

    internal lateinit var layout_partner: ConstraintLayout
    internal lateinit var img_partner_icon_message: ImageView
    internal lateinit var txt_partner_name: TextView
    internal lateinit var layout_partner_msg: View
    internal lateinit var txt_partner_msg: LinkableTextView
    internal lateinit var txt_partner_time: TextView

    /**
     * The message argument is not read; the row is rebuilt from
     * adapter.getMessage(adapterPosition), so the holder always reflects what the adapter
     * currently holds at its position.
     */
    override fun bind(context: Context, message: ChatMessage) {
        val position = adapterPosition
        // Stops early when the adapter reports fewer items than the current position, so
        // getMessage is not asked for an index past its size.
        if (adapter.getSize() < position) return

        val setting = AppDependencies.setting
        // A null message leaves the row as it was bound last time.
        val msg = adapter.getMessage(position) ?: return

        // The literal "trost" is tested before the user's own status, so a setting status equal to
        // "trost" would still take this branch.
        if (msg.senderStatus == "trost") {
            layout_trost = mView.findViewById(R.id.layout_trost)
            txt_trost = mView.findViewById(R.id.txt_trost)
            txt_trost_time = mView.findViewById(R.id.txt_trost_time)
            btnInner = mView.findViewById(R.id.btn_inner_message)

            // Branches are tested top to bottom and the first match wins, so a text holding both
            // "@support" and "[#finish#]" is shown as a support button and the finish check never
            // runs.
            when {
                // The fixed marker is removed wherever it appears, and the button gets a fixed
                // label instead of one read from the text.
                msg.message.contains("[#button#]재결제하기[#button#]") -> {
                    txt_trost.text = msg.message.replace("[#button#]재결제하기[#button#]", "") + "\n"
                    // Keeps the time string from index 11 to its end; a time value shorter than 11
                    // characters throws here.
                    txt_trost_time.text = msg.time.substring(11)
                    btnInner.text = "재결제하기"
                    btnInner.setOnClickListener { onRepayClick(setting) }
                    // The button is hidden for any status other than "client", which matches the
                    // status checks inside every click handler.
                    btnInner.visibility = if (setting.status == "client") View.VISIBLE else View.GONE
                }

                msg.message.contains("@selectCategorys") -> {
                    // Everything before the first "[#button" becomes the body, tag included; for
                    // "Pick one @selectCategorys[#button#]Go[#button#]" the body is "Pick one
                    // @selectCategorys" plus a newline.
                    txt_trost.text = msg.message.substring(0, msg.message.indexOf("[#button")) + "\n"
                    txt_trost_time.text = msg.time.substring(11)
                    // Adding 10 skips the ten characters of "[#button#]", so the label runs from
                    // after the first marker to the last one; in the example above the label is
                    // "Go".
                    btnInner.text = msg.message.substring(msg.message.indexOf("[#button#]") + 10, msg.message.lastIndexOf("[#button#]"))
                    btnInner.setOnClickListener { onNoOpClick() }
                    btnInner.visibility = if (setting.status == "client") View.VISIBLE else View.GONE
                }

                msg.message.contains("@findPartners") -> {
                    txt_trost.text = msg.message.substring(0, msg.message.indexOf("[#button")) + "\n"
                    txt_trost_time.text = msg.time.substring(11)
                    btnInner.text = msg.message.substring(msg.message.indexOf("[#button#]") + 10, msg.message.lastIndexOf("[#button#]"))
                    btnInner.setOnClickListener { onFindPartnersClick() }
                    btnInner.visibility = if (setting.status == "client") View.VISIBLE else View.GONE
                }

                msg.message.contains("@couponInPayment") -> {
                    txt_trost.text = msg.message.substring(0, msg.message.indexOf("[#button")) + "\n"
                    txt_trost_time.text = msg.time.substring(11)
                    btnInner.text = msg.message.substring(msg.message.indexOf("[#button#]") + 10, msg.message.lastIndexOf("[#button#]"))
                    btnInner.setOnClickListener { openPartnerChat(setting) }
                    btnInner.visibility = if (setting.status == "client") View.VISIBLE else View.GONE
                }

                msg.message.contains("@guideTherapy") -> {
                    txt_trost.text = msg.message.substring(0, msg.message.indexOf("[#button")) + "\n"
                    txt_trost_time.text = msg.time.substring(11)
                    btnInner.text = msg.message.substring(msg.message.indexOf("[#button#]") + 10, msg.message.lastIndexOf("[#button#]"))
                    btnInner.setOnClickListener { openTherapyGuide(setting) }
                    btnInner.visibility = if (setting.status == "client") View.VISIBLE else View.GONE
                }

                msg.message.contains("@support") -> {
                    txt_trost.text = msg.message.substring(0, msg.message.indexOf("[#button")) + "\n"
                    txt_trost_time.text = msg.time.substring(11)
                    btnInner.text = msg.message.substring(msg.message.indexOf("[#button#]") + 10, msg.message.lastIndexOf("[#button#]"))
                    btnInner.setOnClickListener { openSupport(setting) }
                    btnInner.visibility = if (setting.status == "client") View.VISIBLE else View.GONE
                }

                // Finish messages carry no button; the marker is removed, and each bind of such a
                // row calls checkFinishValid.
                msg.message.contains("[#finish#]") -> {
                    txt_trost.text = msg.message.replace("[#finish#]", "") + "\n"
                    txt_trost_time.text = msg.time.substring(11)
                    checkFinishValid()
                }

                msg.message.contains("@openCounselingInfo") -> {
                    txt_trost.text = msg.message.substring(0, msg.message.indexOf("[#button")) + "\n"
                    txt_trost_time.text = msg.time.substring(11)
                    btnInner.setOnClickListener { onCounselInfoClick(setting) }
                    btnInner.text = msg.message.substring(msg.message.indexOf("[#button#]") + 10, msg.message.lastIndexOf("[#button#]"))
                    btnInner.visibility = if (setting.status == "client") View.VISIBLE else View.GONE
                }

                msg.message.contains("@recommendFriends") -> {
                    txt_trost.text = msg.message.substring(0, msg.message.indexOf("[#button")) + "\n"
                    txt_trost_time.text = msg.time.substring(11)
                    btnInner.text = msg.message.substring(msg.message.indexOf("[#button#]") + 10, msg.message.lastIndexOf("[#button#]"))
                    btnInner.setOnClickListener { onRecommendClick(setting) }
                    btnInner.visibility = if (setting.status == "client") View.VISIBLE else View.GONE
                }

                else -> {
                    // Untagged messages show only the text before the first "#@!" separator.
                    txt_trost.text = spliteTrostMsg(msg.message) ?: ""
                    txt_trost_time.text = msg.time.substring(11)
                }
            }
        } else if (msg.senderStatus == setting.status) {
            // Client message
            layout_client = mView.findViewById(R.id.layout_client)
            txt_client_msg = mView.findViewById(R.id.txt_client_msg)
            txt_client_time = mView.findViewById(R.id.txt_client_time)
            flag_client_read_txt = mView.findViewById(R.id.flag_client_read_txt)
            img_client_status = mView.findViewById(R.id.img_client_status)

            // Only this layout is made visible here; hiding the other two layouts is left to the
            // row's layout or earlier binds.
            layout_client.visibility = View.VISIBLE
            txt_client_msg.text = msg.message

            // Listeners are cleared in each upload state before new ones are set, because a
            // recycled row may still carry handlers from the message it showed before.
            when (msg.uploadStatus) {
                // A pending upload shows the airplane icon instead of the time and gets no click
                // handlers.
                UploadStatus.UPLOAD_WAIT -> {
                    txt_client_time.visibility = View.GONE
                    img_client_status.visibility = View.VISIBLE
                    Glide.with(context).load(CommonR.drawable.icon_airplane).into(img_client_status)
                    txt_client_msg.setOnClickListener(null)
                    txt_client_msg.setOnLongClickListener(null)
                    // The unread flag is visible while isRead is false.
                    flag_client_read_txt.visibility = if (msg.isRead) View.INVISIBLE else View.VISIBLE
                }

                UploadStatus.UPLOAD_OK -> {
                    // When a message shares its time with a neighbour, isSameTime hides the time
                    // with INVISIBLE, so the space it takes stays reserved.
                    txt_client_time.visibility = if (msg.isSameTime) View.INVISIBLE else View.VISIBLE
                    img_client_status.visibility = View.GONE
                    txt_client_time.text = msg.time.substring(11)

                    txt_client_msg.setOnClickListener(null)
                    txt_client_msg.setOnLongClickListener(null)
                    // Long-pressing a sent message opens the adapter's copy dialog; the Boolean it
                    // returns tells Android whether the press was consumed.
                    txt_client_msg.setOnLongClickListener { onCopyLongClick(msg) }

                    flag_client_read_txt.visibility = if (msg.isRead) View.INVISIBLE else View.VISIBLE
                }

                // A failed upload shows the fail icon; tapping the text lets the adapter offer a
                // retry through its failed-message dialog. The unread flag is left as the previous
                // bind set it.
                UploadStatus.UPLOAD_FAIL -> {
                    txt_client_time.visibility = View.GONE
                    img_client_status.visibility = View.VISIBLE
                    Glide.with(context).load(CommonR.drawable.icon_fail).into(img_client_status)

                    txt_client_msg.setOnClickListener(null)
                    txt_client_msg.setOnLongClickListener(null)
                    txt_client_msg.setOnClickListener { onFailedRetryClick(msg) }
                }

                else -> {}
            }
        } else {
            // Partner message
            layout_partner = mView.findViewById(R.id.layout_partner)
            layout_partner_msg = mView.findViewById(R.id.layout_partner_msg)
            img_partner_icon_message = mView.findViewById(R.id.img_partner_icon_message)
            txt_partner_name = mView.findViewById(R.id.txt_partner_name)
            txt_partner_msg = mView.findViewById(R.id.txt_partner_msg)
            txt_partner_time = mView.findViewById(R.id.txt_partner_time)

            // Partner rows follow the same isSameTime rule as client rows for hiding the time.
            txt_partner_time.visibility = if (msg.isSameTime) View.INVISIBLE else View.VISIBLE
            layout_partner.visibility = View.VISIBLE
            txt_partner_msg.text = msg.message
            txt_partner_time.text = msg.time.substring(11)

            // Clients do not see the partner's name; other statuses see the name as sent.
            if (setting.status == "client") {
                txt_partner_name.visibility = View.GONE
            } else {
                txt_partner_name.visibility = View.VISIBLE
                txt_partner_name.text = if (setting.status == "client") "${msg.name} 상담사" else msg.name
            }

            // The avatar address is a fixed base path with the message's pic value and "_.png"
            // appended, loaded by Glide into the icon view.
            Glide.with(context).load("https://cdn.example/images/partner/" + msg.pic + "_.png")
                .into(img_partner_icon_message)

            // The long-press is placed on the bubble layout rather than on the text view, and it
            // opens the same copy dialog used for client messages.
            layout_partner_msg.setOnLongClickListener { onPartnerLongClick(msg) }
        }
    }

    /**
     * For a client, finishing waits on the server: only after the adapter has marked a time-over
     * does it ask for the "finish" payment info. A partner finishes at once, and other statuses do
     * nothing.
     */
    fun checkFinishValid() {
        val setting = AppDependencies.setting
        if (setting.status == "client" && adapter.isTimeOverOnce) {
            ApiClient.getInstance()
                .withRemoteOldApi { api -> requestFinishPayment(setting, api) }
        } else if (setting.status == "partner") {
            adapter.onFinishCounseling()
        }
    }

    /**
     * Builds the match request body from the stored user id and room number; roomNum must parse as
     * an Int, or toInt throws before any request is sent.
     */
    private fun requestMatchPartner(fromPopup: Boolean, event: String) {
        val setting = AppDependencies.setting
        val json = JsonObject()
        json.addProperty("clientID", setting.userId)
        json.addProperty("counselingNo", setting.roomNum.toInt())
        // The match type is always "pay", and the only caller passes fromPopup false and an empty
        // event.
        json.addProperty("matchType", "pay")

        ApiClient.getInstance()
            .withOldApi { api -> enqueueMatchPartner(json, setting, event, fromPopup, api) }
    }

    private fun enqueueMatchPartner(
        json: JsonObject,
        setting: UserDataStore,
        event: String,
        fromPopup: Boolean,
        api: Request
    ) {
        // The response goes through ApiClient.RetryCallback to MatchPartnerCallback, which gets
        // the navigator and context it needs to open the purchase screen or show a toast.
        api.matchPartner(json)
            .enqueue(
                ApiClient.RetryCallback(
                    MatchPartnerCallback(
                        setting,
                        event,
                        fromPopup,
                        context,
                        selectPurchaseNavigator
                    )
                )
            )
    }

    /**
     * Asks for payment info for the stored partner and room with the fixed "finish" stage;
     * FinishPaymentCallback decides from the reply whether counseling ends.
     */
    private fun requestFinishPayment(setting: UserDataStore, request: Request) {
        val partnerId = setting.partnerId
        val roomNum = setting.roomNum
        request.getPaymentInfo(partnerId, "finish", roomNum.toInt())
            .enqueue(
                ApiClient.RetryCallback(
                    FinishPaymentCallback(
                        adapter,
                        context
                    )
                )
            )
    }

    /**
     * Returns an empty string for blank input; otherwise "Hello#@!meta" gives "Hello", and text
     * with no separator comes back whole.
     */
    private fun spliteTrostMsg(str: String): String? {
        return if (str.isBlank()) "" else {
            str.split(Regex("#@!"))
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
        }
    }


    /**
     * Opens the coupon screen for a chat re-purchase, passing the room number and a
     * PartnerInfoData built from the stored partner fields; the CLEAR_TOP and SINGLE_TOP flags
     * reuse an existing instance of that screen if one is on the back stack.
     */
    private fun openPartnerChat(setting: UserDataStore) {
        if (setting.status == "client") {
            val data = PartnerInfoData().apply {
                mPic = setting.getPartnerPic()
                mName = setting.getPartnerName()
                mId = setting.partnerId
                mWorkMode = setting.getPartnerWorkmode()
            }
            couponNavigator.navigateFrom({
                putExtra("no_log", setting.roomNum)
                putExtra("PARTNERDATA", data)
                putExtra("purchase", "re")
                putExtra("type", CouponType.CHAT)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
        }
    }

    /**
     * The "from" extra marks this opening of the start guide as coming from the therapy-guide
     * button.
     */
    private fun openTherapyGuide(setting: UserDataStore) {
        if (setting.status == "client") {
            userStartGuideNavigator.navigateFrom({
                putExtra("from", "guideTherapy")
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
        }
    }

    /**
     * The lambda returns the intent unchanged, so the information screen opens with no extras.
     */
    private fun openSupport(setting: UserDataStore) {
        if (setting.status == "client") {
            informationNavigator.navigateFrom({ this })
        }
    }

    /**
     * Re-payment skips the popup path and sends no event, so MatchPartnerCallback adds neither the
     * Realm type nor an event value.
     */
    private fun onRepayClick(setting: UserDataStore) {
        if (setting.status == "client") {
            requestMatchPartner(false, "")
        }
    }

    private fun onFindPartnersClick() {
        // This button has no action
    }

    private fun onNoOpClick() {
        // This button has no action
    }

    /**
     * For a client, the adapter shows the counseling info; other statuses get no action.
     */
    private fun onCounselInfoClick(setting: UserDataStore) {
        if (setting.status == "client") {
            adapter.showCounselInfo()
        }
    }

    /**
     * The recommend screen opens with an unchanged intent, so no extras are passed.
     */
    private fun onRecommendClick(setting: UserDataStore) {
        if (setting.status == "client") {
            recommendNavigator.navigateFrom({ this })
        }
    }

    /**
     * Returns the adapter's Boolean, so the adapter decides whether the long-press is consumed.
     */
    private fun onCopyLongClick(message: ChatMessage): Boolean {
        return adapter.showCopyDialog(message)
    }

    private fun onFailedRetryClick(message: ChatMessage) {
        adapter.showFailedMessageDialog(message)
    }

    private fun onPartnerLongClick(partner: ChatMessage): Boolean {
        return adapter.showCopyDialog(partner)
    }

    /**
     * The callback holds the context, the navigator and the stored settings it needs to build the
     * next screen's intent.
     */
    private class MatchPartnerCallback internal constructor(
        private val setting: UserDataStore,
        private val event: String,
        private val fromPopup: Boolean,
        private val context: Context,
        private val navigator: SelectPurchaseNavigator,
    ) : ApiClient.ApiCallback<JsonObject> {

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            if (response.isSuccessful) {
                // A successful response with an empty body throws here, because of the non-null
                // assertion.
                val json = response.body()!!

                val data = PartnerInfoData().apply {
                    mPic = setting.getPartnerPic()
                    mName = setting.getPartnerName()
                    mId = setting.partnerId
                    mWorkMode = setting.getPartnerWorkmode()
                }

                navigator.navigateFrom({
                    putExtra("no_log", setting.roomNum)
                    putExtra("PARTNERDATA", data)
                    putExtra("purchase", "re")
                    putExtra("event", event)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

                    // The "texttime" extra is added only when the field exists and equals "Y"; in
                    // every other case the extra is left out.
                    if (json.has("texttime") && json.get("texttime").asString == "Y") {
                        putExtra("texttime", true)
                    }

                    if (fromPopup) {
                        // In the popup path, the type is read from the first HistoryRecord in the
                        // default Realm; when there is none, a null type is put.
                        val record = Realm.getDefaultInstance().where(HistoryRecord::class.java).findFirst()
                        putExtra("type", record?.type)
                    }
                    this
                })
            } else {
                // A non-2xx reply shows the unstable-network toast, while a transport failure
                // shows the check-internet toast below.
                Toast.makeText(
                    context,
                    CommonR.string.info_network_unstable_communication,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            Toast.makeText(context, CommonR.string.info_network_check_internet_and_retry, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The callback keeps only the adapter and context, so it can end counseling or report an error
     * after the holder is rebound.
     */
    private class FinishPaymentCallback(
        private val adapter: MessageAdapter,
        private val context: Context
    ) : ApiClient.ApiCallback<JsonObject> {

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            if (response.isSuccessful) {
                val jsonObject = response.body()!!.asJsonObject
                // Only the status "counseling_finish" ends counseling and clears the time-over
                // flag, so the next finish message needs a new time-over before it asks again; any
                // other status, or a non-2xx reply, changes nothing.
                if (jsonObject.get("paymentStatus").asString == "counseling_finish") {
                    adapter.onFinishCounseling()
                    adapter.setTimeOver(false)
                }
            }
        }

        /**
         * A transport failure shows the toast and leaves the adapter's time-over state as it was.
         */
        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            Toast.makeText(context, CommonR.string.info_network_unstable_communication, Toast.LENGTH_SHORT).show()
        }
    }
}
