/*
 * This edit text draws its own underline in place of a background. onLayout builds a horizontal
 * path near the bottom edge, and onDraw strokes it in the current underlineColor resource before
 * drawing the text. When the underline is enabled, a text watcher switches that color between
 * orange for non-blank text and the divider color for blank text, and setText feeds new text to
 * the same watcher. error() and clear() switch to the error color and back through savedColor.
 */
package com.peldator.trost2.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.peldator.trost2.R

class UnderLineEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatEditText(context, attributeSet) {

    private val underlinePaint = Paint()
    private val underlinePath = Path()
    /**
     * errorColor and underlineColor hold color resource IDs, not color values, and onDraw resolves
     * them.
     */
    private var errorColor = R.color.trost_red
    private var underlineColor = R.color.trost_list_divider
    private var savedColor: Int? = null
    private var strokeWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        1f,
        resources.displayMetrics
    )
    private var underlineEnabled = true
    private var textWatcher: TextWatcher? = null

    init {
        loadAttributes(context, attributeSet, defStyleAttr)
        // Replacing the background with a transparent color leaves the drawn path as the visible
        // underline.
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        clearComposingText()
        underlinePaint.style = Paint.Style.STROKE
        underlinePaint.strokeWidth = strokeWidth
        if (underlineEnabled) {
            textWatcher = object : TextWatcher {
                override fun onTextChanged(text: CharSequence, startIndex: Int, lengthBefore: Int, lengthAdd: Int) {}
                override fun beforeTextChanged(text: CharSequence, startIndex: Int, lengthBefore: Int, lengthAdd: Int) {}
                override fun afterTextChanged(text: Editable) {
                    // Text of only spaces, such as "  ", keeps the divider color. Any edit
                    // replaces an active error color.
                    underlineColor = if (text.isNotBlank()) R.color.trost_orange else R.color.trost_list_divider
                    invalidate()
                }
            }.also { listener ->
                addTextChangedListener(listener)
            }
        }
    }

    private fun loadAttributes(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) {
        context.obtainStyledAttributes(attributeSet, R.styleable.UnderLineEditText, defStyleAttr, 0).also {
            // The indices 0, 1 and 2 select styleable entries by position, and any attribute left
            // unset keeps the default passed here.
            underlineEnabled = it.getBoolean(0, true)
            strokeWidth = it.getDimension(2, strokeWidth)
            errorColor = it.getResourceId(1, errorColor)
            it.recycle()
        }
    }

    fun clear() {
        // Does nothing until error() has run. Calling error() again keeps the color saved before
        // the error, so clear() restores it.
        savedColor?.let {
            underlineColor = it
            invalidate()
        }
    }

    fun error() {
        if (underlineColor != errorColor) savedColor = underlineColor
        underlineColor = errorColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        underlinePaint.color = ContextCompat.getColor(context, underlineColor)
        canvas?.drawPath(underlinePath, underlinePaint)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        with(underlinePath) {
            reset()
            // Y is the height minus the stroke width, so a 1dp stroke centered on the path stays
            // inside the view's bounds.
            moveTo(0.0f, this@UnderLineEditText.height - underlinePaint.strokeWidth)
            lineTo(this@UnderLineEditText.width.toFloat(), this@UnderLineEditText.height - underlinePaint.strokeWidth)
            close()
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Null text becomes an empty Editable, so the watcher picks the divider color. The call is
        // skipped while textWatcher is null.
        val query = Editable.Factory.getInstance().newEditable(text ?: "")
        textWatcher?.afterTextChanged(query)
    }
}
