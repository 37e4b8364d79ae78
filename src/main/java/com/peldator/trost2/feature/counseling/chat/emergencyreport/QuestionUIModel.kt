/*
 * Pairs a question with its display index, kept as a string, and whether it must be answered.
 */
package com.peldator.trost2.feature.counseling.chat.emergencyreport

data class QuestionUIModel(
    val index: String,
    val question: Question,
    val isRequired: Boolean,
)
