package com.lanrevel.auroratools.api.onelink

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * OneLink identity server calls. The paths are the token_endpoint and userinfo_endpoint of its
 * OpenID discovery document ([OpenIdConfiguration]), relative to the base URL.
 */
interface OneLinkApi {

    /**
     * Resource owner password grant.
     */
    @FormUrlEncoded
    @POST("connect/token")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String = "password"
    ): Response<OAuthToken>

    /**
     * Exchanges a refresh token for a new [OAuthToken].
     */
    @FormUrlEncoded
    @POST("connect/token")
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token"
    ): Response<OAuthToken>

    /**
     * @param authorizationHeader [OAuthToken.authorizationHeader]
     */
    @GET("connect/userinfo")
    suspend fun getUserInfo(@Header("Authorization") authorizationHeader: String): Response<User>
}
