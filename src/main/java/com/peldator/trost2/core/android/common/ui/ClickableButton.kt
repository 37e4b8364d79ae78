/*
 * A button that runs one of two listeners depending on its own click-disabled flag, which is
 * separate from View's enabled state. performClick goes through callOnClick, which picks the able
 * or disable listener by that flag. The standard setOnClickListener is ignored, so listeners are
 * set only through the able/disable setters. Each draw reapplies the look: the disabled style if
 * the view is disabled or clicks are off, otherwise the background and text colors captured at
 * construction.
 */
package com.peldator.trost2.core.android.common.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.res2.ColorResources
import app.res2.DrawableRes2

class ClickableButton @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle,
) : AppCompatButton(mContext, attrs, defStyleAttr) {

    private var disableClickListener: OnClickListener? = null
    private var enableClickListener: OnClickListener? = null
    /**
     * Captured once at construction, so every draw in the default state restores it and overwrites
     * any background set later.
     */
    private val originalBackground: Drawable? = background
    private val originalTextColor: ColorStateList? = textColors
    /**
     * When true, clicks still arrive but go to disableClickListener instead of
     * enableClickListener.
     */
    private var clickDisabled: Boolean = false

    private fun applyDisabledStyle() {
        setBackgroundResource(DrawableRes2.background_button_trost_black_rounded_12dp_disabled)
        setTextColor(ContextCompat.getColor(context, ColorResources.trost_disablegray))
    }

    private fun applyDefaultStyle() {
        background = originalBackground
        setTextColor(originalTextColor)
    }

    /**
     * With clickDisabled true and no disable listener, this returns false even if an able listener
     * is set.
     */
    override fun callOnClick(): Boolean {
        if (clickDisabled) {
            val listener: OnClickListener = disableClickListener ?: return false
            listener.onClick(this)
            return true
        } else {
            val listener: OnClickListener = enableClickListener ?: return false
            listener.onClick(this)
            return true
        }
    }

    fun clearListener() {
        disableClickListener = null
        enableClickListener = null
    }

    fun isClickEnable(): Boolean {
        return !clickDisabled
    }

    /**
     * The style is chosen on every draw, so a View-disabled button looks disabled even while
     * clickDisabled is false.
     */
    override fun onDraw(canvas: Canvas) {
        if (isEnabled && !clickDisabled) {
            applyDefaultStyle()
        } else {
            applyDisabledStyle()
        }
        super.onDraw(canvas)
    }

    override fun performClick(): Boolean {
        return callOnClick()
    }

    /**
     * Same effect as setClickEnable; invalidate makes onDraw apply the matching style.
     */
    fun setAble(isAble: Boolean) {
        clickDisabled = !isAble
        invalidate()
    }

    fun setClickEnable(value: Boolean) {
        clickDisabled = !value
        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
    }

    fun setOnAbleClickListener(listener: OnClickListener) {
        enableClickListener = listener
    }

    override fun setOnClickListener(l: OnClickListener?) {
    }

    fun setOnDisableClickListener(listener: OnClickListener) {
        disableClickListener = listener
    }

    // Kotlin(Lambda) friendly helpers; the listener receives this button
    fun setOnAbleClickListener(listener: (View) -> Unit) {
        // This replaces any able listener set earlier, including one set through the
        // OnClickListener overload.
        enableClickListener = OnClickListener { listener(this) }
    }

    fun setOnDisableClickListener(listener: (View) -> Unit) {
        disableClickListener = OnClickListener { listener(this) }
    }
}
