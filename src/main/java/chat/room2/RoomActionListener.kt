/*
 * Declares the callbacks a room implementer handles: three refresh overloads, two dialogs taking a
 * ChatMessage, joining voice or face rooms, and counsel info.
 */
package chat.room2

import chat.model.ChatMessage

interface RoomActionListener {

    fun refresh()
    fun refresh(start: Int, size: Int)
    fun refresh(size: Int)
    fun showCopyDialog(message: ChatMessage) : Boolean
    fun showFailedMessageDialog(message : ChatMessage) : Boolean
    fun joinVoiceRoom()
    fun joinFaceRoom()
    fun showCounselInfo()
}
