/*
 * A button that can look disabled yet still respond to clicks. A separate clickDisabled flag
 * decides which of two listeners a click reaches, and onDraw switches between the button's
 * original background and text colours and a grey disabled look. The standard setOnClickListener
 * is ignored. performClick goes through callOnClick, which returns true only when the matching
 * listener exists and ran.
 */
package com.peldator.trost2.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.peldator.trost2.R

class ClickableButton @JvmOverloads constructor(
        mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.buttonStyle
) : AppCompatButton(mContext, attrs, defStyleAttr) {

    /**
     * Captured during construction from the style and attributes, so applyEnabledStyle can restore
     * the original look later.
     */
    private val defaultBackground: Drawable? = background
    private val defaultTextColors: ColorStateList? = textColors
    private var clickDisabled: Boolean = false
    private var disableClickListener: OnClickListener? = null
    private var ableClickListener: OnClickListener? = null

    private fun applyDisabledStyle() {
        setBackgroundResource(R.drawable.background_button_trost_black_rounded_12dp_disabled)
        setTextColor(ContextCompat.getColor(context, R.color.trost_disablegray))
    }

    private fun applyEnabledStyle() {
        background = defaultBackground
        setTextColor(defaultTextColors)
    }

    /**
     * Routes the click by the flag alone, ignoring isEnabled. For example, with clickDisabled true
     * and no disable listener set, nothing runs and the call returns false.
     */
    override fun callOnClick(): Boolean {
        return if (clickDisabled) {
            disableClickListener?.let {
                it.onClick(this)
                return true
            }
            return false
        } else ableClickListener?.let {
            it.onClick(this)
            return true
        } ?: false
    }

    fun clearListener() {
        disableClickListener = null
        ableClickListener = null
    }

    val isClickEnable get() = !clickDisabled

    override fun onDraw(canvas: Canvas?) {
        // The style is re-chosen on every draw: the disabled look applies when either the view is
        // disabled or clicks are flagged off.
        if (isEnabled && !clickDisabled) applyEnabledStyle() else applyDisabledStyle()
        super.onDraw(canvas)
    }

    override fun performClick(): Boolean = callOnClick()

    fun setAble(able: Boolean) {
        clickDisabled = !able
        invalidate()
    }

    /**
     * Has the same effect as setAble.
     */
    fun setClickEnable(able: Boolean) {
        clickDisabled = !able
        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
    }

    /**
     * Listeners must be set through setOnAbleClickListener or setOnDisableClickListener instead.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        /* Overriding disabled */
    }

    fun setOnAbleClickListener(listener: OnClickListener) {
        ableClickListener = listener
    }

    fun setOnDisableClickListener(listener: OnClickListener) {
        disableClickListener = listener
    }


    /**
     * to support kotlin type click listener
     * @param listener type click listener
     */
    fun setOnAbleClickListener(listener: (View) -> Unit) {
        // Adapts the lambda, which always receives this button regardless of the view passed to
        // onClick.
        ableClickListener = object : OnClickListener {
            override fun onClick(v: View?) {
                listener.invoke(this@ClickableButton)
            }
        }
    }

    /**
     * to support kotlin type click listener
     * @param listener type click listener
     */
    fun setOnDisableClickListener(listener: (View) -> Unit) {
        disableClickListener = object : OnClickListener {
            override fun onClick(v: View?) {
                listener.invoke(this@ClickableButton)
            }
        }
    }

}
