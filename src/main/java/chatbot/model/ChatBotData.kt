/*
 * Holds counseling message state decoded from JSON: the counseling number, last read and last
 * message numbers, and two string lists, built through of.
 */
package chatbot.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ChatBotData(
        @SerializedName("counselingNo")
        val counselingNo: Int,
        @SerializedName("lastReadMessageNo")
        val lastReadMessageNo: Int,
        @SerializedName("lastMessageNo")
        val lastMessageNo: Int,
        @SerializedName("ttEmojiLink")
        val ttEmojiLink: List<String>,
        @SerializedName("missionAlarm")
        val missionAlarm: List<String>
) {
    companion object {
        /**
         * Builds a new Gson on every call and fills each field from the JSON key named in its
         * SerializedName annotation.
         */
        fun of(json: String): ChatBotData = Gson().fromJson(json, ChatBotData::class.java)
    }
}
