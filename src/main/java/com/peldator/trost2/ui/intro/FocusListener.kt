/*
 * Callback for a plain focus event and a focus event that carries a number.
 */
package com.peldator.trost2.ui.intro

interface FocusListener {
    fun onFocus()
    fun onNumberFocus(number: Int)
}
