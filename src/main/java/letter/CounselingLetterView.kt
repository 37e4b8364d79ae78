package letter

import app.mvp.BaseView

/**
 * The counselor's letter screen: the send button follows the content, and sending asks first.
 */
interface CounselingLetterView : BaseView<CounselingLetterPresenter> {
    fun onDisableToSend()
    fun onEnableToSend()
    fun onGreetingUser(userName: String)
    fun showSendPrompt(message: String)
    fun onSendLetter()
}
