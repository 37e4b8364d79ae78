package network.api

import retrofit2.Retrofit

interface RetrofitProvider<API> {
    fun createRetrofit(
        clazz: Class<API>
    ): Retrofit

    fun getApi(): API
}

/**
 * The service, as the data sources read it.
 */
val <API> RetrofitProvider<API>.api: API get() = getApi()
