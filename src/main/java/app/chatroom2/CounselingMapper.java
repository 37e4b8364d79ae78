/*
 * Builds CounselingData records from server counseling JSON for two viewpoints: the client side
 * reads partner-prefixed keys, while the partner side reads client-prefixed keys and falls back to
 * older key names when the new ones are absent. Both keep the raw JSON text on the record. The
 * client mapping mostly turns absent or JSON-null values into null, and the partner mapping mostly
 * turns them into empty strings.
 */
package app.chatroom2;

import app.helper.AppUtils;
import counseling4.CounselingData;

import com.google.gson.JsonObject;

public class CounselingMapper {
    public static CounselingData convertToRealmForClient(JsonObject jsonObject){
        CounselingData counseling = new CounselingData();
        counseling.jsonObject = jsonObject.toString(); // 원본 json을 저장
        // result, counselingNo and partnerID are read without checks, so these keys must be
        // present.
        counseling.result = jsonObject.get("result").getAsString();
        counseling.no_log = jsonObject.get("counselingNo").getAsString(); // 상담번호
        counseling.id = jsonObject.get("partnerID").getAsString(); // 사용자 id
        // partnerName, partnerPic, lastMessageSentAt and lastReadMessageNo must exist as keys but
        // may hold JSON null.
        counseling.name = !jsonObject.get("partnerName").isJsonNull()?jsonObject.get("partnerName").getAsString():null; // 사용자 Name
        // A JSON-null picture becomes the fixed default "00000000" rather than null.
        counseling.pic = !jsonObject.get("partnerPic").isJsonNull()?jsonObject.get("partnerPic").getAsString():"00000000"; // 사용자 pic
        counseling.recently_no = AppUtils.isNotNull(jsonObject.get("lastMessageNo")) ? jsonObject.get("lastMessageNo").getAsString() : null;
        counseling.recently_date = !jsonObject.get("lastMessageSentAt").isJsonNull() ? jsonObject.get("lastMessageSentAt").getAsString() : null;
        counseling.lastReadMessageNo = !jsonObject.get("lastReadMessageNo").isJsonNull() ? jsonObject.get("lastReadMessageNo").getAsString() : null;
        counseling.counselingHistory = AppUtils.isNotNull(jsonObject.get("counselingHistory")) ? jsonObject.get("counselingHistory").getAsString() : null;
        counseling.preReportStatus = AppUtils.isNotNull(jsonObject.get("finishedPreReport")) ? jsonObject.get("finishedPreReport").getAsString() : null;
        // This is false both when AppUtils.isNotNull rejects the key and when the value is false.
        counseling.hasAvailableSchedule = AppUtils.isNotNull(jsonObject.get("hasAvailableSchedule")) && jsonObject.get("hasAvailableSchedule").getAsBoolean();
        counseling.lastSchedule = AppUtils.isNotNull(jsonObject.get("lastSchedule")) ? jsonObject.get("lastSchedule").getAsString() : null;
        // Unlike the other optional fields, a missing extraFunctions gives an empty string, not
        // null.
        counseling.extraFunctions = AppUtils.isNotNull(jsonObject.get("extraFunctions")) ? jsonObject.get("extraFunctions").getAsJsonObject().toString() : "";
        // When extraFunctions is present it must contain messagePreview; {"messagePreview":1}
        // gives true and any other number gives false.
        counseling.messagePreview = AppUtils.isNotNull(jsonObject.get("extraFunctions")) && jsonObject.get("extraFunctions").getAsJsonObject().get("messagePreview").getAsInt() == 1;
        counseling.paymentTypeItem = AppUtils.isNotNull(jsonObject.get("paymentTypeItem")) ? jsonObject.get("paymentTypeItem").getAsString() : null;
        counseling.paymentType = AppUtils.isNotNull(jsonObject.get("paymentType")) ? jsonObject.get("paymentType").getAsString() : null;
        counseling.message = AppUtils.isNotNull(jsonObject.get("lastMessage")) ? jsonObject.get("lastMessage").getAsString() : null;
        counseling.review = AppUtils.isNotNull(jsonObject.get("review")) ? jsonObject.get("review").getAsJsonObject().toString() : null;
        return counseling;
    }

    /**
     *       @how to: 새 키가 없으면 이전 키 이름(payment, no_log, id, name, recently_*)의 값을 사용
     */
    public static CounselingData convertToRealmForPartner(JsonObject jsonObject){
        CounselingData counseling = new CounselingData();
        counseling.jsonObject = jsonObject.toString(); // 원본 json을 저장
        // The key name is chosen first, so {"payment":"Y"} with no result key still yields "Y".
        counseling.result = jsonObject.get(jsonObject.get("result")==null?"payment":"result").getAsString();
        counseling.no_log = jsonObject.get(jsonObject.get("counselingNo")==null?"no_log":"counselingNo").getAsString(); // 상담번호
        counseling.id = jsonObject.get(jsonObject.get("clientID")==null?"id":"clientID").getAsString(); // 사용자 id
        // Order is clientName when it holds a non-null value, then the old name key, then an empty
        // string.
        counseling.name = jsonObject.get("clientName")!=null ? (!jsonObject.get("clientName").isJsonNull()?jsonObject.get("clientName").getAsString():(jsonObject.get("name")==null?"":jsonObject.get("name").getAsString())) : (jsonObject.get("name")==null?"":jsonObject.get("name").getAsString()); // 사용자 Name
        counseling.pic = "00000000"; // 사용자 pic
        // This must run before recently_no, which falls back to the last read message number.
        counseling.lastReadMessageNo = jsonObject.get("lastReadMessageNo").getAsString();
        // The new key wins, then recently_date, then an empty string.
        counseling.recently_date = AppUtils.isNotNull(jsonObject.get("lastMessageSentAt")) ? jsonObject.get("lastMessageSentAt").getAsString() : (!AppUtils.isNotNull(jsonObject.get("recently_date"))?"":jsonObject.get("recently_date").getAsString());
        // If neither lastMessageNo nor recently_no passes the check, the last read number is used,
        // e.g. "57" from lastReadMessageNo.
        counseling.recently_no = AppUtils.isNotNull(jsonObject.get("lastMessageNo")) ? jsonObject.get("lastMessageNo").getAsString() : (!AppUtils.isNotNull(jsonObject.get("recently_no"))?counseling.lastReadMessageNo:jsonObject.get("recently_no").getAsString());
        // payment mirrors result, whichever key result came from.
        counseling.payment = counseling.result;
        counseling.partnerHistory = AppUtils.isNotNull(jsonObject.get("partnerHistory")) ? jsonObject.get("partnerHistory").getAsJsonArray().toString() : null; // 회원 이력
        // paymentType and userType have no fallback, so both keys must be present.
        counseling.paymentType = jsonObject.get("paymentType").getAsString();
        counseling.userType = jsonObject.get("userType").getAsString();
        counseling.message = AppUtils.isNotNull(jsonObject.get("lastMessage")) ? jsonObject.get("lastMessage").getAsString() : (!AppUtils.isNotNull(jsonObject.get("recently_msg"))?"":jsonObject.get("recently_msg").getAsString()); // 회원이 보낸 메시지
        // Defaults to false when the flag is missing.
        counseling.isTherapySpecialistCounseling = AppUtils.isNotNull(jsonObject.get("isTherapySpecialistCounseling")) && jsonObject.get("isTherapySpecialistCounseling").getAsBoolean();
        return counseling;

    }
}
