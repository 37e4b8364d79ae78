/*
 * Binding adapters let layout expressions attach a click listener and switch visibility through
 * app:onClick, app:isVisible and app:isGone. Both visibility adapters hide with GONE, so a hidden
 * view takes no layout space. isGone is the inverse of isVisible, and the ViewGroup overloads
 * repeat the View ones.
 */
@file:JvmName("PurchaseNoteBindings")

package com.peldator.trost2.feature.purchase.purchasenote

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

@BindingAdapter("app:onClick")
fun onClickButton(view: View, listener: View.OnClickListener) {
    view.setOnClickListener(listener)
}

@BindingAdapter("app:isVisible")
fun setVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("app:isGone")
fun setVisibleGone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter("app:isVisible")
fun setVisible(group: ViewGroup, isVisible: Boolean) {
    group.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("app:isGone")
fun setVisibleGone(group: ViewGroup, isGone: Boolean) {
    group.visibility = if (isGone) View.GONE else View.VISIBLE
}
