/*
 * One entry in a record's question-and-answer thread, with its writer and thumbnail; the question
 * and answer may each be null.
 */
package app.emotion

import com.google.gson.annotations.SerializedName

data class EmotionRecordQna(
    @SerializedName("id")
    val id: Int,
    @SerializedName("writer")
    val writer: String,
    @SerializedName("question")
    val question: String?,
    @SerializedName("answer")
    val answer: String?,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("createdAt")
    val createdAt: String
)
