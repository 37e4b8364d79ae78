/*
 * Shows a full-screen, transparent, non-cancelable dialog with a counselor's letter and a coupon
 * message whose action can lead to a purchase screen. Callers fill the fields through the chaining
 * setters before the dialog is shown, because onCreate copies them into the views only once. The
 * coupon action first asks the server for the payment status of this partner.
 * PaymentStatusCallback turns that reply into a success flag and a work mode. Only a success opens
 * SelectPurchaseActivity with the partner's data and closes the dialog.
 */
package fenlalor

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import app.api.ApiClient
import app.counseling2.CounselingLetter
import app.counseling3.PartnerInfoData
import app.databinding2.DialogCounselingLetterBinding
import app.di.AppDependencies
import com.google.gson.JsonObject
import com.peldator.trost2.R
import com.peldator.trost2.common.widget.AdviceMessageView
import com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseActivity
import retrofit2.Call
import retrofit2.Response

class PartnerLetterDialog(context: Context) : Dialog(context) {

    private var _binding: DialogCounselingLetterBinding? = null
    /**
     * Throws if used before onCreate has inflated the layout.
     */
    private val binding: DialogCounselingLetterBinding get() = _binding!!

    /**
     * Each of these starts empty and keeps that value unless a setter runs before the dialog is
     * shown.
     */
    private var partnerName: String = ""
    private var partnerId: String = ""
    private var thumbnail: String = ""
    private var content: String = ""
    private var date: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = DialogCounselingLetterBinding.inflate(layoutInflater)

        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelable(false)

        populateViews()
    }

    private fun populateViews() {
        binding.tvTitle.text = "$partnerName 상담사로부터 온 상담 레터"
        // Keeps the first ten characters and turns dashes into dots, so a "YYYY-MM-DD…" value
        // becomes "YYYY.MM.DD". A shorter value is used whole.
        binding.tvDate.text = date.take(10).replace("-", ".")
        binding.tvContent.text = content
        binding.btnClose.setOnClickListener { dismiss() }

        binding.adviceCoupon.apply {
            setPartnerImageResource(thumbnail)
            add(
                AdviceMessageView.Sender.Partner,
                "${partnerName}님 전용 쿠폰이 도착했어요! 더 하고 싶은 이야기가 있다면 쿠폰을 사용해서 상담받아보세요!",
                {
                    addAction("상담권 구매하러가기 >", R.color.trost_orange) {
                        // The purchase screen opens only when the status check reports success.
                        // Failures show their own toast or alert in the callback.
                        checkPaymentStatus { success, workMode ->
                            if (success) openPurchase(workMode)
                        }
                    }
                },
                AdviceMessageView.Gravity.Right
            )
        }
    }

    private fun openPurchase(workMode: String) {
        // Builds the partner data the purchase screen reads from the "PARTNERDATA" extra, using
        // the work mode from the status reply.
        val partnerData = PartnerInfoData().apply {
            mPic = thumbnail
            mName = partnerName
            mId = partnerId
            mWorkMode = workMode
        }

        context.startActivity(Intent(context, SelectPurchaseActivity::class.java).apply {
            putExtra("no_log", 0)
            putExtra("PARTNERDATA", partnerData)
            putExtra("purchase", "re")
            // NEW_TASK lets the launch work even when the dialog's context is not an Activity.
            // SINGLE_TOP and CLEAR_TOP reuse an existing purchase screen in the task.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        // The dialog closes only after the purchase screen has been started.
        dismiss()
    }

    private fun checkPaymentStatus(callback: (Boolean, String) -> Unit) {
        AppDependencies.setting.userId
        // The call is wrapped in RetryCallback, so PaymentStatusCallback receives the final
        // outcome.
        ApiClient.instance.withRemoteOldApi {
            it.getPaymentInfo(partnerId, "", 0)
                .enqueue(ApiClient.RetryCallback(PaymentStatusCallback(callback)))
        }
    }

    /**
     * Declared inner so it can read the dialog's context, partnerName and partnerId.
     */
    private inner class PaymentStatusCallback(private val callback: (Boolean, String) -> Unit) : ApiClient.ApiCallback<JsonObject> {
        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            Toast.makeText(context, R.string.info_network_check_internet_and_retry, Toast.LENGTH_SHORT).show()
            callback(false, "")
        }

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            // An unsuccessful HTTP response, or a "data" object without "paymentStatus", returns
            // without calling the callback, so the caller gets no answer in that case.
            if (!response.isSuccessful) return
            response.body()!!.getAsJsonObject("data").let { json ->
                if (!json.has("paymentStatus")) return

                val paymentStatus = json.get("paymentStatus").asString
                // The status picks one of three branches. "partner_finish" means the counselor
                // can't be selected, and an alert says so. A value equal to this partner's id
                // counts as success. Any other value means another counselor is already connected.
                when (paymentStatus) {
                    "partner_finish" -> {
                        AlertDialog.Builder(context, R.style.AppBaseThemeDialog).apply {
                            setTitle(partnerName + context.getString(R.string.txt_chatroom_partner_select_disable_dialog_title))
                            setMessage(context.getString(R.string.txt_chatroom_partner_select_disable_dialog_message))
                            setPositiveButton("확인", null)
                            show()
                        }
                        callback(false, "")
                    }
                    partnerId -> {
                        // Uses partnerData.workMode when "partnerData" is present, and "texttime"
                        // otherwise.
                        val workMode = when {
                            json.has("partnerData") -> json.get("partnerData").asJsonObject.get("workMode").asString ?: "texttime"
                            else -> "texttime"
                        }
                        callback(true, workMode)
                    }
                    else -> {
                        Toast.makeText(context, R.string.info_counselor_already_connected, Toast.LENGTH_SHORT).show()
                        callback(false, "")
                    }
                }
            }
        }
    }

    /**
     * Each setter returns this dialog so calls can be chained before show().
     */
    fun setImage(thumbnail: String): PartnerLetterDialog = apply { this.thumbnail = thumbnail }
    fun setDate(date: String): PartnerLetterDialog = apply { this.date = date }

    /**
     * Overwrites all five display fields at once from the letter.
     */
    fun setLetter(letter: CounselingLetter): PartnerLetterDialog = apply {
        partnerName = letter.partnerName
        partnerId = letter.partnerId
        thumbnail = letter.thumbnail
        content = letter.content
        date = letter.date
    }

    fun setContent(content: String): PartnerLetterDialog = apply { this.content = content }
    fun setPartner(name: String, id: String): PartnerLetterDialog = apply {
        partnerName = name
        partnerId = id
    }
}
