package com.lanrevel.auroratools.api.onelink

import SignInStandIn
import com.squareup.moshi.Moshi
import java.net.URL
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The sign-in stand-in's discovery document, read as the app reads it. */
class OpenIdDiscoveryTest {

    /**
     * The path is relative, so it resolves against the directory the tests run in.
     */
    private val signIn = SignInStandIn(Path.of("stubs/signin-users.txt"))

    @After
    fun stop() = signIn.stop()

    @Test
    fun theDiscoveryDocumentNamesTheEndpointsOneLinkApiCalls() {
        val json = URL(signIn.baseUrl() + "/.well-known/openid-configuration").readText()
        val config = Moshi.Builder().build().adapter(OpenIdConfiguration::class.java).fromJson(json)!!
        assertEquals(signIn.baseUrl(), config.issuer)
        // OneLinkApi's paths, relative to the base URL.
        assertEquals(signIn.baseUrl() + "/connect/token", config.tokenEndpoint)
        assertEquals(signIn.baseUrl() + "/connect/userinfo", config.userinfoEndpoint)
        assertTrue(config.grantTypesSupported.containsAll(listOf("password", "refresh_token")))
        assertTrue("lanrevel.permissions" in config.claimsSupported)
    }
}
