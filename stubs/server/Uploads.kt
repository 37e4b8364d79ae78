/*
 * Stand-in for the app's own API server: the chat's photo uploads. POST /upload/image/ (multipart)
 * keeps each image part under its file name, adds it to the room's album that POST /upload/album/
 * answers, and answers the names it stored (under "data"); GET /assets/userUpload/image/<name>
 * serves the kept bytes back, where the room's image rows and the media viewer read them (a "_t"
 * thumbnail name serves its image; a file that the album names and no upload kept, such as the seeded
 * album's, is served the plain image, Store.plainImage). A test's own call may refuse the uploads
 * (Store.put with another status).
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

object Uploads {

    private val images = mutableMapOf<String, ByteArray>()

    /** The answer to an upload or to an uploaded image's address; null for any other request. */
    @Synchronized
    fun answer(store: Store, request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        if (request.method == "GET" && path.startsWith(IMAGES)) {
            val name = path.removePrefix(IMAGES)
            val file = name.replace("_t.", ".")
            val image = images[name] ?: images[file]
                ?: store.plainImage.takeIf { album(store)?.any { it.asJsonObject.string("fileSrc") == file } == true } ?: return null
            return MockResponse().setHeader("Content-Type", "image/*").setBody(Buffer().write(image))
        }
        if (request.method != "POST" || path != "/upload/image/") return null
        // A refusal that a test set for the route is left to the server's own answer from the store.
        if (store.answer("", "POST /upload/image/")?.let { it.code != 200 } == true) return null
        val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "") ?: return null
        val kept = JsonObject()
        val media = JsonArray()
        val time = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.KOREA).format(java.util.Date())
        MultipartReader(request.body, boundary).use { reader ->
            generateSequence { reader.nextPart() }.forEach { part ->
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                if (name == null) {
                    kept.addProperty(Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: "", part.body.readUtf8())
                } else {
                    images[name] = part.body.readByteArray()
                    media.add(JsonObject().apply {
                        addProperty("sender", sender(store, request)); addProperty("time", time)
                        addProperty("type", "IMAGE"); addProperty("fileSrc", name)
                    })
                }
            }
        }
        kept.add("media", media)
        store.keep("POST /upload/image/", kept)
        synchronized(store) { album(store)?.addAll(media) }
        return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(JsonObject().apply { add("data", media) }.toString())
    }

    /** The room's album, the "media" that POST /upload/album/ answers. */
    private fun album(store: Store): JsonArray? = store.answer("", "POST /upload/album/")?.body?.asJsonObject?.getAsJsonArray("media")

    /** The status of the account whose access token the request carries. */
    private fun sender(store: Store, request: RecordedRequest): String =
        store.account { account ->
            val token = account.getAsJsonObject("user")?.getAsJsonObject("accessToken")?.string("token")
            token != null && request.headers.any { token in it.second }
        }?.getAsJsonObject("user")?.string("userStatus") ?: "client"

    private const val IMAGES = "/assets/userUpload/image/"
}
