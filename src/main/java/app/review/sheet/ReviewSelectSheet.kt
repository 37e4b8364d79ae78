/*
 * Shows a bottom sheet that offers to write a review for the counseling number given through
 * setData. Either button sends a reviewCheck request with that number through the old remote API
 * and dismisses the sheet; the select button also starts NewReviewActivity with the number as an
 * extra. The request is enqueued asynchronously with ReviewCheckCallback wrapped in
 * ApiClient.RetryCallback, so dismissing and starting the activity do not wait for the reply. As
 * in the other sheets, onCreateDialog registers expandSheet on show to fix the sheet height, and
 * style supplies the theme.
 */
package app.review.sheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.api.ApiClient
import app.databinding.FragmentChatroomReviewBottomsheetBinding
import app.extension.onDebounceClick
import app.helper.AppUtils.dpTopx
import app.res.LayoutIds
import app.res2.StyleRes
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.peldator.trost2.data.retrofit.Request
import com.peldator.trost2.feature.counseling.chat.review.activity.NewReviewActivity
import com.peldator.trost2.shared.feature.base.extended.ExtendedBottomSheetFragment
import retrofit2.Call
import retrofit2.Response

class ReviewSelectSheet : ExtendedBottomSheetFragment(){
  /**
   * Stays 0 until setData is called, so setData must come before a button is pressed or both the
   * request and the intent extra carry 0.
   */
  private var counselingNo : Int = 0
  private lateinit var binding : FragmentChatroomReviewBottomsheetBinding

  private fun requestReviewCheck() {
    // For counselingNo 42 the body is {"type":"reviewCheck","counselingNo":42}.
    val request = JsonObject().apply {
      addProperty("type", "reviewCheck")
      addProperty("counselingNo", counselingNo)
    }
    // withRemoteOldApi hands a Request to the lambda, which sends the built body on it.
    ApiClient.instance.withRemoteOldApi {
      sendReviewCheck(request, it)
    }
  }

  private fun sendReviewCheck(body : JsonObject, request: Request) {
    val call = request.review(body)
    val callback = ReviewCheckCallback()
    // enqueue returns at once; the reply arrives later on the callback.
    call.enqueue(ApiClient.RetryCallback(callback))
  }
  class ReviewCheckCallback : ApiClient.ApiCallback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
      val responseBody = response.body()
      // Null when the body or its result field is missing.
      val result = responseBody?.get("result")?.asBoolean
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) { }
  }

  private fun bindClickListeners(binding: FragmentChatroomReviewBottomsheetBinding){
    binding.btnCancel.onDebounceClick { onCancelClick(it)}
    binding.btnSelect.onDebounceClick { onSelectClick(it)}
  }

  private fun onCancelClick(view: View) {
    // Cancelling still sends the reviewCheck request, so it goes out whichever button is pressed.
    requestReviewCheck()
    dismiss()
  }
  private fun onSelectClick(view: View) {

    requestReviewCheck()
    dismiss()
    val intent = Intent(context, NewReviewActivity::class.java)
    // NewReviewActivity receives the number under the key counselingNo.
    intent.putExtra("counselingNo", counselingNo)
    startActivity(intent)
  }

  fun setData(counselingNo:Int){
    this.counselingNo = counselingNo
  }

  // Sets a fixed height on the bottom sheet once the dialog is shown
  private fun expandSheet(di: DialogInterface) {
    val bottomSheetBorder = dialog?.findViewById<View>(R.id.design_bottom_sheet)
    // Runs from the show listener, once the dialog holds its design_bottom_sheet container; the !!
    // throws if that view is not found.
    bottomSheetBorder!!.layoutParams.height = dpTopx(360)
    val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheetBorder)
  }

  override val style: Int get() {
    return StyleRes.AppBottomSheetDialogTheme
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog=super.onCreateDialog(savedInstanceState)
    // Height is set on show because the sheet container view is only found in the dialog at that
    // point.
    dialog.setOnShowListener { DialogInterface -> expandSheet(DialogInterface) }
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // Inflated without a parent; bindClickListeners wires both buttons before the root is
    // returned.
    binding = DataBindingUtil.inflate(inflater,  LayoutIds.fragment_chatroom_review_bottomsheet,null,false)
    bindClickListeners(binding)
    return binding.root
  }
  override val screenName: String? get() {
    return ""
  }
}
