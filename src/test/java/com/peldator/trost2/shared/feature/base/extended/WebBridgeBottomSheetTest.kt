/*
 * Shows a bridge bottom sheet on a bare AppCompatActivity, with the bridge's JavaScript output
 * captured in a list instead of a WebView. The sheet's JSON gives a title, a description, an empty
 * image and only a right button. The test checks the inflated binding and views, then presses the
 * right button and reads back the callback sent.
 */
package com.peldator.trost2.shared.feature.base.extended

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding2.WebviewBridgeBottomsheetBinding
import com.peldator.trost2.R
import cyrorel.BridgeBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A web page opens the native bottom sheet: it is inflated through data binding and the pressed button's callback goes back to the page. */
@RunWith(RobolectricTestRunner::class)
class WebBridgeBottomSheetTest {

    @Test
    fun thePageOpensTheSheetThroughItsBindingAndHearsThePressedButton() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sent = mutableListOf<String>()
        WebViewBridge(host, sendJavascript = { sent += it }).showBottomSheet(
            """{"title":"상담 안내","description":"첫 상담을 시작해 보세요","image":"",""" +
                """"rightButton":{"text":"확인","callback":"onConfirm()"}}"""
        )
        // The sheet is shown through a fragment transaction, so the looper runs before the sheet
        // is looked up by tag.
        ShadowLooper.idleMainLooper()

        val sheet = host.supportFragmentManager.findFragmentByTag("webview_bridge_bottomsheet") as BridgeBottomSheet
        val view = sheet.requireView()
        // getBinding finds a binding only for a view inflated through data binding, so this checks
        // how the sheet built its view.
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(view) is WebviewBridgeBottomsheetBinding)
        assertEquals("상담 안내", view.findViewById<TextView>(R.id.text_title).text.toString())
        // The page gave no left button, so the sheet hides it.
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_left).visibility)

        view.findViewById<View>(R.id.btn_right).performClick()
        ShadowLooper.idleMainLooper()
        // The callback string comes back verbatim and exactly once.
        assertEquals(listOf("onConfirm()"), sent)
    }
}
