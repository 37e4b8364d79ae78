/*
 * Stand-in for the app's own API server: the in-memory store that StandInServer answers from.
 * Seeded from every *.json file in its data folder (stubs/server/data): each file is one JSON
 * object whose "accounts" array lists the users the server knows, whose "refusal" is its answer to
 * a sign-in it refuses, and whose every other member is the document that one route answers, named
 * "METHOD /path" plus the "?type=value" that picks the operation on a shared path, with an optional
 * host in front ("mindkey-api.rewards.example GET /path"). Each area adds its own file. Every image
 * address that the seeds name ("https://host/path.png") is served the plain image held beside them (image.png).
 */
package server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class Store(dataDir: File) {

    /** The users, each with its sign-in keys (email, password, sns) and the record it answers ("user"). */
    val accounts = mutableListOf<JsonObject>()

    /** What each route answers, by "[host ]METHOD /path[?type=value]". */
    private val documents = mutableMapOf<String, JsonElement>()

    /** The status that a test's own call set for a route; every other document answers 200. */
    private val codes = mutableMapOf<String, Int>()

    /** What the app posted, by route, oldest first. */
    private val posted = mutableMapOf<String, MutableList<JsonObject>>()

    var refusal: JsonObject = JsonObject()
        private set

    /** The image addresses that the seeds name, as host and path. */
    private val images = mutableSetOf<String>()

    init {
        val files = dataDir.listFiles { file -> file.name.endsWith(".json") }
            ?: error("The stand-in server finds no seed folder at ${dataDir.absolutePath}")
        files.sorted().forEach { file ->
            val text = file.readText()
            Regex("https://([^/\"]+)(/[^\"]*\\.png)\"").findAll(text).forEach { images += it.groupValues[1] + it.groupValues[2] }
            JsonParser.parseString(text).asJsonObject.entrySet().forEach { (name, value) ->
                when (name) {
                    "accounts" -> value.asJsonArray.forEach { accounts.add(it.asJsonObject) }
                    "refusal" -> refusal = value.asJsonObject
                    else -> documents[name] = value
                }
            }
        }
    }

    /** The plain image (image.png) that a seeded image address, or a file that the seeded album names (Uploads), is served. */
    val plainImage = File(dataDir, "image.png").readBytes()

    fun answer(host: String, route: String): StandInServer.Answer? =
        listOf("$host $route", route).firstOrNull { it in documents }
            ?.let { StandInServer.Answer(codes[it] ?: 200, documents.getValue(it)) }

    /** The image served at [host] and [path], if the seeds name that address. */
    fun image(host: String, path: String): ByteArray? = plainImage.takeIf { "$host$path" in images }

    /** Sets what a route answers from now on; a test sets a purchase paid, or a refusal, this way. */
    @Synchronized
    fun put(route: String, document: JsonElement, code: Int = 200) {
        documents[route] = document
        codes[route] = code
    }

    @Synchronized
    fun keep(route: String, body: JsonObject) {
        posted.getOrPut(route) { mutableListOf() }.add(body)
    }

    /** What the app posted to a route, oldest first. */
    @Synchronized
    fun posted(route: String): List<JsonObject> = posted[route].orEmpty().toList()

    fun account(match: (JsonObject) -> Boolean): JsonObject? = accounts.firstOrNull(match)
}
