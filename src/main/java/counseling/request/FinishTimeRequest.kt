package counseling.request

import com.google.gson.annotations.SerializedName as c_2

data class FinishTimeRequest(
    @c_2("type")
    val type: String,

    @c_2("solutionID")
    val solutionID: String,

    @c_2("finishedAt")
    val finishedAt: Int?
)
