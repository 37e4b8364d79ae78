/*
 * Reads the response's data object and converts each entry of its scanData array into an
 * EmotionScanRecord.
 */
package app.emotion2

import app.helper.AppUtils
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class EmotionScanResponse {
    @SerializedName("data") private var data:JsonObject? = null

    @SerializedName("length") fun getLength():Int{
        // Assumes both data and its length member exist, and either one missing throws
        // NullPointerException.
        return data!!["length"].asInt
    }

    @SerializedName("scanData") fun getScanData():List<EmotionScanRecord>{
        val jas = data!!["scanData"].asJsonArray
        val list = ArrayList<EmotionScanRecord>()
        for(i in 0 until jas.size()){
            val jo = jas[i].asJsonObject
            val id = jo["id"].asInt
            val date = jo["date"].asString
            val status = jo["status"].asInt
            var emotion:String? = null
            // Emotion is the only member passed through AppUtils.isNotNull before it is read;
            // every other member is read unchecked, so one missing field throws and aborts the
            // whole list.
            if(AppUtils.isNotNull(jo["emotion"])){
                emotion = jo["emotion"].asString
            }
            val point = jo["point"].asInt
            val readed = jo["isReaded"].asInt
            list.add(EmotionScanRecord(id, date, status, emotion, point, readed))
        }

        return list
    }

}
