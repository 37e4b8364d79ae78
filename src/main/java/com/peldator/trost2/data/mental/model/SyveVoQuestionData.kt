/*
 * Wraps the poll list with a separate length value stored beside it.
 */
package com.peldator.trost2.data.mental.model

import androidx.annotation.Keep

@Keep
data class SyveVoQuestionData(
    val polls: List<SyveVoQuestion>,
    val length: Int
)
