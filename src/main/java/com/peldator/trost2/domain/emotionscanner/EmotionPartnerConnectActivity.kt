/*
 * Shows a list of partner cards tied to one emotion scan and lets the user open a partner's
 * profile from a card. onCreate inflates the binding and then starts the connections request,
 * whose successful data array is handed to bindData. bindData inflates one card per array entry,
 * plus a spacer, into the container. A card's button logs the choice, requests that partner's info
 * and, on success, opens the profile screen with the response. The binding is set only in
 * onCreate, so every method that reaches the views must run after it.
 */
package com.peldator.trost2.domain.emotionscanner

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.data.retrofit.Request
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity

import app.api.ApiClient
import app.databinding2.EmotionPartnerConnectBinding
import app.di.AppDependencies
import app.helper.AppUtils

import retrofit2.Call
import retrofit2.Response

class EmotionPartnerConnectActivity: EmotionPartnerConnectInjectingActivity() {

    /**
     * Null until onCreate inflates it; read only through getBinding.
     */
    private var binding: EmotionPartnerConnectBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before getData so that any later callback reaching getBinding
        // finds it set.
        binding = EmotionPartnerConnectBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        getData()

        getBinding().btnTop.setOnClickListener {
            scrollToTop()
        }

        getBinding().headerGuide.setOnClickListener {
            openFindPartners()
        }

