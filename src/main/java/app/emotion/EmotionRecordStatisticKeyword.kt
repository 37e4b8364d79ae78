/*
 * Holds one nullable keyword and its nullable integer value read from JSON.
 */
package app.emotion

import com.google.gson.annotations.SerializedName

data class EmotionRecordStatisticKeyword(
  @SerializedName(value = "keyword") val keyword: String?,
  @SerializedName(value = "value") val value: Int?,
)
