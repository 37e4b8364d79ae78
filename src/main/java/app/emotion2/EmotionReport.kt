/*
 * Wraps a response whose "data" member is a JSON object and exposes getters that walk its nested
 * members on demand. The getters chain: getGraph reads data.graphs, getCombo and getScatter read
 * into that, and the per-emotion combo getters read into getCombo, while getRepresentative and
 * getHelp feed their own getters the same way. When a member is missing, each getter falls back to
 * an empty JsonObject or JsonArray, 0, an empty string or the text "null", so none returns Kotlin
 * null. Nothing is cached, so every call re-walks the tree from data.
 */
package app.emotion2

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class EmotionReport {
    /**
     * Every getter reads through this field, and while it is null each one returns its fallback.
     */
    @SerializedName("data") var data:JsonObject? = null
    // Returns the status code, or the string "null" when it is missing
    @SerializedName("status") fun getStatus():Any{
        // The result is either an Int or a String, so callers must check its type before treating
        // it as a number.
        return if(data != null && data!!["status"] != null) data!!["status"].asInt else "null"
    }
    @SerializedName("id") fun getId():Int{
        // A missing id gives 0 rather than the "null" text the other scalar getters use.
        if(data != null && data!!["id"] != null){
            return data!!["id"].asInt
        } else {
            return 0
        }
    }
    @SerializedName("date") fun getDate():String {
        // Returns the literal text "null" when absent, so an emptiness check will not catch it.
        return if(data != null && data!!["date"] != null) data!!["date"].asString else "null"
    }

    @SerializedName("graph") fun getGraph(): JsonObject?{
        var retObj = JsonObject()
        // An explicit JSON null arrives as a JsonNull, not as Kotlin null, so it is checked for
        // separately.
        if(data != null && data!!["graphs"] != null && !data!!["graphs"].isJsonNull){
            // The JSON key is "graphs", plural, and asJsonObject throws if that member holds an
            // array or a primitive.
            retObj = data!!["graphs"].asJsonObject
        }
        return retObj
    }

    @SerializedName("combo") private fun getCombo(): JsonObject{
        var retObj = JsonObject()
        // Each getGraph() call re-reads data, and an absent combo yields an empty object, so every
        // combo getter below then returns empty too.
        if(getGraph() != null && getGraph()!!["combo"] != null){
            retObj = getGraph()!!["combo"].asJsonObject
        }
        return retObj
    }

    @SerializedName("comboAngry") fun getComboAngry(): JsonObject{
        var retObj = JsonObject()
        // Each combo getter reads one key that equals an Emotion2.en value; for graphs
        // {"combo":{"happy":{}}}, this returns {} while getComboHappy returns the happy object.
        if(getCombo()["angry"] != null){
            retObj = getCombo()["angry"].asJsonObject
        }
        return retObj
    }
    @SerializedName("comboHappy") fun getComboHappy(): JsonObject{
        var retObj = JsonObject()
        if(getCombo()["happy"] != null){
            retObj = getCombo()["happy"].asJsonObject
        }
        return retObj
    }
    @SerializedName("comboLove") fun getComboLove(): JsonObject{
        var retObj = JsonObject()
        if(getCombo()["love"] != null){
            retObj = getCombo()["love"].asJsonObject
        }
        return retObj
    }
    @SerializedName("comboFrustration") fun getComboFrustration(): JsonObject{
        var retObj = JsonObject()
        if(getCombo()["frustration"] != null){
            retObj = getCombo()["frustration"].asJsonObject
        }
        return retObj
    }
    @SerializedName("comboScary") fun getComboScary(): JsonObject{
        var retObj = JsonObject()
        if(getCombo()["scary"] != null){
            retObj = getCombo()["scary"].asJsonObject
        }
        return retObj
    }
    @SerializedName("comboShame") fun getComboShame(): JsonObject{
        var retObj = JsonObject()
        if(getCombo()["shame"] != null){
            retObj = getCombo()["shame"].asJsonObject
        }
        return retObj
    }
    @SerializedName("comboSympathy") fun getComboSympathy(): JsonObject{
        var retObj = JsonObject()
        if(getCombo()["sympathy"] != null){
            retObj = getCombo()["sympathy"].asJsonObject
        }
        return retObj
    }
    /**
     * The "sad" key matches Emotion2.Sadness.en, completing the eight emotions.
     */
    @SerializedName("comboSad") fun getComboSad(): JsonObject{
        var retObj = JsonObject()
        if(getCombo()["sad"] != null){
            retObj = getCombo()["sad"].asJsonObject
        }
        return retObj
    }

    @SerializedName("scatter") private fun getScatter(): JsonObject{
        var retObj = JsonObject()
        // Works like getCombo, so its two getters fall back to empty when scatter is absent.
        if(getGraph() != null && getGraph()!!["scatter"] != null){
            retObj = getGraph()!!["scatter"].asJsonObject
        }
        return retObj
    }

    @SerializedName("scatterContent") fun getScatterContent(): String{
        // Falls back to an empty string, unlike getRepresentativeEmotion, which falls back to
        // "null".
        var retStr = ""
        if(getScatter()["content"] != null){
            retStr = getScatter()["content"].asString
        }
        return retStr
    }

    @SerializedName("scatterPoints") fun getScatterPoints(): JsonArray{
        var retArr = JsonArray()
        if(getScatter()["points"] != null){
            retArr = getScatter()["points"].asJsonArray
        }
        return retArr
    }

    @SerializedName("representativeEmotion") fun getRepresentativeEmotion(): String{
        // Calls getRepresentative twice, and each call re-reads data.
        return if(getRepresentative()["emotion"] != null) getRepresentative()["emotion"].asString else "null"
    }

    @SerializedName("representativeWords") fun getRepresentativeWords(): JsonArray{
        var retArr = JsonArray()
        if(getRepresentative()["words"] != null){
            retArr = getRepresentative()["words"].asJsonArray
        }
        return  retArr
    }

    /**
     * Private, and read only by the two representative getters above.
     */
    @SerializedName("representative") private fun getRepresentative(): JsonObject{
        var retObj = JsonObject()
        if(data != null && data!!["representative"] != null){
            retObj = data!!["representative"].asJsonObject
        }
        return retObj
    }

    @SerializedName("reviews") fun getReviews():JsonObject{
        var retObj = JsonObject()
        // Reads the "review" key even though the getter is named reviews, and returns the whole
        // object unparsed.
        if(data != null && data!!["review"] != null){
            retObj = data!!["review"].asJsonObject
        }
        return retObj
    }

    @SerializedName("message") fun getMessage():String{
        // Absence gives the text "null", the same fallback as getDate.
        return if(data != null && data!!["message"] != null) data!!["message"].asString else "null"
    }

    @SerializedName("helpGuide") fun getHelpGuide():String{
        // Falls back to an empty string, unlike getMessage.
        return if(getHelp()["guide"] != null) getHelp()["guide"].asString else ""
    }

    @SerializedName("helpQuestions") fun getHelpQuestions():JsonArray{
        var retArr = JsonArray()
        if(getHelp()["questions"] != null){
            retArr = getHelp()["questions"].asJsonArray
        }
        return retArr
    }

    /**
     * Public, unlike getCombo and getScatter, so callers can also read the raw help object.
     */
    @SerializedName("help") fun getHelp():JsonObject{
        var retObj = JsonObject()
        if(data != null && data!!["help"] != null){
            retObj = data!!["help"].asJsonObject
        }
        return retObj
    }
}
