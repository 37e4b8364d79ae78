/*
 * Gson helpers that read object members by key and move between raw JSON strings, JsonArray and
 * string lists. rawJsonArrayToList parses through toJsonArray, then flattens with toStringList,
 * giving an empty list for null, empty or non-array input.
 */
package app.json.ext

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

private fun JsonObject.lacksKey(key: String): Boolean = !has(key)

/**
 * 키가 없으면 null을 반환하는 안전한 get
 */
fun JsonObject.getOrNull(key: String): JsonElement? {
    if (lacksKey(key)) return null
    return get(key)
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T> JsonObject.getSafely(key: String): T? {
    // A missing key and an explicit JSON null both yield null before any conversion.
    if (!has(key)) return null
    if (get(key).isJsonNull) return null
    // Primitive and boxed classes both match; any other T throws IllegalStateException.
    return when (T::class.java) {
        String::class.java -> get(key)?.asString
        Int::class.java, Int::class.javaObjectType -> get(key)?.asInt
        Float::class.java, Float::class.javaObjectType -> get(key)?.asFloat
        Long::class.java, Long::class.javaObjectType -> get(key)?.asLong
        Boolean::class.java, Boolean::class.javaObjectType -> get(key).asBoolean
        JsonObject::class.java -> get(key)?.asJsonObject
        JsonArray::class.java -> get(key)?.asJsonArray
        else -> error("해당 타입은 지원하지 않습니다.: ${T::class.java}")
    } as T?
}

fun String?.rawJsonArrayToList(): List<String> {
    if (this == null) return emptyList()
    if (this.isEmpty()) return emptyList()
    return this.toJsonArray()?.run { toStringList() } ?: emptyList()
}

fun String.toJsonArray(): JsonArray? = try {
    JsonParser().parse(this)?.asJsonArray
} catch (e: kotlin.IllegalStateException) {
    JsonArray()
}

/**
 * Any serialization failure yields an empty string.
 */
fun <T> T.toPrettyJsonString(): String = kotlin.runCatching {
    val gson = GsonBuilder()
        .setPrettyPrinting()
        .create()

    gson.toJson(this) ?: ""
}.getOrElse { "" }

fun JsonArray.toStringList(): List<String> {
    if (size() == 0) return emptyList()
    val list = ArrayList<String>(10)
    for (jsonElement in this) {
        // asString fails on objects and JSON nulls, so elements should be primitives.
        val str = jsonElement.asString
        list.add(str)
    }
    return list
}

fun List<String>.toJsonArray(): JsonArray {
    val jsonArray = JsonArray()
    for (str in this) { jsonArray.add(str) }
    return jsonArray
}
