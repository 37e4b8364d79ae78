package analytics

/**
 * Analytics events of the main screen's web tabs: the first entry into a tab and each page view,
 * sent through AnalyticsTracker with the tab as label.
 */
object CounselingEvent {
    fun onGeneralEnter() = AnalyticsTracker.event("general_enter", "counseling")
    fun onPageView() = AnalyticsTracker.event("page_view", "counseling")
}

object MentalCareEvent {
    fun onGeneralEnter() = AnalyticsTracker.event("general_enter", "mental_care")
    fun onPageView() = AnalyticsTracker.event("page_view", "mental_care")
}

object MySpaceEvent {
    fun onGeneralEnter() = AnalyticsTracker.event("general_enter", "my_space")
    fun onPageView() = AnalyticsTracker.event("page_view", "my_space")
}
