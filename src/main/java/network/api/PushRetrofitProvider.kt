/*
 * Builds one Retrofit service of the given interface type whose base URL comes from the push API
 * setting in AppDependencies, read once when the provider is constructed. Fields initialise top to
 * bottom, gson first, because createRetrofit needs it; getApi then returns the same service proxy
 * each time.
 */
package network.api

import app.guide.ApiServiceFactory
import okhttp3.logging.HttpLoggingInterceptor
import app.di.AppDependencies
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PushRetrofitProvider<API>(
        clazz: Class<API>
) : RetrofitProvider<API> {
    private val gson = createGson()

    private val retrofit = createRetrofit(
            clazz
    )

    private val api = retrofit.create(
            clazz
    )

    private fun createGson(): Gson {
        return GsonBuilder().setDateFormat(
                "yyyy-MM-dd HH:mm:ss"
        ).create()
    }

    override fun createRetrofit(
        clazz: Class<API>
    ): Retrofit {
        // Level NONE means the interceptor logs nothing.
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

        val retrofit = Retrofit.Builder().baseUrl(
                AppDependencies.setting.pushApiUrl.replace(
                        "http://t",
                        "https://t"
                ) + "/"
        ).client(
                ApiServiceFactory.getUnsafeOkHttpClient(
                        loggingInterceptor
                )
        ).addConverterFactory(
                GsonConverterFactory.create(gson)
        ).addCallAdapterFactory(
                RxJava3CallAdapterFactory.create()
        ).build()

        return retrofit
    }

    override fun getApi(): API {
        return api
    }
}
