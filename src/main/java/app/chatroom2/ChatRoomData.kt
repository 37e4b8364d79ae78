/*
 * Wraps one CounselingData. Its string fields are copied as they are, and its two flags become
 * plain Booleans, with null read as false. Its JSON text fields are parsed, and each one yields
 * null when the text is not JSON of the expected shape. The full JSON text is parsed once into
 * json, which supplies counselingStatus when the stored one is missing, as well as the
 * paymentTypeItems and countCoupon keys.
 */
package app.chatroom2

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import counseling4.CounselingData

/**
 * One counseling room as the room list hands it to the chat room: the stored CounselingData, with
 * its JSON fields parsed and the keys that only the server's original JSON holds.
 */
class ChatRoomData(counseling: CounselingData) {
    /**
     * Missing or unparsable text gives an empty object, so the key lookups below simply find
     * nothing.
     */
    private val json: JsonObject = counseling.jsonObject?.let { parseObject(it) } ?: JsonObject()

    val id: String? = counseling.id
    val name: String? = counseling.name
    val pic: String? = counseling.pic
    val no_log: String? = counseling.no_log
    val work_mode: String? = counseling.work_mode
    val userType: String? = counseling.userType
    val result: String? = counseling.result
    val lastReadMessageNo: String? = counseling.lastReadMessageNo
    val recently_no: String? = counseling.recently_no
    val counselingAgree: String? = counseling.counselingAgree
    val lastSchedule: String? = counseling.lastSchedule
    val paymentTypeItem: String? = counseling.paymentTypeItem
    val paymentType: String? = counseling.paymentType
    val message: String? = counseling.message
    val sentenceCompletion: String? = counseling.sentenceCompletion
    val preReportStatus: String? = counseling.preReportStatus
    val counselingHistory: String? = counseling.counselingHistory
    val hasAvailableSchedule: Boolean = counseling.hasAvailableSchedule == true
    val isTherapySpecialistCounseling: Boolean = counseling.isTherapySpecialistCounseling == true
    val review: JsonObject? = counseling.review?.let { parseObject(it) }
    val partnerHistory: JsonArray? = counseling.partnerHistory?.let { parseArray(it) }
    /**
     * The stored field is tried first; the key in json counts only when that field is null or not
     * a JSON object, and then only if the key's value is itself an object.
     */
    val counselingStatus: JsonObject? =
        counseling.counselingStatus?.let { parseObject(it) } ?: json.objectOrNull("counselingStatus")
    val paymentTypeItems: JsonElement? = json.get("paymentTypeItems")?.takeUnless { it.isJsonNull }
    /**
     * JSON null is treated as absent; a JSON number comes back as its text, so 3 reads as "3".
     */
    val countCoupon: String? = json.get("countCoupon")?.takeUnless { it.isJsonNull }?.asString

    /**
     * Returns the held object itself, not a copy.
     */
    fun asJsonObject(): JsonObject = json

    private companion object {
        /**
         * runCatching swallows the parse error, so malformed text and a top-level value of the
         * wrong kind both come out as null.
         */
        fun parseObject(s: String): JsonObject? =
            runCatching { JsonParser.parseString(s) }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject

        fun parseArray(s: String): JsonArray? =
            runCatching { JsonParser.parseString(s) }.getOrNull()?.takeIf { it.isJsonArray }?.asJsonArray

        fun JsonObject.objectOrNull(key: String): JsonObject? =
            get(key)?.takeIf { it.isJsonObject }?.asJsonObject
    }
}

/**
 * Converts the room JSON through CounselingMapper's client conversion and wraps the resulting
 * CounselingData.
 */
object ChatRoomDataMapper {
    /** A client's room as the room list's JSON gives it. */
    @JvmStatic
    fun toChatRoomModel(json: JsonObject): ChatRoomData =
        ChatRoomData(CounselingMapper.convertToRealmForClient(json))
}
