/*
 * Pairs a message string with a boolean status flag.
 */
package sct2

import androidx.annotation.Keep

@Keep
data class SctSaveStatusEntity(
    val message: String,
    val status: Boolean
)
