package com.lanrevel.auroratools.api.onelink

import com.lanrevel.auroratools.common.PrefUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object OneLinkApiFactory {
    private val okHttpClient = OkHttpClient().newBuilder().build()

    /**
     * Built on each access from the base URL setting, so a changed setting applies to the next
     * repository created.
     */
    val oneLinkApi: OneLinkApi
        get() = retrofit().create(OneLinkApi::class.java)

    private fun retrofit(): Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(PrefUtils.getOneLinkBaseUrl())
        .addConverterFactory(MoshiConverterFactory.create())
        .build()
}
