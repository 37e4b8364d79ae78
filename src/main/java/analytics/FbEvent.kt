package analytics

/**
 * Kinds of the events that the app logs: what was shared, and which main tab was opened.
 */
object FbEvent {
    enum class Type { QUOTE, BIBLE }

    enum class EventType { COUNSEL, MENTAL_CARE, MY_SPACE, HOME, COMMUNITY }
}
