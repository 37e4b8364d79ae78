/*
 * Shows a bottom sheet whose close button sends a sounds deep link to the scheme navigator and
 * then dismisses the sheet. The companion show builds the sheet, assigns a new LandingViewModel,
 * and shows it when the fragment manager is not destroyed. onAttach obtains the navigator from the
 * activity's Hilt entry point, and onCreateView inflates the binding. bindInputs and the show
 * listener both read the binding, which is lateinit, so they need onCreateView to have run first.
 */
package app.ui.landing

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.extension.throttleClicks
import app.ui.sheet.BaseBottomSheetFragment as BaseBottomSheet
import app.screen.SkipNavigationRoute
import app.ui.binding2.FragmentSoundHomeLandingBottomsheetBinding
import com.peldator.trost2.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.peldator.trost2.shared.feature.base.extended.SchemeNavigatorProvider
import dagger.hilt.android.EntryPointAccessors

class LandingBottomSheet: BaseBottomSheet<LandingViewModel>() {

    lateinit var schemeNavigator: SkipNavigationRoute

    private lateinit var bnd: FragmentSoundHomeLandingBottomsheetBinding

    override fun bindInputs() {
        val disposable = bnd.btnClose.throttleClicks().subscribe {
            // Passes navigateFrom an Intent modifier that sets the sounds URI, then closes the
            // sheet.
            schemeNavigator.navigateFrom(withSoundsUri())
            dismiss()
        }
        disposeBag.add(disposable)
    }
    override fun bindOutputs() {
        
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs in onAttach because requireActivity throws if the fragment is not attached to
        // an activity.
        schemeNavigator = EntryPointAccessors.fromActivity(requireActivity(), SchemeNavigatorProvider::class.java).schemeNavigator()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener{ di ->

            //expanding bottom sheet
            val bottomSheet: View = this.dialog?.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet)!!
            // Sets both the sheet container's height and its peek height to the content root's
            // measured height, then expands the sheet.
            bottomSheet.layoutParams.height= bnd.root.measuredHeight
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.peekHeight = bnd.root.measuredHeight
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated with a null parent and attachToParent set to false, because the dialog hosts
        // the returned root.
        bnd = DataBindingUtil.inflate(inflater, R.layout.fragment_sound_home_landing_bottomsheet, null, false)

        return bnd.root
    }

    /**
     * Returns an Intent receiver lambda that sets the sounds URI as data and returns that same
     * Intent.
     */
    private fun withSoundsUri(): Intent.() -> Intent = { data = Uri.parse("hctrost://sounds"); this }

    companion object {
        fun show(supportFragmentManager: FragmentManager) {
            with(LandingBottomSheet()) {
                viewModel = LandingViewModel()
                // Showing is skipped once the manager is destroyed, and an empty tag is used when
                // the sheet is shown.
                if (!supportFragmentManager.isDestroyed)
                    show(supportFragmentManager, "")
            }
        }
    }
}
