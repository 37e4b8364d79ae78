/*
 * Registers BotMessageAdapter listeners for input completion, item selection, submit and bottom
 * sheet events, and forwards bottom sheet submissions by index.
 */
package app.chatbot.intro

interface ChatView {
    fun setOnClickInputDoneListener(clickListener: BotMessageAdapter.OnInputDoneListener)
    fun setOnClickItemListener(clickListener: BotMessageAdapter.OnSelectorListener)
    fun setSubmitBtnListener(submitBtn: BotMessageAdapter.SubmitBtnListener)
    fun setBottomsheetListener(submitBtn: BotMessageAdapter.BottomsheetListener)
    fun setSubmitBottomSheetListener(index: Int, args: List<String>)
}
