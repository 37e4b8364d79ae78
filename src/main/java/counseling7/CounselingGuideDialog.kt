package counseling7

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.peldator.trost2.R
import counselingguide.CounselingGuideArgs

/**
 * The counseling starter guide, a bottom sheet shown once over a counselor's profile page.
 */
class CounselingGuideDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_counseling_guide, container, false)

    companion object {
        fun create(args: CounselingGuideArgs) = CounselingGuideDialog()
    }
}
