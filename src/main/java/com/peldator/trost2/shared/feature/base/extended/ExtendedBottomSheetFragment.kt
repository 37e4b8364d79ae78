/*
 * Base bottom sheet dialog fragment that applies the theme from the overridable style, logs
 * lifecycle steps to CrashLogger and sends a "ScreenView" event to mixpanel on each start. It
 * implements ToastHost by posting toasts to the activity's UI thread. Subclasses change the theme
 * through style and the tracked name through screenName. An empty screenName stops tracking, and a
 * null one throws in onStart.
 */
package com.peldator.trost2.shared.feature.base.extended

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.di.AppDependencies
import app.helper.CrashLogger
import app.res2.StyleRes
import org.json.JSONException
import org.json.JSONObject

open class ExtendedBottomSheetFragment : BottomSheetDialogFragment(), ToastHost {
    open val style : Int
        get() {
            return StyleRes.AppBottomSheetDialogTheme
        }
    protected open val screenName : String?
        get() {
            return javaClass.simpleName
        }

    fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CrashLogger.log("onCreate")

        // setStyle takes effect only when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, style)
    }

    override fun onStart() {
        super.onStart()
        CrashLogger.log("onStart")
        // The event carries the screen name and a fixed "App" platform value. If building the JSON
        // fails, only the stack trace is printed and nothing is tracked.
        if (this.screenName!!.isNotEmpty()) {
            val properties = JSONObject()
            try {
                properties.put("페이지이름", this.screenName)
                properties.put("플랫폼", "App")
                AppDependencies.mixpanelAPI.track("ScreenView", properties)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    open fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        // commitAllowingStateLoss lets the sheet be shown even after the host's state was saved,
        // but the add may be lost if that state is restored.
        transaction.commitAllowingStateLoss()
    }

    override fun toast(id: Int) {
        // A detached fragment shows nothing. runOnUiThread runs at once if already on the UI
        // thread, and otherwise posts the toast.
        val ctx = context ?: return
        val text = ctx.getString(id)

        activity!!.runOnUiThread { Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show() }
    }

    override fun toast(id: Int, extra: String) {
        val ctx = context ?: return
        val text = ctx.getString(id, extra)

        activity!!.runOnUiThread { Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show() }
    }

    override fun toast(msg: String) {
        val ctx = context ?: return

        activity!!.runOnUiThread { Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show() }
    }

    override fun toastLong(id: Int) {
        val ctx = context ?: return

        // Unlike the short variants, the resource id is passed to Toast directly rather than
        // resolved first.
        activity!!.runOnUiThread { Toast.makeText(ctx, id, Toast.LENGTH_LONG).show() }
    }
}
