/*
 * Places children in rows, wrapping to a new row when the next child would pass the right padding.
 * onMeasure and onLayout apply the same wrap test to the same margin-inclusive widths, so the
 * measured sizes match the laid-out positions. Children marked GONE are skipped in both passes.
 */
package com.peldator.trost2.core.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/** Lays its children out left to right, starting a new row where the next child no longer fits. */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * Any other params are converted by generateLayoutParams(p), so the MarginLayoutParams cast in
     * forEachShown holds.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an unspecified width there is no limit, so all children stay in one row.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec).takeIf { MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED }
            ?: Int.MAX_VALUE
        val rowSpace = maxWidth - paddingLeft - paddingRight
        var x = 0
        var rowHeight = 0
        var height = 0
        var width = 0
        forEachShown { child, params ->
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val childWidth = child.measuredWidth + params.leftMargin + params.rightMargin
            val childHeight = child.measuredHeight + params.topMargin + params.bottomMargin
            // The x > 0 test keeps at least one child per row, so a child wider than the row still
            // gets a row of its own. For example, with 300 px of row space and children 120 px
            // wide, x goes to 120, then 240, and then 360 > 300 wraps the third child.
            if (x > 0 && x + childWidth > rowSpace) {
                height += rowHeight
                x = 0
                rowHeight = 0
            }
            x += childWidth
            // The measured width is the widest row, not the available width; resolveSize then fits
            // it to the spec.
            width = maxOf(width, x)
            rowHeight = maxOf(rowHeight, childHeight)
        }
        height += rowHeight
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val right = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        forEachShown { child, params ->
            val childWidth = child.measuredWidth + params.leftMargin + params.rightMargin
            // This is the same test as in onMeasure, offset by paddingLeft.
            if (x > paddingLeft && x + childWidth > right) {
                y += rowHeight
                x = paddingLeft
                rowHeight = 0
            }
            val left = x + params.leftMargin
            val top = y + params.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += childWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight + params.topMargin + params.bottomMargin)
        }
    }

    private inline fun forEachShown(action: (View, MarginLayoutParams) -> Unit) {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child.visibility != View.GONE) action(child, child.layoutParams as MarginLayoutParams)
        }
    }
}
