/*
 * Passes context to a new Builder, applies block to it and returns the sheet it built.
 */
package app.counseling.dialog

import android.content.Context

fun selectCalendarDialog(context: Context, block: SelectCalendarDialogFragment.Builder.() -> Unit): SelectCalendarDialogFragment {
    return SelectCalendarDialogFragment.Builder(context).apply(block).build()
}
