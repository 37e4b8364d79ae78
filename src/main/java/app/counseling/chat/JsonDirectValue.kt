package app.counseling.chat

import com.google.gson.JsonObject

/** The value under key as T (Int, Float, Boolean or String), or null when it is absent or JSON null. */
inline fun <reified T> JsonObject.getDirectValue(key: String): T? {
    val element = get(key)?.takeUnless { it.isJsonNull } ?: return null
    return when (T::class) {
        Int::class -> element.asInt
        Float::class -> element.asFloat
        Boolean::class -> element.asBoolean
        String::class -> element.asString
        else -> null
    } as T?
}
