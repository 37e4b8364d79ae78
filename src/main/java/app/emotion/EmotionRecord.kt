/*
 * One emotion record as Gson maps it from JSON; its read flag comes from the key isReaded and can
 * be changed in place.
 */
package app.emotion

import com.google.gson.annotations.SerializedName

data class EmotionRecord(
    @SerializedName("id")
    val id: Int,
    @SerializedName("emotion")
    val emotion: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("situation")
    val situation: String,
    @SerializedName("isReaded")
    var isRead: Int,
    @SerializedName("createdAt")
    val createdAt: String
) {
    // The server marks a read record with 1.
    fun hasBeenRead(): Boolean {
        // Any other value, such as 0, counts as unread.
        return isRead == 1
    }
}
