/*
 * Detail of one emotion record with its questions, where value is an Int and the question list may
 * be null.
 */
package app.emotion

import com.google.gson.annotations.SerializedName

data class EmotionRecordDetailResult(
    @SerializedName("emotion")
    val emotion: String,
    @SerializedName("value")
    val value: Int,
    @SerializedName("situation")
    val situations: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("questions")
    val qnAs: List<EmotionRecordQna>?
)
