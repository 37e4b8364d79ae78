package network.api

import retrofit2.Retrofit

interface RetrofitProvider<API> {
    fun createRetrofit(
        clazz: Class<API>
    ): Retrofit

    fun getApi(): API
}
