/*
 * Binds isMentalPollBold on a TextView: true gives a bold typeface with the black color, false the
 * default typeface with dark gray.
 */
@file:JvmName("MentalPollBindingAdapter")

package com.peldator.trost2.domain.mental

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.peldator.trost2.AppColors

@BindingAdapter("app:isMentalPollBold")
fun bold(view: TextView, isBold: Boolean) {
    // Both branches set typeface and color, so the view fully reflects the current flag whichever
    // state it had before.
    if (isBold) {
        view.typeface = Typeface.DEFAULT_BOLD
        view.setTextColor(ContextCompat.getColor(view.context, AppColors.trost_black))
    } else {
        view.typeface = Typeface.DEFAULT
        view.setTextColor(ContextCompat.getColor(view.context, AppColors.trost_darkgray))
    }
}
