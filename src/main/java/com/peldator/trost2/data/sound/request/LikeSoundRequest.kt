/*
 * Body for liking a sound; Gson writes soundId under the JSON key solutionID.
 */
package com.peldator.trost2.data.sound.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LikeSoundRequest(
    @SerializedName("solutionID")
    val soundId: String?,
    @SerializedName("type")
    val type: String?
)
