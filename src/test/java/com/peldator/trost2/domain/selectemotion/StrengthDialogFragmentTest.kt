/*
 * Hosts StrengthDialogFragment in a minimal FragmentActivity that implements
 * StrengthSelectionListener and records each callback as a string. This lets the test check what
 * reached the host and in what order. open() sets the message, cancel visibility, minimum and
 * starting value before show, then idles the main looper so the sheet's view exists. Each case
 * opens a new sheet on the same host, so answers builds up across them.
 */
package com.peldator.trost2.domain.selectemotion

import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The goal-strength sheet the chatbots open: the chosen value reaches the screen that opened it. */
@RunWith(RobolectricTestRunner::class)
class StrengthDialogFragmentTest {

    class Host : FragmentActivity(), StrengthSelectionListener {
        val answers = mutableListOf<String>()
        override fun onStrengthCancel() { answers += "cancel" }
        override fun onStrengthConfirm(strength: Int) { answers += "confirm $strength" }
    }

    /**
     * The setters run before show, so the values are in place when the sheet builds its view.
     */
    private fun open(host: Host, cancelable: Boolean) = StrengthDialogFragment().apply {
        setMessage("목표까지 얼마나 왔을까요?")
        setCancelVisibility(cancelable)
        setMinValue(10)
        setInitValue(40)
        show(host.supportFragmentManager, "strengthBottomSheet")
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun confirmHandsTheSliderValueToTheHostAndCancelIsOnlyThereWhenAllowed() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val sheet = open(host, cancelable = false)
        val view = sheet.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_strength_cancel).visibility)
        // The slider starts at the given value and never goes below the minimum.
        val seek = view.findViewById<SeekBar>(R.id.seek_strength)
        assertEquals(40, seek.progress)
        // Progress 3 is below the minimum of 10, so the sheet's value reads 10.
        seek.progress = 3
        assertEquals(10, sheet.value)
        seek.progress = 70
        // Confirm hands the slider's 70 to the host as "confirm 70".
        view.findViewById<View>(R.id.btn_strength_confirm).performClick()

        val again = open(host, cancelable = true)
        // The second sheet shows cancel, and tapping it adds "cancel" after the first answer.
        again.requireView().findViewById<View>(R.id.btn_strength_cancel).performClick()
        assertEquals(listOf("confirm 70", "cancel"), host.answers)
    }

    @Test
    fun backOnTheSheetCancelsAsTheCancelButtonDoes() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // Back goes through the dialog itself, and the looper is idled so the cancel callback
        // reaches the host.
        open(host, cancelable = true).requireDialog().onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("cancel"), host.answers)
    }
}
