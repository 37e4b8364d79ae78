/*
 * Reverses the loader's mapping before writing, turning 0, 1 and 2 into F, M and O in place, then
 * hands the object to the repository.
 */
package app.userdata

import app.json.ext.getOrNull
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Maybe

class GenderSaver(private val repository: DataRepository) {

    private fun decodeGender(jsonObject: JsonObject): JsonObject {
        // When getOrNull yields null, the gender is written back as an empty string.
        val gender = jsonObject.getOrNull("gender")?.asString ?: ""
        var newGender: String? = gender
        when(gender) {
            "0" -> newGender = "F"
            "1" -> newGender = "M"
            "2" -> newGender = "O"
        }
        jsonObject.remove("gender")
        jsonObject.addProperty("gender", newGender)

        return jsonObject
    }

    operator fun invoke(data: JsonObject): Maybe<Boolean> =
        repository.writeData(decodeGender(data))
}
