/*
 * Process-wide LiveData broadcasting a chat type string, postable from any thread.
 */
package chat

import androidx.lifecycle.LiveData

object ChatTypeLiveData : LiveData<ChatTypeLiveData.ChatType>() {
    fun done(type: String) {
        postValue(ChatType(type))
    }

    class ChatType(val type: String)
}
