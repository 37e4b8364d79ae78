/*
 * Sealed marker for effects on the share screen; every member must implement toLog.
 */
package com.peldator.trost2.feature.main.word.share

import mvi.base.Effect

sealed interface ShareLoggable : Effect {
    override fun toLog()
}
