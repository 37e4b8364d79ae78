/*
 * Process-wide LiveData that hands each received chat message, with its writeOn flag, to observers
 * through postValue.
 */
package chat

import androidx.lifecycle.LiveData
import chat.model.ChatMessage2

object ChatMessageLiveData : LiveData<ChatMessageLiveData.ReceiveChatMessage>() {

    fun done(message: ChatMessage2, writeOn: Boolean) {
        postValue(ReceiveChatMessage(message, writeOn))
    }

    data class ReceiveChatMessage(val message: ChatMessage2, val writeOn: Boolean)

}
