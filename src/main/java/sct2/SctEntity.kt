/*
 * Answers as a single string plus a boolean finish flag.
 */
package sct2

import androidx.annotation.Keep

@Keep
data class SctEntity(
    val answers: String,
    val finishState: Boolean
)
