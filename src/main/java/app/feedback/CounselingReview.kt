/*
 * Holds a counseling review and converts it for storage, joining the keyword and reason lists into
 * comma-separated strings.
 */
package app.feedback

import app.counseling10.CounselingReviewData2

data class CounselingReview(
	val comment: String,
	val rating: Float,
	val recommendFlag: Boolean,
	val recommendReasons: List<String>,
	val keywords: List<String>
) {

	fun copyToPOJO(): CounselingReviewData2 {
		var debugReview = StringBuilder()
		for (s in keywords) {
			debugReview.append(s + ",")
		}
		// Drops the trailing comma: keywords ["a","b"] build "a,b," and yield "a,b"; an empty list
		// yields "".
		val keywordsStr = if (debugReview.length > 0) debugReview.substring(
			0,
			debugReview.length - 1
		) else ""

		debugReview = StringBuilder()
		for (s in recommendReasons) {
			debugReview.append(s + ",")
		}
		val reasonsStr = if (debugReview.length > 0) debugReview.substring(
			0,
			debugReview.length - 1
		) else ""

		// Reasons come before keywords in this constructor call.
		return CounselingReviewData2(comment, rating, recommendFlag, reasonsStr, keywordsStr)
	}
}
