package com.lanrevel.auroratools.api.securesite

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object SecureSiteApiFactory {
    private val okHttpClient = OkHttpClient().newBuilder().build()
    /**
     * Object properties initialize in order. If okHttpClient were declared below this line,
     * retrofit() would receive a null client.
     */
    val secureSiteApi:SecureSiteApi = retrofit().create(SecureSiteApi::class.java)

    private fun retrofit(): Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl("https://www.vendor-portal.example/literature/")
        .addConverterFactory(MoshiConverterFactory.create())
        .build()
}
