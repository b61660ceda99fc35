package com.ObsaTec.mathchallenge.n.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one MathApiService of the app. The server's base URL is a setting: the system property
 * mathchallenge.server.url, read on first use, with this machine as its default.
 */
object RetrofitClient {
    val instance: MathApiService by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("mathchallenge.server.url", "http://127.0.0.1:8080/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MathApiService::class.java)
    }
}
