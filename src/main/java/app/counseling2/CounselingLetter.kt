/*
 * Holds one counseling letter read through Gson: each field maps to a JSON key, so createdAt fills
 * date and partnerID fills partnerId.
 */
package app.counseling2

import com.google.gson.annotations.SerializedName

data class CounselingLetter(
    @field:SerializedName("partnerName") val partnerName: String,
    @field:SerializedName("partnerID") val partnerId: String,
    @field:SerializedName("thumbnail") val thumbnail: String,
    @field:SerializedName("content") val content: String,
    @field:SerializedName("createdAt") val date: String
)
