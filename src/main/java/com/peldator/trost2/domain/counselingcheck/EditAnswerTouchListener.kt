/*
 * Holds on to a touch on the answer text field so its scrolling parent cannot intercept it, then
 * releases the parent when the finger lifts.
 */
package com.peldator.trost2.domain.counselingcheck

import android.view.MotionEvent
import android.view.View
import com.peldator.trost2.R

object EditAnswerTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.edit_answer) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP ->
                    v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false leaves normal handling to the view itself.
        return false
    }
}
