/*
 * Builds one OkHttp client and several Retrofit instances that all share it. provideInterceptor's
 * result goes into provideOkHttpClient, and that client is passed to each Retrofit factory, so
 * every instance gets the same timeouts, retry rule and logging level. Two factories take their
 * base URL from the stored user settings each time they are called, and two use fixed server URLs.
 * They also differ in whether Gson has a custom question-type adapter and whether
 * ErrorCallAdapterFactory wraps the calls.
 */
package app.di4

import app.common.ServerUrls
import app.di.AppDependencies
import app.error.ErrorCallAdapterFactory
import okhttp3.logging.HttpLoggingInterceptor
import app.session.UserDataStore
import com.peldator.trost2.data.counseling.check.model.CounselingSatisfactionQuestionDeserializer
import com.peldator.trost2.data.counseling.check.model.CounselingSatisfactionQuestionResponse.QuestionType
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object NetworkModule {

    fun provideInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // NONE keeps the interceptor in the chain but logs nothing, so traffic logging is switched
        // by this one level.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    fun provideOkHttpClient(interceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .retryOnConnectionFailure(true)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    private fun loadSetting(): UserDataStore {
        return AppDependencies.setting
    }

    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        val setting: UserDataStore? = loadSetting()
        // The stored API host is upgraded from http to https
        val apiUrl = setting?.apiUrl?.replace("http://t", "https://t") + "/"

        // Only this Retrofit registers the QuestionType deserializer, so satisfaction-question
        // responses parse correctly only through clients built from it.
        val gson = GsonBuilder()
            .registerTypeAdapter(QuestionType::class.java, CounselingSatisfactionQuestionDeserializer())
            .create()

        return Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Uses the same stored-URL derivation as provideRetrofit, but with plain Gson and
     * ErrorCallAdapterFactory, so the settings must already hold the API URL when this is called.
     */
    fun provideFlowRetrofit(okHttpClient: OkHttpClient): Retrofit {
        val setting: UserDataStore = loadSetting()
        val apiUrl = setting.apiUrl?.replace("http://t", "https://t") + "/"

        return Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ErrorCallAdapterFactory.create())
            .build()
    }

    fun provideMindkeyRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // A fixed URL, so clients built from this Retrofit do not follow changes to the stored API
        // host.
        val mindKeyServerUrl = ServerUrls.SERVER_URL_MIND_KEY
        return Retrofit.Builder()
            .baseUrl(mindKeyServerUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(ErrorCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun provideTrostProxyRetrofit(okHttpClient: OkHttpClient): Retrofit {
        val proxyServerUrl = ServerUrls.SERVER_URL_TROST_PROXY
        return Retrofit.Builder()
            .baseUrl(proxyServerUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(ErrorCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
