package com.lanrevel.auroratools.api.securesite

import androidx.preference.PreferenceManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import splitties.init.appCtx

object SecureSiteApiFactory {
    /**
     * Base URL of the literature server; tests and stand-ins may store another one, which must end
     * with "/".
     */
    const val PREF_LITERATURE_BASE_URL = "pref_literature_base_url"
    const val DEFAULT_LITERATURE_BASE_URL = "https://www.vendor-portal.example/literature/"

    private val okHttpClient = OkHttpClient().newBuilder().build()
    /**
     * Built on each access from the base URL setting, so a changed setting applies to the next
     * repository created.
     */
    val secureSiteApi:SecureSiteApi get() = retrofit().create(SecureSiteApi::class.java)

    private fun retrofit(): Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(PreferenceManager.getDefaultSharedPreferences(appCtx).getString(PREF_LITERATURE_BASE_URL, null) ?: DEFAULT_LITERATURE_BASE_URL)
        .addConverterFactory(MoshiConverterFactory.create())
        .build()
}
