/*
 * Shows a bottom sheet in which the user scrolls a picker through a list of strings under a title.
 * Confirming reports the chosen index and string to the listener and closes the sheet. A
 * re-created instance has no listener and closes itself in onCreate.
 */
package com.peldator.trost2.feature.counseling.category.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.extension.onDebounceClick
import app.form.LayoutIds
import app.res2.StyleRes
import app.survey.OnSelectItemListener
import app.ui.binding.CategoryItemDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A startIndex of -1 leaves the picker on its minimum value, which is the first item.
 */
class SelectItemDialog(
    private val title: String = "",
    private val items: List<String> = emptyList(),
    private val listener: OnSelectItemListener? = null,
    private val startIndex: Int = -1
) : BottomSheetDialogFragment() {
    lateinit var binding: CategoryItemDialogBinding

    /**
     * The system re-creates this dialog (after a rotation or a process restore) through the
     * no-argument constructor, without the field it answers, so the re-created dialog closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) {
            dismiss()
        }
    }

    private fun CategoryItemDialogBinding.setupViews() {
        binding.tvTitle.text = title
        pickerItems.run {
            // The displayed values are set before the range, so each picker position 0 to
            // items.size - 1 shows one item; for three items the range is 0..2.
            displayedValues = items.toTypedArray()
            minValue = 0
            maxValue = items.size - 1
            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // no keyboard opens for typed entry.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            // Without wrapping, scrolling stops at the first and last items instead of cycling.
            wrapSelectorWheel = false
        }
        // To select an item, startIndex must lie between 0 and items.size - 1.
        if (startIndex != -1) {
            pickerItems.value = startIndex
        }

        btnConfirm.onDebounceClick { onConfirmClick() }
    }

    private fun CategoryItemDialogBinding.onConfirmClick() {
        // The picker value is the item's index; with items A, B, C and the second one shown, the
        // listener gets 1 and "B".
        val index = pickerItems.value
        val value = items[index]

        listener?.onSelectItem(index, value)

        dismiss()
    }

    /**
     * Gives the sheet the app's bottom-sheet dialog theme in place of the default.
     */
    override fun getTheme(): Int = StyleRes.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.select_category_item_dialog, container, false)

        binding.setupViews()

        return binding.root
    }
}
