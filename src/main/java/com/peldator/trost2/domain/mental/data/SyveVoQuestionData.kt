/*
 * Wraps the polls list with a length that is stored separately from it.
 */
package com.peldator.trost2.domain.mental.data

import androidx.annotation.Keep

@Keep
data class SyveVoQuestionData(
    val polls: List<SyveVoQuestion>,
    val length: Int
)
