/*
 * URI query helpers built on Uri parsing, for appending and reading parameters.
 */
package app.extension

import android.net.Uri

fun String.appendQuery(key: String, value: String): String {
    return Uri.parse(this)
        .buildUpon()
        .appendQueryParameter(key, value)
        .build()
        .toString()
}

/**
 * Each distinct key appears once, paired with its first value.
 */
fun String.getQueries(): QueryParams {
    val uri = Uri.parse(this)
    val paramKeys = uri.queryParameterNames

    return paramKeys
        .mapNotNull {
            return@mapNotNull it to uri.getQueryParameter(it)
        }.toTypedArray()
        .run(QueryParams::of)
}

fun String.getQuery(key: String): String {
    // A missing key returns an empty string, never null.
    return Uri.parse(this).getQueryParameter(key) ?: ""
}
