package analytics

/**
 * Names of the analytics events that a share or a main tab reports.
 */
object FbEvent {
    /** What a word share shares (ShareType.toFbEventType). */
    enum class Type {
        QUOTE,
        BIBLE
    }

    /** The main tab a page view belongs to (MainTab.toFbEventType). */
    enum class EventType {
        HOME,
        COUNSEL,
        MENTAL_CARE,
        COMMUNITY,
        MY_SPACE
    }
}
