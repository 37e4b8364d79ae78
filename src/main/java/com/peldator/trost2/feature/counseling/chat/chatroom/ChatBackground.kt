/*
 * Lists the chat room backgrounds, pairing each full background drawable with a thumbnail drawable
 * and a flag that marks light backgrounds; getTheme maps each constant to a chat style.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import androidx.annotation.DrawableRes
import app.res.DrawableIds
import app.res2.DrawableRes2

enum class ChatBackground (
    @param:DrawableRes val background: Int,
    @param:DrawableRes val thumbnail: Int,
    val isLight: Boolean = false,
){
    ChatBackground1(DrawableRes2.bg_chat, DrawableIds.radio_chat_bg_1),
    ChatBackground2(DrawableIds.bg_chat_2, DrawableIds.radio_chat_bg_2),
    ChatBackground3(DrawableIds.bg_chat_3, DrawableIds.radio_chat_bg_3),
    ChatBackground4(DrawableIds.bg_chat_4, DrawableIds.radio_chat_bg_4),
    ChatBackground5(DrawableIds.bg_chat_5, DrawableIds.radio_chat_bg_5),
    ChatBackground6(DrawableIds.bg_chat_6, DrawableIds.radio_chat_bg_6),
    /**
     * This is the only constant that passes true for isLight; every other one keeps the false
     * default.
     */
    ChatBackgroundWhite(DrawableIds.bg_chat_0, DrawableIds.radio_chat_bg_0, true)
}
