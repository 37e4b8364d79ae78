/*
 * One shared factory builds Retrofit services for the configured base URLs, all over one lazily
 * built OkHttpClient. That client's interceptor adds the access token to each request. Its TLS
 * setup and timeouts come from unsafeBuilder, which the chat socket client also uses. Every
 * createService call builds a new Retrofit with Gson conversion and RxJava 3 call adapters.
 */
package app.guide

import app.di.AppDependencies
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Builds the Retrofit services of the app's servers, whose addresses the settings hold (old API,
 * new API, node API), each request carrying the signed-in user's access token.
 */
class ApiServiceFactory private constructor() {

    /**
     * A getter, so services created later see changed URLs.
     */
    private val setting get() = AppDependencies.setting

    private val client: OkHttpClient by lazy {
        getUnsafeOkHttpClient(Interceptor { chain ->
            val request = chain.request()
            // A failing token lookup counts as no token, and the request then goes out unchanged
            // instead of failing.
            val token = runCatching { AppDependencies.tokenUtil.formattedAccessToken }.getOrNull()
            // A header the service already set is kept rather than replaced by the stored token.
            chain.proceed(
                if (token.isNullOrEmpty() || request.header(AUTHORIZATION) != null) request
                else request.newBuilder().header(AUTHORIZATION, token).build()
            )
        })
    }

    fun <T> createService(service: Class<T>): T = createService(service, setting.apiUrl)

    /**
     * Retrofit needs a base URL ending in "/", so one is added when missing: "x/v2" becomes
     * "x/v2/".
     */
    fun <T> createService(service: Class<T>, baseUrl: String): T =
        Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(service)

    fun <T> createNewService(service: Class<T>): T = createService(service, setting.newApiUrl)

    fun <T> createV2Service(service: Class<T>): T = createService(service, setting.newApiUrl + "/v2")

    fun <T> createNodeService(service: Class<T>): T = createService(service, setting.counselingUrl)

    companion object {
        private const val AUTHORIZATION = "Authorization"
        // Built on the first getInstance call.
        private val shared by lazy { ApiServiceFactory() }

        @JvmStatic
        fun getInstance(): ApiServiceFactory = shared

        /** A client that checks server certificates against the system trust store, and their names with OkHttp's own verifier. */
        @JvmStatic
        fun getUnsafeOkHttpClient(interceptor: Interceptor): OkHttpClient =
            unsafeBuilder().addInterceptor(interceptor).build()

        /** The same for the chat socket, which logs nothing. */
        @JvmStatic
        fun getUnsafeOkHttpSocketClient(config: SocketHttpConfig): OkHttpClient =
            unsafeBuilder().readTimeout(config.readTimeoutMillis, TimeUnit.MILLISECONDS).build()

        private fun unsafeBuilder(): OkHttpClient.Builder {
            // A null KeyStore makes the factory load the platform's default trust store; the first
            // X509 manager it yields is kept.
            val systemTrust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }
                .trustManagers.filterIsInstance<X509TrustManager>().first()
            // Each check goes to the system manager, so a chain it rejects fails the handshake.
            val trustAll = object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
                    systemTrust.checkClientTrusted(chain, authType)
                }
                override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
                    systemTrust.checkServerTrusted(chain, authType)
                }
                override fun getAcceptedIssuers(): Array<X509Certificate> = systemTrust.acceptedIssuers
            }
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustAll), SecureRandom())
            // Both clients get these timeouts; the socket client then replaces the 60 s read
            // timeout with its config value, where 0 means reads never time out.
            return OkHttpClient.Builder()
                .sslSocketFactory(sslContext.socketFactory, trustAll)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
        }
    }
}
