package app.counseling.chat

import android.os.Bundle

/**
 * Builds the opening of a counseling room: the room to open (with), how to open it (extras,
 * flags, skipping the category or review steps), then start.
 */
interface PostBuilder {
    fun <T> with(chatRoomData: T): PostBuilder
    fun addExtras(extras: Bundle): PostBuilder
    fun addFlags(vararg flags: Int): PostBuilder
    fun dontCategory(): PostBuilder
    fun dontReview(): PostBuilder
    fun forced(): PostBuilder
    fun start()
}
