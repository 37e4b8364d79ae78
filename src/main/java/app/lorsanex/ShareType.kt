/*
 * Share categories, each mapped to the analytics event type logged for that kind of share.
 */
package app.lorsanex

import analytics.FbEvent

enum class ShareType {
    WISE_SAYING,
    BIBLE_VERSE;

    fun toFbEventType(): FbEvent.Type = when (this) {
        WISE_SAYING -> FbEvent.Type.QUOTE
        BIBLE_VERSE -> FbEvent.Type.BIBLE
    }
}
