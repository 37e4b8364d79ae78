/*
 * Hooks a data-binding attribute onto a RadioGroup so that whenever a radio button becomes
 * checked, its child index and label text go to an OnCheckListener. The adapter gives each button
 * its own change listener, and each one forwards only the checked transition.
 */
package binding

import app.survey.OnCheckListener
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.databinding.BindingAdapter

private fun asRadioButton(view: View): RadioButton {
    return view as RadioButton
}

@BindingAdapter("app:listenCheck")
fun onListenCheck(group: RadioGroup?, listener: OnCheckListener?) {
    if (group != null && listener != null) {
        // Every child must be a RadioButton, because the cast throws otherwise. Buttons added
        // after binding get no listener.
        val list = group.children.map { view: View ->
            asRadioButton(
                view
            )
        }
        for (radioButton in list) {
            radioButton.setOnCheckedChangeListener { b: CompoundButton, checkChanged: Boolean ->
                notifyCheckChanged(
                    group,
                    listener,
                    b,
                    checkChanged
                )
            }
        }
    }
}

private fun notifyCheckChanged(
    radioGroup: RadioGroup,
    listener: OnCheckListener,
    b: CompoundButton,
    checkChanged: Boolean
) {
    // Unchecking also fires the listener, but only the newly checked button is reported. The index
    // counts all children, so the third child reports 2.
    if (checkChanged) {
        listener.onCheck(
            radioGroup.indexOfChild(b), b.text.toString()
        )
    }
}
