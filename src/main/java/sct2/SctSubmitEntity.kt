/*
 * Carries only a message string, kept by @Keep from code shrinking.
 */
package sct2

import androidx.annotation.Keep

@Keep
data class SctSubmitEntity(
    val message: String
)
