package agreementmodel

import com.google.gson.annotations.SerializedName

/**
 * The answer to a counseling agreement: result is "Y" once the agreement is recorded.
 */
data class AgreementResponse(
    @SerializedName("result") val result: String,
    @SerializedName("message") val message: String? = null
)
