package app.counseling2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Serialized keys differ from property names: "createdAt" fills date, "partnerID" fills partnerId.
 */
data class CounselingLetter(
    @field:c_2("partnerName") val partnerName: String,
    @field:c_2("partnerID") val partnerId: String,
    @field:c_2("thumbnail") val thumbnail: String,
    @field:c_2("content") val content: String,
    @field:c_2("createdAt") val date: String
)
