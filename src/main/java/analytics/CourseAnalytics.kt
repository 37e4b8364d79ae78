package analytics

/**
 * Analytics events of the course (focus) counseling: applying from the course page, and buying the
 * course on the purchase screen.
 */
object CourseAnalytics {

    /** How the client applied from the course page. */
    enum class ClickSource { TEXT, CALL }

    fun onFocusCourseApplicationClick(courseId: String?, source: ClickSource) {
        AnalyticsTracker.event(
            "focus_course_application_click",
            AnalyticsTracker.createParams(courseId.orEmpty(), "source" to source.name.lowercase())
        )
    }

    fun onFocusCourseBuyClick(courseId: String?) {
        AnalyticsTracker.event("focus_course_buy_click", courseId.orEmpty())
    }
}
