/*
 * Receives the strength dialog outcome: a cancel, or the chosen strength value.
 */
package com.peldator.trost2.domain.selectemotion

interface StrengthSelectionListener {
    fun onStrengthCancel()
    fun onStrengthConfirm(strength: Int)
}
