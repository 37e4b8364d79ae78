package counseling.domain

/*
데이터 있음 / 없음 / 알수 없음
*/
sealed class ReportState {
    object Absent : ReportState()
    object Present : ReportState()
    /**
     * A third state, so not knowing is never treated as Absent.
     */
    object Unknown : ReportState()
}
