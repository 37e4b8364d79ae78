/*
 * Draws bracketed tags such as "[01]" in its text as images: each tag whose body names an existing
 * drawable icon_emoji_<body> gets an ImageSpan over the tag's characters. Every setText call wraps
 * the text in a SpannableString, scans it with applyEmojiSpans and stores it as a SPANNABLE
 * buffer, so tags typed in code and in XML are treated the same way. A text made of exactly one
 * tag draws the image at emojiSize; tags mixed with other text draw at 16. The static helpers
 * convert and toCodePointArray turn raw text into the lowercase hex code-point form used by
 * filterEmoji.
 */
package com.peldator.trost2.core.android.common.ui.emojize;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.helper.AppUtils;

import java.nio.charset.Charset;

import com.peldator.trost2.R;


/**
 * Custom TextView to show emoji icon.
 */
public class EmojiTextView extends AppCompatTextView {
    private static final String TAG = EmojiTextView.class.getName();
    private InputFilter inputFilter;

    /**
     * Default size for a text that is a single tag; the attribute constructor can replace it from
     * XML, and both sizes pass through AppUtils.pxTodp before becoming drawable bounds.
     */
    private int emojiSize = 55;

    /** "[01]" names the drawable icon_emoji_01: the tag without its brackets. */
    private static String emojiString(String tag) {
        return tag.substring(1, tag.length() - 1);
    }

    public EmojiTextView(Context context) {
        super(context);
        initInputFilter();
    }

    /**
     * Walks the text one char at a time: a '[' outside a tag starts collecting, every char up to
     * and including the next ']' is appended to code, and that closing char triggers the drawable
     * lookup. A '[' inside an open tag is collected as ordinary text, and a tag still open at the
     * end of the text gets no span.
     */
    private void applyEmojiSpans(Spannable text) {
        boolean findEmoji = false;
        int tag_stack = 0;
        int length = text.length();
        StringBuilder code = new StringBuilder();
        int start = 0;
        int end;

        // Empty text returns here, because the loop reads subSequence(i, i + 1) before its first
        // bounds check.
        if (length <= 0)
            return;

        End:
        for (int i = 0; ; ) {
            String dot = text.subSequence(i, i + 1).toString();
            if (!findEmoji && dot.equals("[")) {
                findEmoji = true;
                tag_stack = 0;
                start = i;
                code = new StringBuilder();
            }
            if (findEmoji) {
                code.append(dot);
                tag_stack++;
                if (dot.equals("]")) {
                    findEmoji = false;
                    // tag_stack counts the tag's chars including both brackets, so end is
                    // exclusive; for "hi [01]" start is 3, tag_stack is 4 and the span covers 3 to
                    // 7.
                    end = start + tag_stack;
                    try {
                        // getIdentifier gives 0 for an unknown name and getDrawable(0) throws, so
                        // a tag with no matching drawable lands in the catch and keeps its plain
                        // text.
                        int id = getContext().getResources().getIdentifier("icon_emoji_" +
                                emojiString(code.toString()), "drawable", getContext().getPackageName());
                        Drawable dr = getContext().getResources().getDrawable(id);
                        // The large size is used only when the whole text is this tag: "[01]"
                        // alone gets emojiSize, "hi [01]" gets 16.
                        if (length == code.length())
                            dr.setBounds(0, 0, AppUtils.pxTodp(emojiSize), AppUtils.pxTodp(emojiSize));
                        else
                            dr.setBounds(0, 0, AppUtils.pxTodp(16), AppUtils.pxTodp(16));

                        ImageSpan span = new ImageSpan(dr, ImageSpan.ALIGN_BASELINE);
                        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                    }
                }
            }
            i++;
            if (i >= length) {
                break End;
            }
        }
    }

    private void initInputFilter() {
        inputFilter = (source, start, end, dest, dstart, dend) -> EmojiTextView.this
                .filterEmoji(source, start, end, dest, dstart, dend);
    }

    /**
     * Decodes the bytes as UTF-8 and returns the hex of the first code point only, so a
     * smiling-face emoji U+1F600 gives "1f600". Empty input makes codePointAt(0) throw, and the
     * method then returns null.
     */
    public static String convert(byte[] bytes) {
        try {
            String charSequence = new String(bytes, Charset.forName("UTF-8"));

            int[] codePoints = toCodePointArray(charSequence.toString());

            StringBuilder codes = new StringBuilder("");
            for (int codePoint : codePoints) {
                codes.append(Integer.toHexString(codePoint));
            }
            return Integer.toHexString(charSequence.codePointAt(0));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps the input to its first code point's hex, e.g. "A" becomes "41"; if drawable
     * icon_emoji_41 exists the input is replaced by the tag "[41]". Returning null keeps the
     * source unchanged, per the InputFilter contract.
     */
    private CharSequence filterEmoji(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String unicode = convert(source.toString().getBytes());
        try {
            int id = getContext().getResources().getIdentifier("icon_emoji_" + unicode, "drawable", getContext().getPackageName());
            if (id != 0) // Valid emoji icon
                return "[" + unicode + "]";
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Splits a string into code points, joining surrogate pairs: "a" followed by U+1F600 is three
     * chars but yields {0x61, 0x1F600}.
     */
    public static int[] toCodePointArray(String str) {
        char[] ach = str.toCharArray();
        int len = ach.length;
        int[] acp = new int[Character.codePointCount(ach, 0, len)];
        int j = 0;

        for (int i = 0, cp; i < len; i += Character.charCount(cp)) {
            cp = Character.codePointAt(ach, i);
            acp[j++] = cp;
        }
        return acp;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // A null text is stored as an empty string, and the buffer type is forced to SPANNABLE
        // whatever the caller asks for.
        Spannable spannableStr = new SpannableString(text == null ? "" : text);

        applyEmojiSpans(spannableStr);
        super.setText(spannableStr, BufferType.SPANNABLE);
    }

    /**
     * From Here on constructors are defined
     */
    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styleable index 0 of EmojiTextView is read as emojiSize, with 55 when the value is
        // absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmojiTextView);
        final int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    emojiSize = a.getInt(attr, 55);
                    break;
            }
        }
        a.recycle();
        // Field initializers run only after super(...) returns, so any XML text set inside the
        // super constructor went through setText while emojiSize was still 0; spans are rebuilt
        // here with the real size.
        reapplyEmojiSpans();
    }

    /** Rebuilds the image spans of the current text now that emojiSize is set. */
    private void reapplyEmojiSpans() {
        // Copies the current text and removes its old ImageSpans before setText, which reaches the
        // override above and scans the text again.
        Spannable current = new SpannableString(getText());
        for (ImageSpan s : current.getSpans(0, current.length(), ImageSpan.class))
            current.removeSpan(s);
        setText(current);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This constructor reads no attributes, so spans are rebuilt with the default size of 55.
        reapplyEmojiSpans();
    }
}
