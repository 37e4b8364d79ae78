package app.emotion

import app.serialization.SerializedName

/**
 * Either field may be null, so callers must handle a missing keyword or value.
 */
data class EmotionRecordStatisticKeyword(
  @SerializedName(value = "keyword") val keyword: String?,
  @SerializedName(value = "value") val value: Int?,
)
