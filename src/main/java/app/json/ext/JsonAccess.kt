/*
 * Converts Gson elements to a requested shape without throwing, returning null on a wrong or
 * missing value and reporting path, expected type and actual element to an optional
 * MismatchHandler. The member getters build a dotted path, then delegate to the element
 * converters, so a missing member or a null object is reported with actual null. typeName gives a
 * readable label for an element's kind.
 */
package app.json.ext

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * With no handler every mismatch is silent; the caller still receives null.
 */
private fun reportMismatch(handler: MismatchHandler?, path: String, expected: String, actual: JsonElement?) {
    handler?.onMismatch(path, expected, actual)
}

/**
 * JsonElement를 안전하게 형 변환하고, 실패 시에는 MismatchHandler로 보고.
 */
@JvmOverloads
fun JsonElement?.asJsonArrayOrNull(
    onMismatch: MismatchHandler? = null,
    path: String = "$"
): JsonArray? =
    if (this != null && isJsonArray) asJsonArray
    else {
        reportMismatch(onMismatch, path, "JsonArray", this)
        null
    }

@JvmOverloads
fun JsonElement?.asJsonObjectOrNull(
    onMismatch: MismatchHandler? = null,
    path: String = "$"
): JsonObject? =
    if (this != null && isJsonObject) asJsonObject
    else {
        reportMismatch(onMismatch, path, "JsonObject", this)
        null
    }

@JvmOverloads
fun JsonElement?.asStringOrNull(
    onMismatch: MismatchHandler? = null,
    path: String = "$"
): String? {
    // A JSON null, object or array fails here; numbers and booleans go on to the next check.
    if (this == null || !isJsonPrimitive) {
        reportMismatch(onMismatch, path, "JsonPrimitive(String)", this)
        return null
    }
    val prim = asJsonPrimitive
    // Numeric and boolean primitives are rejected rather than coerced to text.
    if (!prim.isString) {
        reportMismatch(onMismatch, path, "JsonPrimitive(String)", this)
        return null
    }
    return prim.asString
}

/**
 * Object member 접근을 "안전 + 불일치 기록"으로 제공.
 */
@JvmOverloads
fun JsonObject?.getArrayOrNull(
    memberName: String,
    onMismatch: MismatchHandler? = null,
    path: String = "$"
): JsonArray? {
    // Example: path "$.user" and member "name" give "$.user.name" as the reported path.
    val memberPath = "$path.$memberName"
    return this?.get(memberName).asJsonArrayOrNull(onMismatch, memberPath)
}

@JvmOverloads
fun JsonObject?.getObjectOrNull(
    memberName: String,
    onMismatch: MismatchHandler? = null,
    path: String = "$"
): JsonObject? {
    val memberPath = "$path.$memberName"
    return this?.get(memberName).asJsonObjectOrNull(onMismatch, memberPath)
}

@JvmOverloads
fun JsonObject?.getStringOrNull(
    memberName: String,
    onMismatch: MismatchHandler? = null,
    path: String = "$"
): String? {
    val memberPath = "$path.$memberName"
    return this?.get(memberName).asStringOrNull(onMismatch, memberPath)
}

/**
 * 현재 element 타입을 문자열로 반환
 */
fun JsonElement?.typeName(): String = when {
    this == null -> "null"
    isJsonNull -> "JsonNull"
    isJsonObject -> "JsonObject"
    isJsonArray -> "JsonArray"
    isJsonPrimitive -> {
        val p = asJsonPrimitive
        when {
            p.isString -> "JsonPrimitive(String)"
            p.isNumber -> "JsonPrimitive(Number)"
            p.isBoolean -> "JsonPrimitive(Boolean)"
            else -> "JsonPrimitive(Unknown)"
        }
    }
    else -> this.javaClass.simpleName
}
