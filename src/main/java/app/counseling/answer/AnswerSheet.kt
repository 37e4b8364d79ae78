/*
 * Stores one answer per question index, either a number or a text, and returns them as a list in
 * index order once enough are stored. generate throws IllegalArgumentException unless
 * isAllAnswered(size) passes, and an empty text removes that index instead of storing it.
 */
package app.counseling.answer

class AnswerSheet {

    sealed class Answer {
        data class NumberAnswer(var answer: Int = -1) : Answer()
        data class TextAnswer(var answer: String = "") : Answer()
    }

    private val defaultSize = 6
    private val answers = mutableMapOf<Int, Answer>()

    fun add(index: Int, answer: String) {
        if (answer.isEmpty()) {
            answers.remove(index)
        } else {
            answers[index] = Answer.TextAnswer(answer)
        }
    }

    fun add(index: Int, answer: Int) {
        answers[index] = Answer.NumberAnswer(answer)
    }

    fun generate(size: Int): List<Answer> {
        return arrayListOf<Answer>().apply {
            require(isAllAnswered(size))
            // Reads indices 0 through size inclusive and skips any gaps, so a stored key above
            // size is left out.
            addAll(
                (0..size).mapNotNull {
                    answers[it]
                }
            )
        }
    }

    fun isAllAnswered(size: Int): Boolean {
        // Counts how many indices are stored, not which ones: keys 0, 1 and 9 satisfy size 3.
        return answers.keys.size >= size
    }
}
