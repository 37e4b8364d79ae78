/*
 * Full-screen, title-less dialog with a transparent window that hands any tap on its root layout
 * to the callback, passing itself so the callback can dismiss it.
 */
package app.counseling.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.LayoutIds
import app.res.ViewIds

class ChatroomIntroDialog(context: Context, val callback: Callback) : Dialog(context) {

    interface Callback {
        fun onClicked(dialog: Dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(LayoutIds.layout_chatroom_intro_dialog)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.findViewById<ConstraintLayout>(ViewIds.layout).setOnClickListener { callback.onClicked(this) }
        // Back presses and outside taps no longer close it, and it never dismisses itself, so
        // closing is left to the callback.
        setCancelable(false)
    }
}
