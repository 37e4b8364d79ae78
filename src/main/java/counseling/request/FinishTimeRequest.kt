/*
 * Gson request body naming a solution, its type and an optional finish time.
 */
package counseling.request

import com.google.gson.annotations.SerializedName

data class FinishTimeRequest(
    @SerializedName("type")
    val type: String,

    @SerializedName("solutionID")
    val solutionID: String,

    @SerializedName("finishedAt")
    val finishedAt: Int?
)
