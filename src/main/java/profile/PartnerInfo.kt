package profile

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The counselor that the profile web page reports on its console as one JSON object
 * (ProfileClientActivity hands the message to PartnerProfilePresenter.processPartnerData).
 */
class PartnerInfo(
    val id: String?,
    val picId: String?,
    val name: String?,
    val workMode: String?,
    val followCount: Int,
    val isFollowed: Boolean,
    val realtimeURL: String,
    val isRealtimePartner: Boolean,
) {
    companion object {
        /**
         * Null when the message is no JSON object. A field the page leaves out or sends as null
         * reads as null, 0, false or an empty URL.
         */
        fun from(msg: String): PartnerInfo? {
            val json = runCatching { JsonParser.parseString(msg).asJsonObject }.getOrNull() ?: return null
            return PartnerInfo(
                json.text("id"), json.text("picId"), json.text("name"), json.text("workMode"),
                json.text("followCount")?.toIntOrNull() ?: 0,
                json.text("isFollowed").toBoolean(),
                json.text("realtimeURL") ?: "",
                json.text("isRealtimePartner").toBoolean(),
            )
        }

        private fun JsonObject.text(name: String): String? =
            get(name)?.takeIf { it.isJsonPrimitive }?.asString
    }
}
