/*
 * Binding adapter for app:listenCheck that reports each button in a RadioGroup turning checked to
 * a CheckListener, with its child index and text; unchecks are ignored.
 */
@file:JvmName("RadioBindings")

package app.radio

import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.databinding.BindingAdapter

@BindingAdapter("app:listenCheck")
fun onListenCheck(group: RadioGroup?, listener: CheckListener?) {
    if (group != null && listener != null) {
        // Each child must be a RadioButton or the cast throws, and any earlier change listener on
        // it is replaced.
        group.children.map { it as RadioButton }.forEach {
            it.setOnCheckedChangeListener { button, isChecked ->
                notifyCheck(group, listener, button, isChecked)
            }
        }
    }
}

private fun notifyCheck(
    radio: RadioGroup,
    listener: CheckListener,
    it: CompoundButton,
    b: Boolean
) {
    if (b) {
        listener.onCheck(
            index = radio.indexOfChild(it),
            value = it.text.toString(),
        )
    }
}
