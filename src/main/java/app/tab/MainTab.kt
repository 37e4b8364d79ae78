/*
 * Lists the five main tabs in position order, with a display title and an analytics event type for
 * each, and lookup by position.
 */
package app.tab

import analytics.FbEvent

enum class MainTab {
    HOME, COUNSELING, COMMUNITY, MENTALCARE, MY;

    fun title(): String {
        return when (this) {
            COUNSELING -> "심리상담"
            MENTALCARE -> "멘탈케어"
            MY -> "내 공간"
            else -> ""
        }
    }


    fun toFbEventType(): FbEvent.EventType {
        return when (this) {
            COUNSELING -> FbEvent.EventType.COUNSEL
            MENTALCARE -> FbEvent.EventType.MENTAL_CARE
            MY -> FbEvent.EventType.MY_SPACE
            HOME -> FbEvent.EventType.HOME
            COMMUNITY -> FbEvent.EventType.COMMUNITY
        }
    }


    companion object {
        /**
         * Positions follow declaration order, so 0 gives HOME and 4 gives MY, while -1 or 5 give
         * null.
         */
        fun fromPosition(position: Int): MainTab? {
            return entries.getOrNull(position)
        }

        fun findFbEventTypeByPosition(position: Int): FbEvent.EventType? {
            return fromPosition(position)?.toFbEventType()
        }
    }
}
