package counseling2

import com.peldator.trost2.shared.feature.base.extended.ExtendedBottomSheetFragment

/**
 * Base of the counseling bottom sheets: the shared sheet (style, toasts) with the title that each
 * sheet names.
 */
abstract class BaseBottomSheetDialog : ExtendedBottomSheetFragment() {
    abstract fun getTitle(): String?
}
