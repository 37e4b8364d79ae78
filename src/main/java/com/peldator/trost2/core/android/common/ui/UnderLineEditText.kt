/*
 * Draws one horizontal underline at the bottom of an edit text, stroked in the colour resource
 * held in currentColor. When the changeColor attribute allows it, a text watcher sets that colour
 * to the divider colour for blank text and to orange otherwise. error() switches to the error
 * colour and remembers the earlier one so clear() can restore it. Layout rebuilds the line path,
 * and every draw resolves the resource id to a colour before stroking.
 */
package com.peldator.trost2.core.android.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.res2.ColorResources
import app.res2.StyleableRes

class UnderLineEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatEditText(context, attributeSet) {

    /**
     * Colour in use before the last error(); it stays null until error() runs, so clear() does
     * nothing before then.
     */
    private var previousColor: Int? = null
    private val paint = Paint()
    private val path = Path()

    @ColorRes
    private var currentColor: Int = ColorResources.trost_list_divider

    @ColorRes
    private var errorColor: Int = ColorResources.trost_red
    private var lineWidth: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics
    )

    private var changeColor = true

    private var textWatcher: TextWatcher? = null

    init {
        readAttributes(context, attributeSet, defStyleAttr)
        // A transparent background colour replaces the default background, so the drawn path is
        // the only underline.
        setBackgroundColor(ContextCompat.getColor(context, ColorResources.transparent))
        clearComposingText()
        paint.style = Paint.Style.STROKE
        // Set after readAttributes so a lineWidth given in XML takes effect.
        paint.strokeWidth = lineWidth
        if (changeColor) {
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(text: Editable) {
                    currentColor =
                        if (text.isNullOrBlank()) ColorResources.trost_list_divider else
                            ColorResources.trost_orange
                    invalidate()
                }
            }
            addTextChangedListener(textWatcher)
        }
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) {
        val typedArray =
            context.obtainStyledAttributes(
                attributeSet, StyleableRes.UnderLineEditText, defStyleAttr, 0
            )
        changeColor = typedArray.getBoolean(
            StyleableRes.UnderLineEditText_changeColor, true
        )
        lineWidth = typedArray.getDimension(
            StyleableRes.UnderLineEditText_lineWidth, lineWidth
        )
        errorColor =
            typedArray.getResourceId(
                StyleableRes.UnderLineEditText_errorColor,
                errorColor
            )
        typedArray.recycle()
    }

    fun clear() {
        previousColor?.let {
            currentColor = it
            invalidate()
        }
    }

    fun error() {
        // Skipping the error colour keeps the pre-error colour: divider, then error() twice, then
        // clear() gives the divider colour again.
        if (currentColor != errorColor) previousColor = currentColor
        currentColor = errorColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // currentColor is a resource id, so it is resolved to an actual colour on every draw.
        paint.color = ContextCompat.getColor(context, currentColor)
        canvas.drawPath(path, paint)
        // The line is drawn first, so the text paints over it.
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        path.reset()
        // The line sits one stroke width above the bottom edge. With height 48 and a stroke of 2,
        // y is 46, so the whole stroke stays inside the view.
        path.moveTo(0f, height - paint.strokeWidth)
        path.lineTo(width.toFloat(), height - paint.strokeWidth)
        path.close()
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Text set in code also updates the underline color through the watcher.
        val t = Editable.Factory.getInstance().newEditable(text ?: "")
        textWatcher?.let { tw -> tw.afterTextChanged(t) }
    }
}