        getBinding().btnBack.setOnClickListener {
            onBackClicked()
        }
    }

    /**
     * Throws a NullPointerException if called before onCreate has assigned the binding.
     */
    private fun getBinding() = binding!!
    fun getData() {
        // A missing "scanId" extra yields -1, which is sent to the request unchanged.
        val scanId = intent.getIntExtra("scanId", -1)
        ApiClient.getInstance().withApi { request ->
            request.fetchPartnerConnections(scanId)
        }
    }


    private fun Request.fetchPartnerConnections(scanId: Int) {
        getPartnerConnectivity(AppDependencies.setting.userId, scanId).enqueue(
            ApiClient.RetryCallback(object : ApiClient.ApiCallback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    // A response that is not successful is ignored, with no toast. A successful
                    // body without a "data" array shows the unstable-network message instead.
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result?.getAsJsonArray("data") != null) {
                            response.body()?.getAsJsonArray("data")?.let {
                                bindData(it)
                            }
                        } else {
                            toast(StringResourceIds.info_network_unstable_communication)
                        }
                    }
                }

                // Transport failures always end with the check-internet toast.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    toast(StringResourceIds.info_network_check_internet_and_retry)
                }
            })
        )
    }

    /**
     * Views are only appended and the container is never cleared, so a second call adds the same
     * cards again after the first set. With three entries the container ends up holding six
     * children: card, spacer, card, spacer, card, spacer.
     */
    fun bindData(jsonArray: JsonArray) {
        for (obj in jsonArray) {
            val item = View.inflate(this@EmotionPartnerConnectActivity, LayoutResourceIds.item_emotion_partner_connection, null) as LinearLayout
            val txtTitle = item.findViewById<TextView>(ViewIds.txt_title)
            val txtPartnerArticle = item.findViewById<TextView>(ViewIds.txt_partner_article)
            val txtKeyword = item.findViewById<TextView>(ViewIds.txt_keyword)
            val imgPartnerPic = item.findViewById<ImageView>(ViewIds.img_partner_pic)
            val txtPartnerName = item.findViewById<TextView>(ViewIds.txt_partner_name)
            val txtPartnerDescription = item.findViewById<TextView>(ViewIds.txt_partner_description)
            val btnShowPartner = item.findViewById<LinearLayout>(ViewIds.btn_show_partner)
            val txtPartnerNameInBtn = item.findViewById<TextView>(ViewIds.txt_partner_name_in_btn)

            // Every array element must be a JSON object, or asJsonObject throws and the remaining
            // entries are not bound.
            val objects = obj.asJsonObject

            // A missing "title", "content" or "categorys" key leaves that text empty.
            txtTitle.text = objects.get("title")?.asString ?: ""

            txtPartnerArticle.text = objects.get("content")?.asString ?: ""

            txtKeyword.text = objects.get("categorys")?.asString ?: ""

            // "partner" and its "name" and "pic" are required. Without them the get call yields
            // null and the dereference throws.
            val partnerObj = objects.get("partner").asJsonObject
            // Both name views get the same text, the partner name followed by a fixed suffix.
            txtPartnerName.text = "${partnerObj.get("name").asString} 상담사"
            txtPartnerNameInBtn.text = "${partnerObj.get("name").asString} 상담사"

            // The image address is built by inserting the partner's "pic" value into a fixed path
            // that ends in "_.png".
            Glide.with(this)
                .load("https://cdn.example/images/partner/${partnerObj.get("pic").asString}_.png")
                .into(imgPartnerPic)

            txtPartnerDescription.text = partnerObj.get("msg")?.asString ?: ""

            btnShowPartner.setOnClickListener {
                onPartnerClick(partnerObj)
            }

            getBinding().containerPartnerConnections.addView(item)

            // Spacer between partner cards
            val emptyItem = View.inflate(this@EmotionPartnerConnectActivity, LayoutResourceIds.layout_empty, null)
            // The height is 12dp converted to pixels, and a spacer follows every card, including
            // the last one.
            emptyItem.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpTopx(12))
            getBinding().containerPartnerConnections.addView(emptyItem)
        }
    }

    private fun onPartnerClick(partner: JsonObject) {
        // The "id" is read as a string, so a numeric id such as 42 becomes "42" for both the log
        // and the request.
        val partnerID = partner.get("id").asString
        // The choice is logged before the profile request, so it is recorded even if that request
        // later fails.
        EmotionScanLogger.onSelectRecommendCounselingInConnectivity(partnerID)
        openPartnerProfile(partnerID)
    }

    private fun openPartnerProfile(partnerId: String) {
        ApiClient.getInstance().withApi { request ->
            request.requestPartnerProfile(partnerId)
        }
    }

    private fun Request.requestPartnerProfile(partnerId: String) {
        getPartnerInfo(partnerId).enqueue(ApiClient.RetryCallback(PartnerProfileCallback(partnerId, this@EmotionPartnerConnectActivity)))
    }

    /**
     * Holds the activity strongly until the request finishes, so the toast or startActivity call
     * targets it even after it has been finished.
     */
    private class PartnerProfileCallback(
            private val partnerId: String,
            private val activity: EmotionPartnerConnectActivity
    ) : ApiClient.ApiCallback<JsonObject> {
        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            activity.toast(StringResourceIds.info_network_check_internet_and_retry)
        }

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            // Only a successful response opens the profile. Any other status does nothing.
            if (response.isSuccessful) {
                val intent = Intent(TrostApplication.getAppContext(), ProfileClientActivity::class.java)
                // With CLEAR_TOP and SINGLE_TOP, an existing profile screen in the task is reused
                // and the activities above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The whole response body is passed as a string, and the profile screen parses it
                // from there.
                intent.putExtra("result", response.body().toString())
                intent.putExtra("type", "chat")
                intent.putExtra("isAvailSelection", true)
                intent.putExtra("isRecommendPartner", false)
                intent.putExtra("isMonthlyCounselor", false)
                intent.putExtra("partnerID", partnerId)
                intent.putExtra("setting", "partnerConnectivity")
                activity.startActivity(intent)
            }
        }
    }

    private fun scrollToTop() {
        getBinding().svPartnerConnections.smoothScrollTo(0, 0)
    }

    private fun openFindPartners() {
        // Navigation goes through SchemeActivity with a custom-scheme URI instead of starting the
        // partner search screen directly.
        val schemeIntent = Intent(context, SchemeActivity::class.java)
        schemeIntent.data = Uri.parse("hctrost://findPartners")
        startActivity(schemeIntent)
    }

    private fun onBackClicked() {
        finishActivity()
    }

}
