/*
 * Bundles a partner, a reason and a person's details under one counseling number.
 */
package app.counseling2

data class CounselingOpinionModel(
    val counselingNo: Int,
    val partnerID: String,
    val reason: String,
    val email: String,
    val name: String,
    val birthDay: String
)
