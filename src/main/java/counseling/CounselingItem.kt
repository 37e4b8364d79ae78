package counseling

import com.google.gson.JsonObject

/**
 * One counseling room as the room list's JSON gives it. Each setter writes the key that
 * CounselingMapper.convertToRealmForClient reads, so asJsonObject() can be handed to the chat room
 * launcher.
 */
class CounselingItem(private val json: JsonObject) {
    fun setId(id: String?) = json.addProperty("partnerID", id)
    fun setName(name: String?) = json.addProperty("partnerName", name)
    fun setPic(pic: String?) = json.addProperty("partnerPic", pic)
    fun setNo_log(noLog: String?) = json.addProperty("counselingNo", noLog)
    fun setRecently_date(date: String?) = json.addProperty("lastMessageSentAt", date)
    fun setLastReadMessageNo(no: String?) = json.addProperty("lastReadMessageNo", no)
    fun setRecently_no(no: String?) = json.addProperty("lastMessageNo", no)
    fun setResult(result: String?) = json.addProperty("result", result)
    fun setCounselingStatus(status: JsonObject?) = json.add("counselingStatus", status)
    fun setUserType(userType: String?) = json.addProperty("userType", userType)
    fun setReview(review: JsonObject?) = json.add("review", review)
    fun asJsonObject(): JsonObject = json
}
