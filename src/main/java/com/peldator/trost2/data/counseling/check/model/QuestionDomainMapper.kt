/*
 * Converts response questions into domain SatisfactionQuestion objects, passing fields straight
 * through and translating the question type by its fieldName string rather than its enum name.
 */
package com.peldator.trost2.data.counseling.check.model

import counseling.survey.SatisfactionQuestion

/**
 * Arguments are matched by position, so they must follow SatisfactionQuestion's constructor order.
 */
fun CounselingSatisfactionQuestionResponse.toDomain(): SatisfactionQuestion {
    return SatisfactionQuestion(
        isRequired,
        questionKey,
        questionText,
        questionType.toDomain(),
        answerHint,
        placeHolder
    )
}

// Unknown field names fall back to NUMBER_MULTIPLE_CHOICE.
fun CounselingSatisfactionQuestionResponse.QuestionType.toDomain(): SatisfactionQuestion.QuestionType {
    return SatisfactionQuestion.QuestionType.entries.find { it.fieldName == this.fieldName }
        ?: SatisfactionQuestion.QuestionType.NUMBER_MULTIPLE_CHOICE
}
