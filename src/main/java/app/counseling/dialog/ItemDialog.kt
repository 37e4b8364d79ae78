/*
 * Bottom sheet that lists strings as full-width selectable rows and reports the picked row's index
 * and text. A builder fills the private fields on a fresh instance before it is shown, and
 * onCreateView then reads them once to label the buttons and create one row per item. A row tap
 * records the selection and enables confirm. Confirm hands the stored pair to the select listener,
 * and cancel dismisses before calling the cancel listener.
 */
package app.counseling.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.SelectBottomDialogBinding
import app.extension.DimensionUtils
import app.extension.onClick
import app.res.LayoutIds
import app.res2.ColorResources
import app.res2.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of single-choice rows. The app builds it through ItemDialogBuilder or
 * selectItemDialog; the system re-creates it (after a rotation or a process restore) through the
 * no-argument constructor, without its listeners, so the re-created sheet closes.
 */
class ItemDialog constructor(
)  : BottomSheetDialogFragment() {
    private lateinit var binding: SelectBottomDialogBinding
    private var selectListener : ((Int, String) -> Unit)? = null
    private var cancelListener : (() -> Unit)? = null
    /**
     * Stays null until a row is tapped, then holds that row's position in items and its text.
     */
    private var selectedItem: Pair<Int, String>? = null

    private var title: String = ""
    private var items: List<String> = emptyList()
    private var cancelText: String = "취소"
    private var confirmText: String = "다음"


    override fun getTheme(): Int {
        return StyleRes.AppBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (selectListener == null) {
            dismiss()
        }
    }

    class ItemDialogBuilder {
        private val dialog = ItemDialog()

        fun onSelectItem(title: String, listener: (Int, String) -> Unit) {
            // The title argument here labels the confirm button, not the sheet.
            dialog.confirmText = title
            dialog.selectListener = listener
        }

        fun onCancel(title: String, listener: () -> Unit) {
            dialog.cancelText = title
            dialog.cancelListener = listener
        }

        fun setItems(items: List<String>) {
            dialog.items = items
        }

        fun setTitle(title: String) {
            dialog.title = title
        }

        /**
         * Returns the same instance on each call, so calling build twice yields one shared dialog.
         */
        fun build() = dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.counseling_select_bottom_dialog, container, false)
        bindButtons(binding)
        return binding.root
    }

    private fun bindButtons(binding: SelectBottomDialogBinding) {
        binding.btnConfirm.apply {
            text = confirmText
            onClick {
                onConfirmAction(binding)
            }
        }

        binding.btnCancel.apply {
            // Without a cancel listener the button is removed from the layout entirely, so
            // supplying one through onCancel is what shows it.
            visibility = if (cancelListener == null) View.GONE else View.VISIBLE
            text = cancelText
            onClick {
                onCancelAction(binding)
            }
        }


        // Rows are added in list order, so each row's index matches its position in items; for
        // example, the third string reports index 2.
        for (item in items.withIndex()) {
            binding.containerRadio.addView(createRadioButton(binding, item.index, item.value))
        }

    }

    private fun onCancelAction(binding: SelectBottomDialogBinding) {
        // Dismisses first, so the listener runs after the sheet has begun closing.
        this.dismiss()
        cancelListener?.invoke()
    }

    private fun onConfirmAction(binding: SelectBottomDialogBinding) {
        val selected = selectedItem
        // Tapping confirm before any row is chosen does nothing.
        if(selected == null) {
            return
        }
        // This method does not dismiss, so the sheet stays open after reporting unless the
        // listener closes it.
        selectListener?.invoke(selected.first, selected.second)
    }

    private fun createRadioButton(binding: SelectBottomDialogBinding, index: Int, title: String): RadioButton {
        return RadioButton(context).apply {
            this.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DimensionUtils.toPx(44))
            this.text = title
            this.gravity = Gravity.CENTER
            this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            this.setTextColor(ContextCompat.getColor(context, ColorResources.trost_black))
            // Removing the radio circle leaves the background color as the only sign of selection.
            this.setButtonDrawable(null)

            // Checked rows get a light gray background and unchecked ones white.
            setOnCheckedChangeListener { b: CompoundButton, isChecked: Boolean ->
                val color = if (isChecked) {
                    ContextCompat.getColor(context, ColorResources.trost_lightgray)
                } else {
                    ContextCompat.getColor(context, ColorResources.white)
                }
                b.setBackgroundColor(color)
            }
            onClick {
                // Only the latest tap is kept; a later row tap overwrites the earlier pair.
                selectedItem = index to title
                binding.btnConfirm.isEnabled = true
            }
        }
    }
}
