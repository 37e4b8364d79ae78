/*
 * Holds one satisfaction-survey question as received, with QuestionType tied to wire strings
 * through fieldName.
 */
package com.peldator.trost2.data.counseling.check.model

import androidx.annotation.Keep

@Keep
data class CounselingSatisfactionQuestionResponse(
    val isRequired: Boolean,
    val questionKey: String,
    val questionText: String,
    val questionType: QuestionType,
    val answerHint: Map<String, String>,
    val placeHolder: String
) {
    enum class QuestionType(val fieldName: String) {
        NUMBER_MULTIPLE_CHOICE("numberMultipleChoice"),
        TEXT_MULTIPLE_CHOICE("textMultipleChoice"),
        TEXT("text")
    }
}
