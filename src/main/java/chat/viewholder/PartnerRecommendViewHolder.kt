/*
 * Turns a chat message that carries a command marker and a button label into a tinted button that
 * navigates elsewhere. bind checks the text for @findPartners, then @recommendFriends, then
 * @selectPaymentTypeItem, and takes the first that matches. Each branch cuts the label out from
 * between the [#button#] markers, applies the same background tint and attaches a click listener.
 * The partner branch first fetches partner info through ApiClient and then opens the profile
 * screen, while the other two branches navigate directly through the injected navigators.
 */
package chat.viewholder

import com.peldator.trost2.ViewIds as ResourceIds
import app.res2.ColorResources
import chat.viewholder.BaseChatViewHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.api.ApiClient.ApiCallback
import app.api.ApiClient.RetryCallback
import app.counseling3.PartnerInfoData
import app.di.AppDependencies
import app.screen.ProfileClientNavigator
import screen.ScreenNavigator as RecommendNavigator
import app.navigation2.Navigator as SelectPurchaseNavigator
import chat.model.ChatMessage
import com.google.gson.JsonObject
import com.peldator.trost2.data.retrofit.Request
import retrofit2.Call
import retrofit2.Response

/**
 * activity is used only to resolve the button tint; the three navigators each serve one click
 * branch.
 */
class PartnerRecommendViewHolder(
    val context: Context, val activity: Activity,
    view: View,
    private val recommendNavigator: RecommendNavigator,
    private val selectPurchaseNavigator: SelectPurchaseNavigator,
    private val profileClientNavigator: ProfileClientNavigator,
) : BaseChatViewHolder(view) {
    private val layout: LinearLayout = view.findViewById(ResourceIds.layout_button_large)
    private val chat_btn: TextView = view.findViewById(ResourceIds.chat_btn)

    override fun bind(context: Context, message: ChatMessage) {
        // When none of the three markers is present, bind changes nothing, so a reused row keeps
        // the label and click listener from its previous bind.
        if (message.message.contains("@findPartners")) {
            // 10 is the length of [#button#], so the label runs from just after the first marker
            // to the start of the last one. For x[#button#]Find[#button#] that is index 11 to 15,
            // giving Find. The text must hold the marker at least twice, otherwise start exceeds
            // end and substring throws.
            chat_btn.text = message.message.substring(
                message.message.indexOf("[#button#]") + 10,
                message.message.lastIndexOf("[#button#]"),
            )
            chat_btn.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    activity,
                    ColorResources.trost_chat_btn_background
                )
            )
            chat_btn.setOnClickListener { v: View ->
                // the partner id is the value after "=" in the part following the first "&"
                val msg = message.message
                // If the text has no &, indexOf gives -1, so the whole text is split. For a tail
                // like id=42, the split gives [id, 42] and partnerid becomes 42.
                val indexVal = msg.indexOf("&") + 1
                val stringData1List =
                    msg.substring(indexVal, msg.length).split("=".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                var partnerid = ""
                // With no = in that tail, the id stays empty and the request below is still sent
                // with it.
                if (stringData1List.size > 1) {
                    partnerid = stringData1List[1]
                }

                // The request is queued asynchronously, so the profile screen opens only after the
                // response arrives; until then a tap has no visible effect.
                ApiClient.getInstance().withApi { api: Request ->
                    api.getPartnerInfo(partnerid).enqueue(RetryCallback(
                        object : ApiCallback<JsonObject> {
                            override fun onResponse(
                                call: Call<JsonObject>,
                                response: Response<JsonObject>
                            ) {
                                // The body is required here: Retrofit leaves body() null for
                                // unsuccessful responses, so those are ignored.
                                val body = response.body() ?: return
                                profileClientNavigator.navigateFrom {
                                    // CLEAR_TOP together with SINGLE_TOP reuses an existing
                                    // instance of the target screen in the task and closes the
                                    // screens above it, instead of stacking a new one.
                                    addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    )
                                    putExtra(
                                        "result", body.toString())
                                    putExtra(
                                        "type",
                                        "chat"
                                    )
                                    putExtra("isAvailSelection", true)
                                    putExtra("isRecommendPartner", false)
                                    putExtra("isMonthlyCounselor", false)
                                    putExtra("partnerID", partnerid)
                                }
                            }

                            // Failures are ignored, so a failed lookup leaves the user on the chat
                            // screen without any message.
                            override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
                        }
                    ))
                }
            }
        } else if (message.message.contains("@recommendFriends")) {
            // This branch looks the button up inside layout and shadows the chat_btn field with
            // the result.
            val chat_btn = layout.findViewById<TextView>(ResourceIds.chat_btn)
            chat_btn.text = message.message.substring(
                message.message.indexOf("[#button#]") + 10,
                message.message.lastIndexOf("[#button#]")
            )
            chat_btn.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    activity,
                    ColorResources.trost_chat_btn_background
                )
            )

            chat_btn.setOnClickListener {
                recommendNavigator.navigateFrom({ it }, true)
            }
        }
        else if (message.message.contains("@selectPaymentTypeItem")) {
            chat_btn.text = message.message.substring(
                message.message.indexOf("[#button#]") + 10,
                message.message.lastIndexOf("[#button#]"),
            )
            chat_btn.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    activity,
                    ColorResources.trost_chat_btn_background
                )
            )
            chat_btn.setOnClickListener {
                // Partner details and the room number are read from settings when the button is
                // tapped, not at bind time, so they reflect the values current at the tap.
                val setting = AppDependencies.setting
                val partnerData = PartnerInfoData().apply {
                    mPic = setting.getPartnerPic()
                    mName = setting.getPartnerName()
                    mId = setting.getPartnerId()
                    mWorkMode = setting.getPartnerWorkmode()
                }
                selectPurchaseNavigator.navigateFrom {
                    putExtra("no_log", setting.getRoomNum())
                    putExtra("PARTNERDATA", partnerData)
                    putExtra("purchase", "re")
                    addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                }
            }

        }
    }
}
