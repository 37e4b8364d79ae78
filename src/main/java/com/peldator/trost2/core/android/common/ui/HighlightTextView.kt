/*
 * Rebuilds the displayed text with spans whenever the text or the word list changes.
 * applyHighlights starts from the plain string, so spans from earlier calls, and any in the
 * supplied text, are dropped. It sets the result through super.setText so that the override does
 * not run again.
 */
package com.peldator.trost2.core.android.common.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.peldator.trost2.R

/**
 * A text view that marks words of its text: every occurrence of each highlighted word gets the
 * highlight colour behind it (and the highlight text colour and bold face, when set).
 */
class HighlightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var highlightColor = Color.parseColor("#FFE8D6")
    private var highlightTextColor: Int? = null
    private var highlightBold = false
    private var highlights: List<String> = emptyList()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.HighlightTextView, defStyleAttr, 0).apply {
            highlightColor = getColor(R.styleable.HighlightTextView_highlightColor, highlightColor)
            if (hasValue(R.styleable.HighlightTextView_highlightTextColor)) {
                // Read only when present, because 0 is itself a colour; null keeps the text's own
                // colour.
                highlightTextColor = getColor(R.styleable.HighlightTextView_highlightTextColor, 0)
            }
            highlightBold = getBoolean(R.styleable.HighlightTextView_highlightBold, false)
            getString(R.styleable.HighlightTextView_highlightText)?.let { highlights = listOf(it) }
            recycle()
        }
        // Needed because the setText calls made during super construction skipped highlighting.
        applyHighlights()
    }

    /** Highlights [word] alone; an empty word clears the highlights. */
    fun highlight(word: String) = highlight(listOf(word))

    fun highlight(words: List<String>) {
        // Empty words are dropped because indexOf of an empty string matches at the end index
        // again, so the search loop would never advance.
        highlights = words.filter { it.isNotEmpty() }
        applyHighlights()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // setText runs from the super constructor, before the fields are set.
        @Suppress("SENSELESS_COMPARISON")
        if (highlights != null) applyHighlights()
    }

    private fun applyHighlights() {
        // A null text leaves the view as it is.
        val plain = text?.toString() ?: return
        val spannable = SpannableString(plain)
        highlights.forEach { word ->
            var start = plain.indexOf(word)
            while (start >= 0) {
                val end = start + word.length
                spannable.setSpan(BackgroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                highlightTextColor?.let { spannable.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                if (highlightBold) spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Searching again from end keeps matches from overlapping, so "aa" in "aaa" marks
                // only the first two characters. Matching is case-sensitive.
                start = plain.indexOf(word, end)
            }
        }
        super.setText(spannable, BufferType.SPANNABLE)
    }
}
