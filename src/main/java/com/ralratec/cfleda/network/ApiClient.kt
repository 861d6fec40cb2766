package com.ralratec.cfleda.network

import com.ralratec.cfleda.utils.LoginSession
import config.UrlConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the one Retrofit service. The base URL setting is read once, when the service is first
 * used; each request carries the stored token.
 */
object ApiClient {

    val apiService: ApiService by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("token", LoginSession.getToken()).build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(UrlConfig.getApiBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
