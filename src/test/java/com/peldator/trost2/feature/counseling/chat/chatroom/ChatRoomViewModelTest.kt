package com.peldator.trost2.feature.counseling.chat.chatroom

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The chat room's choice of counseling: it can start only once item, type, start and count are chosen. */
class ChatRoomViewModelTest {

    @Test
    fun counselingStartsOnlyWhenEveryChoiceIsMade() {
        val model = ChatRoomViewModel()
        assertTrue(model.isNotCounsellable())
        model.counselingKey = "item-1"
        model.counselingType = "text"
        model.counselingStartType = "now"
        assertTrue(model.isNotCounsellable())
        model.counselingCount = 2
        assertFalse(model.isNotCounsellable())
        model.counselingStartType = ""
        assertTrue(model.isNotCounsellable())
    }
}
