package analytics

/**
 * Names of the analytics events' subjects: what was shared, and which main tab was used.
 */
object FbEvent {

    enum class Type {
        QUOTE,
        BIBLE
    }

    enum class EventType {
        HOME,
        COUNSEL,
        COMMUNITY,
        MENTAL_CARE,
        MY_SPACE
    }
}
