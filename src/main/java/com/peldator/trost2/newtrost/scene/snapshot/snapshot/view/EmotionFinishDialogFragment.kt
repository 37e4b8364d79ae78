/*
 * Shows a bottom sheet with a fixed height of 286 dp and a single finish button. Pressing the
 * button opens a deep-link URI through SchemeActivity, closes the sheet and shows a short
 * confirmation toast. The binding is created in onCreateView and used by bindInputs, so bindInputs
 * must run only after the view exists. The sheet's size is applied from the dialog's show
 * listener, which is when the dialog's design_bottom_sheet container holds this fragment's view.
 */
package com.peldator.trost2.newtrost.scene.snapshot.snapshot.view

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.databinding2.DialogEmotionFinishBinding
import app.extension.DimensionUtils
import app.extension.throttleClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.ui.sheet.BaseBottomSheetFragment
import app.ui.sheet.BasePresenter
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.domain.deeplink.SchemeActivity

class EmotionFinishDialogFragment : BaseBottomSheetFragment<BasePresenter>() {

    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var bnd: DialogEmotionFinishBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View ?{
        // Inflated with no parent and not attached, so the dialog machinery places the returned
        // root itself.
        bnd = DataBindingUtil.inflate(inflater, LayoutResourceIds.dialog_emotion_finish, null, false)
        return bnd.root
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sizing is deferred until the dialog is shown, because setupBottomSheet looks the sheet
        // view up through the dialog.
        dialog.setOnShowListener {
            setupBottomSheet(it)
        }

        return dialog
    }
    private fun setupBottomSheet(p:DialogInterface) {
        // The two non-null steps throw if the dialog is gone or the Material container id is not
        // present in it.
        val bottomSheet:View = dialog?.findViewById<View>(R.id.design_bottom_sheet)!!
        bottomSheet.layoutParams.height = DimensionUtils.toPx(286)
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Height and peek height are the same value, so the sheet opens at its full height with
        // nothing left to expand.
        bottomSheetBehavior.peekHeight = DimensionUtils.toPx(286)
        // With hiding off, a downward swipe cannot collapse the sheet out of view; the finish
        // button is the closing path shown here.
        bottomSheetBehavior.isHideable = false
    }

    override fun onStart() {
        super.onStart()
    }
    override fun onStop() {
        super.onStop()
    }

    override fun bindInputs() {
        bnd.btnFinish
            .throttleClicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The URI is handed to SchemeActivity, which decides the destination screen; this
                // fragment only supplies the data.
                val intent = Intent(context, SchemeActivity::class.java)
                intent.data = Uri.parse("hctrost://today")
                startActivity(intent)
                // The sheet is dismissed after the new activity is started; the toast then uses
                // requireContext, which needs the fragment still attached.
                dismiss()
                Toast.makeText(requireContext(), "감정 한 컷이 저장되었어요.", Toast.LENGTH_SHORT).show()
            }
            .also { disposeBag.add(it) }
    }

    /**
     * No view-model outputs are observed by this sheet.
     */
    override fun bindOutputs() {
    }
}
