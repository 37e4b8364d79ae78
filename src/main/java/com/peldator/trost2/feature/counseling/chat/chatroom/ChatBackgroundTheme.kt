/*
 * Maps each chat background to a chat style resource: dark for the six numbered backgrounds, light
 * for the white one.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import app.res2.StyleRes

fun ChatBackground.getTheme(): Int {
    // The when has no else branch, so a new ChatBackground constant will not compile until it is
    // placed in one group.
    return when(this){
        ChatBackground.ChatBackground1,
        ChatBackground.ChatBackground2,
        ChatBackground.ChatBackground3,
        ChatBackground.ChatBackground4,
        ChatBackground.ChatBackground5,
        ChatBackground.ChatBackground6 -> StyleRes.AppBaseTheme_Trost_Chat_Dark
        ChatBackground.ChatBackgroundWhite -> StyleRes.AppBaseTheme_Trost_Chat_Light
    }
}
