/*
 * Describes one survey question: whether it is required, its key, text, answer type, hint map and
 * placeholder.
 */
package counseling.survey

data class SatisfactionQuestion(
    val isRequired: Boolean,
    val questionKey: String,
    val questionText: String,
    val questionType: QuestionType,
    val answerHint: Map<String, String>,
    val placeHolder: String
) {
    /**
     * Prints under the label CounselingSatisfactionQuestion, not the class name, so logged output
     * shows that name.
     */
    override fun toString(): String =
        "CounselingSatisfactionQuestion(isRequired=$isRequired, questionKey=$questionKey, questionText=$questionText, questionType=$questionType, answerHint=$answerHint, placeHolder=$placeHolder)"

    /**
     * Each answer type carries a fieldName string; for example, TEXT maps to "text".
     */
    enum class QuestionType(val fieldName: String) {
        NUMBER_MULTIPLE_CHOICE("numberMultipleChoice"),
        TEXT_MULTIPLE_CHOICE("textMultipleChoice"),
        TEXT("text");
    }
}
