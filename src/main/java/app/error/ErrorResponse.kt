package app.error

import com.google.gson.annotations.SerializedName as c_2

/**
 * Pairs an error detail with an optional string read from "data".
 */
data class ErrorResponse(

    @field:c_2("error")
    val error: ErrorDetail,

    @field:c_2("data")
    val date: String?
) {
    /**
     * Declared inner, so each detail needs an enclosing ErrorResponse instance.
     */
    inner class ErrorDetail(

        @field:c_2("type")
        val type: String?,

        @field:c_2("code")
        val code: Int?,

        @field:c_2("message")
        val message: String?
    )
}
