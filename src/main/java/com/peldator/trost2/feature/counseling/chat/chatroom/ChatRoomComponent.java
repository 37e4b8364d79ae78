/*
 * Declares the single hook that injects a ChatRoomActivity's dependencies.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom;

public interface ChatRoomComponent {
    void injectChatRoomActivity(ChatRoomActivity activity);

}
