/*
 * Chooses which layout ServiceButtonBuilder inflates for a service item.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

enum class ItemType {
    TEXT,
    BUTTON
}
