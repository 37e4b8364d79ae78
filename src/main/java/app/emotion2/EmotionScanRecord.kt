/*
 * One scan entry built by EmotionScanResponse, where emotion may be null and only isReaded is
 * mutable, defaulting to 0.
 */
package app.emotion2

import com.google.gson.annotations.SerializedName

data class EmotionScanRecord(
    @SerializedName("id") val id:Int,
    @SerializedName("date") val date:String,
    @SerializedName("status") val status:Int,
    @SerializedName("emotion") val emotion:String?,
    @SerializedName("point") val point:Int,
    @SerializedName("isReaded") var isReaded:Int = 0)
