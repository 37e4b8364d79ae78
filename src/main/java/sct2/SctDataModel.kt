/*
 * Answer list plus a finish state, each state carrying a status string.
 */
package sct2

data class SctDataModel(
    val answerList: List<String>,
    val finishState: SctFinishState
) {

    enum class SctFinishState(val status: String) {
        NONE(""),
        WRITING("N"),
        SUBMITTED("Y")
    }
}
