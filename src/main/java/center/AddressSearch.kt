/*
 * Turns an address returned in an Intent into a searchCenterByOption script call: of reads three
 * string extras, each defaulting to empty, and toScript renders them as an object literal.
 */
package center

import android.content.Intent
import app.extension.getStringOrNull
import org.json.JSONObject

// Escapes a value so it can be placed inside a double-quoted script string
private fun String.escapeForScript(): String = JSONObject.quote(this).removeSurrounding("\"")

class AddressSearch(
    val mapX: String,
    val mapY: String,
    val content: String,
) {

    fun toScript(): String {
        // Coordinates are inserted unquoted, as script numbers; only content is escaped and
        // quoted.
        return """searchCenterByOption({
        address: {
            mapX: $mapX,
            mapY: $mapY,
            content: "${content.escapeForScript()}"
        }
    })"""
    }

    companion object {
        fun of(data: Intent?): AddressSearch {
            val mapX = data?.getStringOrNull("mapX") ?: ""
            val mapY = data?.getStringOrNull("mapY") ?: ""
            val content = data?.getStringOrNull("content") ?: ""

            return AddressSearch(
                mapX,
                mapY,
                content
            )
        }
    }
}
