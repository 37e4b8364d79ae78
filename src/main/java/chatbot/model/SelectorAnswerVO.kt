/*
 * Same seven fields as MessageAnswerVO, except that options may be null here.
 */
package chatbot.model

import com.google.gson.JsonObject

data class SelectorAnswerVO(
        val type: String,
        val counselingNo: Int,
        val key: String,
        val value: String,
        val action: String,
        val lastMessageNo: Int,
        val options: JsonObject?
)
