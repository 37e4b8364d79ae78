/*
 * Keeps at most one radio button checked among all buttons nested anywhere under the group. Every
 * change goes through check, whether it comes from code or from a button tap, and
 * checkedRadioButtonId holds the current choice.
 */
package com.peldator.trost2.core.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton

/**
 * A radio group whose buttons may sit inside wrapper layouts: of all the radio buttons in its
 * children, one at a most is checked.
 */
open class FlexibleRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(group: FlexibleRadioGroup, checkedId: Int)
    }

    var checkedRadioButtonId: Int = View.NO_ID
        private set
    private var listener: OnCheckedChangeListener? = null

    private val buttonListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (isChecked) check(button.id)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    fun check(id: Int) {
        if (id == checkedRadioButtonId) return
        val previous = checkedRadioButtonId
        // This is set before any button is toggled. Checking the new button fires buttonListener,
        // which re-enters check and stops at the equality test. Unchecking the old button passes
        // false, which is ignored.
        checkedRadioButtonId = id
        if (previous != View.NO_ID) (findViewById<View>(previous) as? RadioButton)?.isChecked = false
        if (id != View.NO_ID) (findViewById<View>(id) as? RadioButton)?.isChecked = true
        // Called with View.NO_ID when the choice is cleared.
        listener?.onCheckedChanged(this, id)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        track(child)
    }

    /**
     * Covers only the subtree present when a child is added. Buttons without ids get generated
     * ones so findViewById can reach them.
     */
    private fun track(view: View) {
        when (view) {
            is RadioButton -> {
                if (view.id == View.NO_ID) view.id = View.generateViewId()
                view.setOnCheckedChangeListener(buttonListener)
                if (view.isChecked) check(view.id)
            }
            is ViewGroup -> for (i in 0 until view.childCount) track(view.getChildAt(i))
        }
    }
}
