/*
 * Loads user data and replaces its gender letter with a numeric code (M becomes 1, F becomes 0, O
 * becomes 2), editing the object in place; other values pass through unchanged.
 */
package app.userdata

import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class GenderLoader(private val repository: DataRepository) {

    private fun encodeGender(jsonObject: JsonObject): JsonObject {
        // A missing or JSON-null gender throws here, which makes the returned Single emit an
        // error.
        val gender = jsonObject.get("gender").asString
        var newGender: String? = gender
        when(gender) {
            "M" -> newGender = "1"
            "F" -> newGender = "0"
            "O" -> newGender = "2"
        }
        jsonObject.remove("gender")
        jsonObject.addProperty("gender", newGender)

        return jsonObject
    }

    operator fun invoke(): Single<JsonObject> {
        return repository.loadData()
            .map {
                encodeGender(it)
            }
    }
}
