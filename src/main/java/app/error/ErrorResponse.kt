/*
 * Gson mapping of an error body: an "error" object with type, code and message, plus a "data"
 * string held in date.
 */
package app.error

import com.google.gson.annotations.SerializedName

data class ErrorResponse(

    @field:SerializedName("error")
    val error: ErrorDetail,

    @field:SerializedName("data")
    val date: String?
) {
    inner class ErrorDetail(

        @field:SerializedName("type")
        val type: String?,

        @field:SerializedName("code")
        val code: Int?,

        @field:SerializedName("message")
        val message: String?
    )
}
