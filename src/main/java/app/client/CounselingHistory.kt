/*
 * Holds one counseling history record as read by Gson, each field bound to its JSON key through
 * @SerializedName; the list comes from the "preLog" key and only leftItemDay is numeric.
 */
package app.client

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so on the JVM Kotlin also emits a no-argument constructor and
 * keys absent from the JSON keep these defaults.
 */
data class CounselingHistory(
    @SerializedName("partnerName")
    val partnerName: String = "",
    @SerializedName("paymentDateFrom")
    val paymentDateFrom: String = "",
    @SerializedName("paymentDateTo")
    val paymentDateTo: String = "",
    @SerializedName("paymentItemCount")
    val paymentItemCount: String = "",
    @SerializedName("paymentItemDay")
    val paymentItemDay: String = "",
    @SerializedName("paymentNumber")
    val paymentNumber: String = "",
    @SerializedName("paymentTypeItem")
    val paymentTypeItem: String = "",
    @SerializedName("leftItemCount")
    val leftItemCount: String = "",
    @SerializedName("leftItemDay")
    val leftItemDay: Int = 0,
    @SerializedName("numberOfRoom")
    val numberOfRoom: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("preLog")
    val logs: List<Any> = listOf(),
): Serializable
