/*
 * A dialog that lists tappable text actions, built with chained add calls before it is shown.
 * Items are kept in insertion order. onCreate inflates the layout and turns each item into a
 * centred TextView in the container, so items added after onCreate are never displayed. Tapping an
 * enabled item passes its text to its callback and then dismisses the dialog; disabled items are
 * grey and ignore taps. Tapping the content area or pressing back also closes the dialog.
 */
package app.counseling.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.databinding.SelectorDialogBinding
import app.extension.onDebounceClick
import app.extension.toPx
import app.res2.ColorResources
import app.res2.DrawableRes2

class ActionListDialog(context: Context) : Dialog(context) {
    /**
     * One row: its label, whether it is disabled, and the callback that receives the label.
     */
    private class ActionItem(
        val text: String,
        val disable: Boolean,
        val callback: (name: String) -> Unit
    )

    private val items: ArrayList<ActionItem> = ArrayList<ActionItem>()
    private var binding: SelectorDialogBinding? = null
    /**
     * Throws if read before onCreate has inflated the binding.
     */
    private val requireBinding: SelectorDialogBinding get() = binding!!

    private fun createItemView(item: ActionItem): TextView {
        val context = this@ActionListDialog.context
        val textView = TextView(context).apply {
            // These params are replaced a few lines below by LinearLayout params, which carry the
            // 8dp bottom margin between rows.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackground(resources.getDrawable(DrawableRes2.border_gray_light_background_round_12dp))
            setPadding(0, 16.toPx(), 0, 16.toPx())

            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, 8.toPx())
            }
            text = item.text
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            gravity = Gravity.CENTER

            // A disabled row is shown in grey but stays clickable; onItemClick is what ignores the
            // tap.
            val color = if (item.disable) ColorResources.trost_disablegray else ColorResources.trost_black
            setTextColor(ContextCompat.getColor(context, color))
            setOnClickListener {
                onItemClick(item, it)
            }
        }
        return textView
    }

    /**
     * An early return leaves the dialog open, so tapping a disabled row does nothing visible.
     */
    private fun onItemClick(item: ActionItem, v: View) {
        if (item.disable) {
            return
        }
        // The callback runs before dismiss, while the dialog is still showing.
        item.callback(item.text)
        dismiss()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * Returns this so calls can chain. For example, add("A"){…}.add("B", true){…} gives two rows,
     * and the second is greyed out.
     */
    fun add(text: String, disable: Boolean, callback: (name: String) -> Unit): ActionListDialog {
        items.add(ActionItem(text, disable, callback))
        return this
    }

    fun add(text: String, callback: (name: String) -> Unit): ActionListDialog {
        return add(text, false, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = SelectorDialogBinding.inflate(layoutInflater)
        val view = requireBinding.root
        setContentView(view)
        getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The transparent window fills the screen, so the content layout around the rows catches
        // taps that close the dialog.
        getWindow()?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setCancelable(true)

        requireBinding.layoutContent.onDebounceClick(::onCloseClick)
        // Row views are built in the order the items were added, so the first add appears at the
        // top.
        val itemViews = items.map(::createItemView)
        for (itemView in itemViews) {
            requireBinding.container.addView(itemView)
        }
    }
}
