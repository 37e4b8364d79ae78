/*
 * Shows a dimmed, transparent-backed dialog whose message depends on whether the stored setting
 * status is "client", and reports the user's choice. The agree and never-show buttons notify the
 * explicit callback or, when none was given, the host activity if it implements Callback, and then
 * dismiss. The cancel button only dismisses.
 */
package app.counseling.dialog

import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.databinding.CounselingPushDialogBinding
import app.di.AppDependencies
import app.res.StringIds

class AgreeDialogFragment(
    private val callback: Callback?
) : DialogFragment() {
    /**
     * The system re-creates the dialog through this constructor (after a rotation or a process
     * restore); the host activity is then its callback.
     */
    constructor() : this(null)

    private var _binding: CounselingPushDialogBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so view access belongs in onViewCreated
     * or later.
     */
    private val binding get() = _binding!!

    interface Callback {
        fun onAgree()
        fun onNeverShow()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = CounselingPushDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh LayoutParams replaces the window's attributes wholesale, keeping only the
        // dim-behind flag at 60 percent dimming.
        val lpOriginal = WindowManager.LayoutParams().apply {
            this.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            this.dimAmount = 0.6f
        }
        dialog.window?.attributes = lpOriginal
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Any status other than exactly "client", null included, gets the partner message.
        binding.txtMessage.text = if(AppDependencies.setting.status == "client")
            context.getString(StringIds.dialog_counseling_push_message_client)
        else
            context.getString(StringIds.dialog_counseling_push_message_partner)

        binding.btnAgree.setOnClickListener {
            (callback ?: activity as? Callback)?.onAgree()
            dismiss()
        }

        binding.btnNever.setOnClickListener {
            (callback ?: activity as? Callback)?.onNeverShow()
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }
}
