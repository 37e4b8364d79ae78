/*
 * Fills the sheet from its argument bundle whenever the view is created. Ok dismisses, then passes
 * a non-empty okButtonAction to the hosting activity when that activity implements
 * EventPopupInterface. The don't-show button stores actionID in the settings before dismissing,
 * and close only dismisses.
 */
package app.mainevent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.di.AppDependencies
import com.bumptech.glide.Glide
import com.peldator.trost2.R
import com.peldator.trost2.shared.feature.base.extended.ExtendedBottomSheetFragment

/**
 * Event sheet of the main screen. The arguments carry actionID, title, description, imageURL,
 * okButtonTitle and okButtonAction; the action is opened as a scheme by the hosting activity.
 */
class EventBottomSheetFragment : ExtendedBottomSheetFragment() {

    /**
     * Read each time; null when the activity is absent or is not an EventPopupInterface, and the
     * action is then dropped.
     */
    private val host: MainEventDialogFragment.EventPopupInterface?
        get() = activity as? MainEventDialogFragment.EventPopupInterface

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_event_bottom_sheet, container, false)
        // Without arguments, every field falls back to its default.
        val args = arguments ?: Bundle()
        val image = view.findViewById<ImageView>(R.id.iv_event_image)
        val imageUrl = args.getString("imageURL")
        // A null or empty URL hides the image and skips loading.
        image.isVisible = !imageUrl.isNullOrEmpty()
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(image).load(imageUrl).into(image)
        }
        view.findViewById<TextView>(R.id.tv_event_title).text = args.getString("title") ?: ""
        view.findViewById<TextView>(R.id.tv_event_description).text = args.getString("description") ?: ""
        view.findViewById<TextView>(R.id.btn_event_ok).apply {
            // A missing label falls back to the string resource.
            text = args.getString("okButtonTitle") ?: getString(R.string.event_bottom_sheet_ok)
            setOnClickListener { onOkClicked(args.getString("okButtonAction")) }
        }
        view.findViewById<TextView>(R.id.btn_event_dontshow).setOnClickListener {
            // The stored id keeps the main screen from showing this sheet again.
            AppDependencies.setting.mainBottomSheetAction = args.getString("actionID") ?: ""
            dismiss()
        }
        view.findViewById<TextView>(R.id.btn_event_close).setOnClickListener { dismiss() }
        return view
    }

    private fun onOkClicked(action: String?) {
        // The sheet is dismissed before the action is handed on.
        dismiss()
        if (!action.isNullOrEmpty()) host?.onScheme(action)
    }
}
