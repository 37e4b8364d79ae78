/*
 * Carries a center review from a URI's query parameters into a createCenterReview script call. of
 * parses the parameters with defaults, and toScript renders numbers unquoted, text through JSON
 * escaping, and keywords as a JSON array literal.
 */
package center

import android.net.Uri
import org.json.JSONArray
import org.json.JSONObject

// Escapes a value so it can be placed inside a double-quoted script string
private fun String.escapeForScript(): String = JSONObject.quote(this).removeSurrounding("\"")

class CenterReview(
    val point: Int,
    val impression: String,
    val gender: String,
    val type: String,
    val payment: Int,
    val keywords: List<String>,
    val content: String,
) {

    fun toScript(): String {
        // JSONArray's string form is already a quoted, escaped array literal, so it is inserted
        // without extra quotes.
        val keywords = JSONArray(keywords)

        return """createCenterReview({
            point: $point,
            impression: "${impression.escapeForScript()}",
            gender: "${gender.escapeForScript()}",
            type: "${type.escapeForScript()}",
            payment: $payment,
            keywords: $keywords,
            content: "${content.escapeForScript()}"
        })"""
    }

    companion object {
        fun of(uri: Uri): CenterReview {
            // Absent or non-numeric point and payment both become 0.
            val point = uri.getQueryParameter("point")?.toIntOrNull() ?: 0
            val impression = uri.getQueryParameter("impression") ?: ""
            val gender = uri.getQueryParameter("gender") ?: ""
            val type = uri.getQueryParameter("type") ?: ""
            val payment = uri.getQueryParameter("payment")?.toIntOrNull() ?: 0
            val unparsedKeywords = uri.getQueryParameter("keywords") ?: ""
            val content = uri.getQueryParameter("content") ?: ""

            // Keywords are slash-separated, and a dot inside one stands for a literal slash:
            // "a.b/c" yields ["a/b", "c"]. An empty parameter yields one empty keyword.
            val keywords = unparsedKeywords.split("/").map { it.replace(".", "/") }

            return CenterReview(
                point,
                impression,
                gender,
                type,
                payment,
                keywords,
                content
            )
        }

    }
}
