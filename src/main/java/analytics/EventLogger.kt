package analytics

/**
 * Analytics events of the main screen, sent through AnalyticsTracker.
 */
object EventLogger {

    /**
     * A position without a tab sends nothing.
     */
    fun onBottomTabClick(type: FbEvent.EventType?) {
        type ?: return
        AnalyticsTracker.event("bottom_tab_click", type.name.lowercase())
    }
}
