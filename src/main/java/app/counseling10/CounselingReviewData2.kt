/*
 * Turns a flat review record, whose list fields are comma-joined strings, into a CounselingReview
 * model with real lists.
 */
package app.counseling10

import app.feedback.CounselingReview

data class CounselingReviewData2(
    val comment : String,
    val rating : Float,
    val recommendFlag : Boolean,
    val recommendReasons : String,
    val keywords : String
) {
    fun copyToModel() : CounselingReview {
        val recommendReasons = mutableListOf<String>()
        recommendReasons.addAll(this.recommendReasons.split(","))
        // Dots become slashes and empty pieces are dropped, so "a.b,,c" gives ["a/b", "c"];
        // recommend reasons keep every piece.
        val keywords =  keywords.split(",").map {
            it.replace(".", "/")
        }.filter {
            it.isNotEmpty()
        }
        return CounselingReview(comment, rating, recommendFlag, recommendReasons, keywords)
    }
}
