package com.peldator.trost2.common.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import com.peldator.trost2.shared.feature.message.LinkableTextView

/**
 * A TextView that wraps text at word boundaries without breaking words.
 */
class WordBreakableTextView : LinkableTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Measures the pixel width of [text] using this view's current text size and
     * typeface, so the word-wrapping decision matches how text is actually rendered.
     */
    private fun measureTextWidth(text: String): Float {
        // A new Paint is built on every call, once per word while wrapping.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = this@WordBreakableTextView.textSize
            typeface = this@WordBreakableTextView.typeface
        }
        return paint.measureText(text)
    }

    /**
     * Determines if a maximum width has been set for this TextView
     * @return true if a maximum width has been set, false otherwise
     */
    private val hasMaxWidth: Boolean
        get() = getMaxWidth() != Int.MAX_VALUE

    /**
     * Splits the input text into individual words using a space as delimiter
     * @param text The text to be split into words
     * @return A list of individual words
     */
    private fun splitWords(text: CharSequence?): List<String> {
        // Splits on single spaces only, so repeated spaces give empty words and existing newlines
        // are not treated as breaks. Null gives no words.
        return text?.split(" ") ?: emptyList<String>()
    }

    /**
     * Removes the last character (the space appended after each word) from a text line
     * @param lineText The text line to clean
     * @return The text line without its last character
     */
    private fun stripTrailingSpace(lineText: String): String {
        // Drops exactly one character, assuming it is the space appended after the last word.
        return if (lineText.isEmpty()) lineText else lineText.substring(startIndex = 0, endIndex = lineText.length - 1)
    }

    /**
     * Calculates the available content width by subtracting padding from the total width
     * @param rawWidth The total width available for content
     * @return The width available for text content after accounting for padding
     */
    private fun contentWidth(rawWidth: Int): Int {
        // The result can be zero or negative if padding exceeds the width; then each word after
        // the first goes on its own line.
        return rawWidth - paddingLeft - paddingRight
    }

    private fun wrapText(text: CharSequence?): CharSequence {
        // No maximum width set and no measured width yet: nothing to wrap against.
        if (!hasMaxWidth && getWidth() == 0) return text ?: ""
        val words: List<String> = splitWords(text)
        val processedText = StringBuilder()
        var currentLine = ""

        for (word in words) {
            // A set max width wins over the current width.
            val lineWidth = if (hasMaxWidth) getMaxWidth() else getWidth()
            val textWidth = contentWidth(rawWidth = lineWidth)
            // A line is flushed only when it already holds a word, so a single word wider than the
            // line is kept whole. Example: width 100 and "aa bb" measuring 110 gives "aa\nbb".
            if (measureTextWidth(currentLine + word) > textWidth && !currentLine.isBlank()) {
                processedText.append(stripTrailingSpace(currentLine)).append("\n")
                currentLine = ""
            }
            // Each word carries a trailing space, which is measured with the next word and
            // stripped when the line is flushed.
            currentLine += "$word "
        }

        processedText.append(stripTrailingSpace(currentLine))
        return processedText.toString()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Wrapping happens only when text is set; later width changes do not rewrap. The result is
        // a plain String, so any spans in the input are lost.
        super.setText(wrapText(text), type)
    }
}
