/*
 * Stand-in for the app's own API server (its backend can't be had here). It is no copy of that
 * server: an in-memory [Store], seeded from the JSON files in stubs/server/data, answers the
 * endpoints that the app's jobs call with what it holds and keeps what the app posts.
 *
 * The setting: the app's hosts stay as the code names them. [start] makes this server the JVM's
 * HTTPS proxy (https.proxyHost / https.proxyPort) and makes the JVM trust the stand-in's own CA
 * (javax.net.ssl.trustStore, and HttpsURLConnection's default socket factory, which the image
 * loaders use), so every https request of the app, whatever its host, is tunnelled here and
 * answered over TLS with a certificate for that host.
 *
 * Socket.io: a WebSocket upgrade is answered by [SocketIo], whose event rules each area adds.
 */
package server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection

object StandInServer {

    /** The names the stand-in's certificate carries: every host that the app's code names. */
    private val certificateNames = listOf(
        "*.example", "*.app.example", "*.demoapp.example", "*.counsel.example", "*.rewards.example",
        "*.service.example", "*.counseling.example", "*.chatservice.example",
        "app.example", "demoapp.example", "counsel.example", "service.example", "counseling.example",
    )

    private var server: MockWebServer? = null

    lateinit var store: Store
        private set

    /**
     * Starts the stand-in (once per class loader: the tests and the start command call it) and
     * points the JVM's HTTPS proxy at it. [dataDir] holds the seed files; the system property
     * trost.server.data names another folder. Clients built before the first start in a JVM
     * don't trust the stand-in yet, so the tests call this before the app builds any.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(dataDir: File = File(System.getProperty("trost.server.data") ?: "stubs/server/data")): MockWebServer {
        val started = server ?: MockWebServer().also { created ->
            store = Store(dataDir)
            val ca = certificateAuthority()
            // The JVM's default SSL context may be read before the trust store is set: HttpsURLConnection trusts the CA itself.
            HttpsURLConnection.setDefaultSSLSocketFactory(
                HandshakeCertificates.Builder().addTrustedCertificate(ca.certificate).build().sslSocketFactory())
            val certificate = HeldCertificate.Builder().signedBy(ca).commonName("stand-in")
                .apply { certificateNames.forEach { addSubjectAlternativeName(it) } }
                .build()
            val serverCertificates = HandshakeCertificates.Builder().heldCertificate(certificate, ca.certificate).build()
            created.useHttps(serverCertificates.sslSocketFactory(), true)
            created.protocols = listOf(Protocol.HTTP_1_1)
            created.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = dispatch(store, request)
                // Every connection opens with CONNECT, and TLS begins once it is answered.
                override fun peek() = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
            }
            created.start(InetAddress.getByName("127.0.0.1"), 0)
            server = created
        }
        // Each Robolectric sandbox loads its own copy of this class: the one that starts last serves.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", started.port.toString())
        return started
    }

    /**
     * One CA for the whole JVM, kept in a system property so that every class loader's stand-in
     * signs with it; the JVM's trust store holds it alone.
     */
    private fun certificateAuthority(): HeldCertificate {
        System.getProperty(CA_PROPERTY)?.let { return HeldCertificate.decode(it) }
        val ca = HeldCertificate.Builder().certificateAuthority(0).commonName("stand-in CA").build()
        val trustStore = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("stand-in", ca.certificate)
        }
        val trustFile = File.createTempFile("stand-in-ca", ".p12").apply { deleteOnExit() }
        trustFile.outputStream().use { trustStore.store(it, "stand-in".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", trustFile.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in")
        System.setProperty(CA_PROPERTY, ca.certificatePem() + ca.privateKeyPkcs8Pem())
        return ca
    }

    private const val CA_PROPERTY = "trost.server.ca"

    /** Answers one request from the store: first the route's own rule, then the document it holds. */
    internal fun dispatch(store: Store, request: RecordedRequest): MockResponse {
        if (request.method == "CONNECT") {
            return MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
        }
        if (request.getHeader("Upgrade").equals("websocket", ignoreCase = true)) {
            return MockResponse().withWebSocketUpgrade(SocketIo(store))
        }
        Uploads.answer(store, request)?.let { return it }
        val call = Call(request)
        if (call.method == "GET") store.image(call.host, call.path)?.let { return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(it)) }
        if (call.method != "GET") store.keep(call.route, call.body)
        val answer = synchronized(store) {
            Routes.rules[call.route]?.invoke(store, call)
                ?: store.answer(call.host, call.route)
                ?: Answer(404, JsonObject().apply {
                    addProperty("result", false)
                    addProperty("message", "The stand-in holds nothing for ${call.host} ${call.route}")
                })
        }
        return MockResponse().setResponseCode(answer.code)
            .setHeader("Content-Type", "application/json; charset=utf-8")
            .apply { if (answer.code != 204) setBody(answer.body.toString()) } // 204 carries no body
    }

    /**
     * One request as the routes see it. Its route is the method and path, plus the parameter that
     * picks the operation on a shared path: the query's type, requestType, content or property, or
     * else the body's (a body's content is text that a user wrote, such as a mission's).
     */
    class Call(request: RecordedRequest) {
        val method: String = request.method ?: "GET"
        val host: String = request.getHeader("Host")?.substringBefore(':') ?: ""
        private val url = "https://stand-in${request.path ?: "/"}".toHttpUrl()
        val path: String = url.encodedPath
        val query: Map<String, String?> = url.queryParameterNames.associateWith { url.queryParameter(it) }
        val body: JsonObject = readBody(request.getHeader("Content-Type"), request.body.readUtf8())
        val route: String

        init {
            val selector = SELECTORS.firstNotNullOfOrNull { name -> query[name]?.let { name to it } }
                ?: (SELECTORS - "content").firstNotNullOfOrNull { name -> body.string(name)?.let { name to it } }
            route = "$method $path" + (selector?.let { "?${it.first}=${it.second}" } ?: "")
        }

        fun param(name: String): String? = query[name] ?: body.string(name)

        private fun readBody(contentType: String?, text: String): JsonObject = when {
            text.isBlank() -> JsonObject()
            contentType?.startsWith("application/x-www-form-urlencoded") == true -> JsonObject().apply {
                "https://stand-in/?$text".toHttpUrl().let { form ->
                    form.queryParameterNames.forEach { addProperty(it, form.queryParameter(it)) }
                }
            }
            else -> runCatching { JsonParser.parseString(text) }.getOrNull()
                ?.let { if (it.isJsonObject) it.asJsonObject else JsonObject().apply { add("body", it) } }
                ?: JsonObject()
        }

        private companion object {
            val SELECTORS = listOf("type", "requestType", "content", "property")
        }
    }

    class Answer(val code: Int, val body: JsonElement)
}

internal fun JsonObject.string(name: String): String? =
    get(name)?.takeIf { it.isJsonPrimitive }?.asString
