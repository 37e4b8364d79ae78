/*
 * Shows a leave-confirmation bottom sheet; if setBoolean(true) is called before the view is
 * created, it swaps in a save icon and a temporary-save notice. onAttach stores the host as
 * BackListener, then bindViews wires the buttons: btnCancel dismisses and calls finishInterface on
 * the host, while btnSelect only dismisses. onCreateDialog registers expandSheet to run when the
 * dialog is shown, which fixes the sheet container's height, and style supplies the bottom sheet
 * theme.
 */
package app.review.sheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentReviewBackBottomsheetBinding
import app.extension.onDebounceClick
import app.helper.AppUtils.dpTopx
import app.res.DrawableIds
import app.res.LayoutIds
import app.res2.StyleRes
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.peldator.trost2.shared.feature.base.extended.ExtendedBottomSheetFragment

class ReviewBackSheet : ExtendedBottomSheetFragment() {
  /**
   * Read only in bindViews, so changing it after onCreateView does not alter the sheet already
   * shown.
   */
  var mWriteStartFlag : Boolean = false
  private lateinit var binding : FragmentReviewBackBottomsheetBinding
  /**
   * Set only when the host context implements BackListener; onConfirmClick relies on it.
   */
  private lateinit var listener : BackListener
  override val screenName: String? get(){
    return ""
  }
  private fun bindViews(binding: FragmentReviewBackBottomsheetBinding){
    if(mWriteStartFlag){
      binding.containerImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.icon_review_bottomsheet_save))
      // The notice tells the user their input will be saved temporarily.
      binding.textContent.text = "입력하신 내용은 임시저장됩니다."
    }
    // btnCancel leads to onConfirmClick, which also notifies the host; btnSelect only closes the
    // sheet.
    binding.btnCancel.onDebounceClick { onConfirmClick(it) }
    binding.btnSelect.onDebounceClick { onCancelClick(it) }
  }

  private fun onConfirmClick(view: View) {
    // The sheet is dismissed first, then the host is told to finish.
    dismiss()
    listener.finishInterface()
  }

  private fun onCancelClick(view:View) {
    dismiss()
  }

  fun setBoolean(flag : Boolean){
    mWriteStartFlag = flag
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
    if(context is BackListener){
      listener = context
    }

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
    // Inflated without a parent; the returned root is placed into the dialog by the fragment.
    binding = DataBindingUtil.inflate(inflater,  LayoutIds.fragment_review_back_bottomsheet,null,false)
    bindViews(binding)
    return binding.root
  }

  interface BackListener{
    fun finishInterface()
  }
}
