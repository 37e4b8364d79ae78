/*
 * Defines the closed set of question kinds: free text with an optional hint, a scale with end
 * labels, and a choice with numbered option labels.
 */
package com.peldator.trost2.feature.counseling.chat.emergencyreport

sealed class Question private constructor(
    val question: String,
    val option: Boolean = false,
) {
    /**
     * Only TextQuestion can set option, through optional. The other kinds keep it false.
     */
    class TextQuestion(
        question: String,
        val hint: String? = null,
        optional: Boolean = false
    ) : Question(question, optional)

    class ScaleQuestion(
        question: String,
        val minTitle: String? = null,
        val maxTitle: String? = null,
    ) : Question(question)

    class ChoiceQuestion(
        question: String,
        val hint: Map<Int, String>,
    ) : Question(question)
}
