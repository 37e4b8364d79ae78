/*
 * Holds a page's question groups and its guide chat item read from JSON, both nullable.
 */
package app.emotion

import com.google.gson.annotations.SerializedName

data class TotalQnaResult(
  @SerializedName(value = "questionGroups") val questions: List<EmotionRecordQnaWithGroupType>?,
  @SerializedName(value = "pageGuide") val guide: EmotionRecordGuideChatItem?,
)
