/*
 * A group's title and type, either of which may be null, with its submission count.
 */
package app.emotion

import com.google.gson.annotations.SerializedName

data class EmotionRecordQnaWithGroupType(
    @SerializedName("groupTitle")
    val title: String?,
    @SerializedName("groupType")
    val groupType: String?,
    @SerializedName("submitCount")
    val submitCount: Int
)
