package guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.extension.toPx
import app.ui.sheet.BaseBottomSheetFragment
import com.peldator.trost2.StringResourceIds
import flow.SubmitFlow

/**
 * The nickname guide of the sign-up nickname screen, as a bottom sheet with the nickname rule.
 */
class GuideSheet : BaseBottomSheetFragment<SubmitFlow>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            val padding = 24.toPx()
            setPadding(padding, padding, padding, padding)
            setText(StringResourceIds.info_signup_edittext_nickname)
        }

    override fun bindInputs() {
    }

    override fun bindOutputs() {
    }
}
