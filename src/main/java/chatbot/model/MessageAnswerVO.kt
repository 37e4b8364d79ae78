/*
 * Plain value record of seven fields where options is a required, non-null JSON object.
 */
package chatbot.model

import com.google.gson.JsonObject

data class MessageAnswerVO(
        val type: String,
        val counselingNo: Int,
        val key: String,
        val value: String,
        val action: String,
        val lastMessageNo: Int,
        val options: JsonObject
)
