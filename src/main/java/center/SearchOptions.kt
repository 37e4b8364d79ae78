/*
 * Converts a slash-separated keywords extra into a searchCenterByOption call with a keywords
 * array; each dot within a keyword becomes a slash, and a missing extra yields one empty keyword.
 */
package center

import android.content.Intent
import org.json.JSONArray

class SearchOptions(
    val keywords: List<String>,
) {

    fun toScript(): String {
        val keywords = JSONArray(keywords)

        return """searchCenterByOption({
            keywords: $keywords
        })"""
    }

    companion object {
        fun of(data: Intent?): SearchOptions {
            val unparsedKeywords = data?.getStringExtra("keywords") ?: ""
            val keywords = unparsedKeywords.split("/").map { it.replace(".", "/") }

            return SearchOptions(keywords)
        }
    }
}
