/*
 * Holds one statistic group read from JSON, with its keywords under data, and tells whether a
 * keyword equals the list's last entry.
 */
package app.emotion

import com.google.gson.annotations.SerializedName

data class EmotionRecordStatisticItem(
  @SerializedName(value = "type") val type: String,
  @SerializedName(value = "title") val title: String,
  @SerializedName(value = "thumbnail") val thumbnail: String,
  @SerializedName(value = "data") val keywords: List<EmotionRecordStatisticKeyword>?,
) {
  fun isLastItem(keyword: EmotionRecordStatisticKeyword): Boolean = keywords?.lastOrNull() == keyword
}
