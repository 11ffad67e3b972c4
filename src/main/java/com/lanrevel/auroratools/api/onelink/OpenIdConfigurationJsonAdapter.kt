/*
 * Converts a JSON object with 24 fixed snake_case keys to and from an OpenIdConfiguration using
 * Moshi. fromJson matches each key by its position in a prebuilt name table and decodes the value
 * with one of three delegate adapters: string, boolean or list of strings. It holds each value in
 * a local nullable until the closing brace, then builds the object and fails if any key never
 * appeared. toJson writes the same 24 keys in the same order through the same delegates. The
 * delegates and name table are built once per instance from the supplied Moshi and are never
 * reassigned, so calls share no changing state.
 */
package com.lanrevel.auroratools.api.onelink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Takes a Moshi only to look up the three delegate adapters at construction; the Moshi itself is
 * not kept.
 */
class OpenIdConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpenIdConfiguration>() {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson test: "issuer" is 0, "scopes_supported" is 14 and
     * "request_parameter_supported" is 23. Inserting or reordering a name shifts every later
     * index, so the branch numbers must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("issuer",
        "jwks_uri", "authorization_endpoint", "token_endpoint", "userinfo_endpoint",
        "end_session_endpoint",
        "check_session_iframe", "revocation_endpoint", "introspection_endpoint",
        "device_authorization_endpoint",
        "frontchannel_logout_supported", "frontchannel_logout_session_supported",
        "backchannel_logout_supported", "backchannel_logout_session_supported",
        "scopes_supported", "claims_supported",
        "grant_types_supported", "response_types_supported", "response_modes_supported",
        "token_endpoint_auth_methods_supported", "id_token_signing_alg_values_supported",
        "subject_types_supported", "code_challenge_methods_supported",
        "request_parameter_supported")

    /**
     * One adapter serves all ten string fields. The last argument is a field name Moshi uses only
     * when reporting problems, not to choose the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "issuer")

    /**
     * Shared by all five boolean fields: the four logout flags and request_parameter_supported.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "frontchannelLogoutSupported")

    /**
     * A class literal cannot carry a type argument, so List<String> is built with
     * Types.newParameterizedType. This one adapter serves all nine list fields, and each element
     * is read and written as a string.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "scopesSupported")

    /**
     * Only labels the adapter in logs and debugger output; it plays no part in reading or writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(OpenIdConfiguration)"

    /**
     * Reads exactly one JSON object from the reader and leaves it positioned just after that
     * object's closing brace. Keys may come in any order because each value is stored by key
     * index, not by position.
     */
    override fun fromJson(reader: JsonReader): OpenIdConfiguration {
        // A local that is still null after the loop means its key never appeared. The constructor
        // call below turns that into a missing-property error.
        var issuer: String? = null
        var jwksUri: String? = null
        var authorizationEndpoint: String? = null
        var tokenEndpoint: String? = null
        var userinfoEndpoint: String? = null
        var endSessionEndpoint: String? = null
        var checkSessionIframe: String? = null
        var revocationEndpoint: String? = null
        var introspectionEndpoint: String? = null
        var deviceAuthorizationEndpoint: String? = null
        var frontchannelLogoutSupported: Boolean? = null
        var frontchannelLogoutSessionSupported: Boolean? = null
        var backchannelLogoutSupported: Boolean? = null
        var backchannelLogoutSessionSupported: Boolean? = null
        var scopesSupported: List<String>? = null
        var claimsSupported: List<String>? = null
        var grantTypesSupported: List<String>? = null
        var responseTypesSupported: List<String>? = null
        var responseModesSupported: List<String>? = null
        var tokenEndpointAuthMethodsSupported: List<String>? = null
        var idTokenSigningAlgValuesSupported: List<String>? = null
        var subjectTypesSupported: List<String>? = null
        var codeChallengeMethodsSupported: List<String>? = null
        var requestParameterSupported: Boolean? = null
        // The next token must be the start of an object; an array or bare value fails here before
        // any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index from options, or -1 for any name not in the
            // table.
            when (reader.selectName(options)) {
                // A key that is present with an explicit JSON null fails right here with
                // unexpectedNull, naming both the Kotlin property and the JSON key. For example,
                // {"issuer":null} fails at this point rather than being treated as if the key were
                // absent.
                0 -> issuer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuer"
                    , "issuer", reader)
                1 -> jwksUri = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("jwksUri",
                    "jwks_uri", reader)
                2 -> authorizationEndpoint = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authorizationEndpoint",
                        "authorization_endpoint", reader)
                3 -> tokenEndpoint = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("tokenEndpoint",
                    "token_endpoint", reader)
                4 -> userinfoEndpoint = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("userinfoEndpoint", "userinfo_endpoint", reader)
                5 -> endSessionEndpoint = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("endSessionEndpoint", "end_session_endpoint", reader)
                6 -> checkSessionIframe = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("checkSessionIframe", "check_session_iframe", reader)
                7 -> revocationEndpoint = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("revocationEndpoint", "revocation_endpoint", reader)
                8 -> introspectionEndpoint = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("introspectionEndpoint", "introspection_endpoint", reader)
                9 -> deviceAuthorizationEndpoint = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("deviceAuthorizationEndpoint", "device_authorization_endpoint",
                    reader)
                // The boolean keys follow the same rule: a present value must decode to true or
                // false, and a null is rejected instead of defaulting to false.
                10 -> frontchannelLogoutSupported = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("frontchannelLogoutSupported", "frontchannel_logout_supported",
                    reader)
                11 -> frontchannelLogoutSessionSupported = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("frontchannelLogoutSessionSupported",
                    "frontchannel_logout_session_supported", reader)
                12 -> backchannelLogoutSupported = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("backchannelLogoutSupported", "backchannel_logout_supported",
                    reader)
                13 -> backchannelLogoutSessionSupported = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("backchannelLogoutSessionSupported",
                    "backchannel_logout_session_supported", reader)
                // An empty array [] is accepted and stored as an empty list. Only an explicit null
                // is rejected, so "present but empty" and "missing" are told apart.
                14 -> scopesSupported = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("scopesSupported", "scopes_supported", reader)
                15 -> claimsSupported = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("claimsSupported", "claims_supported", reader)
                16 -> grantTypesSupported = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("grantTypesSupported", "grant_types_supported", reader)
                17 -> responseTypesSupported = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("responseTypesSupported", "response_types_supported", reader)
                18 -> responseModesSupported = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("responseModesSupported", "response_modes_supported", reader)
                19 -> tokenEndpointAuthMethodsSupported = listOfStringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("tokenEndpointAuthMethodsSupported",
                    "token_endpoint_auth_methods_supported", reader)
                20 -> idTokenSigningAlgValuesSupported = listOfStringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("idTokenSigningAlgValuesSupported",
                    "id_token_signing_alg_values_supported", reader)
                21 -> subjectTypesSupported = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("subjectTypesSupported", "subject_types_supported", reader)
                22 -> codeChallengeMethodsSupported = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("codeChallengeMethodsSupported",
                    "code_challenge_methods_supported", reader)
                // Index 23 is the last entry in options, so every name in the table has a branch.
                23 -> requestParameterSupported = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("requestParameterSupported",
                    "request_parameter_supported", reader)
                -1 -> {
                    // For an unrecognised name, skipName and then skipValue discard the name and
                    // its whole value, including any nested object or array. This keeps the loop
                    // aligned on the next key, so an extra key such as "registration_endpoint" is
                    // silently ignored. If a known key appears twice, the later value replaces the
                    // earlier one.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace after hasNext turns false, so a caller reading an enclosing
        // array or object can continue from the next token.
        reader.endObject()
        // Arguments are checked in the order written, so the error names the first missing key in
        // this order. For example, input lacking both "jwks_uri" and "claims_supported" reports
        // "jwks_uri". Because this runs after endObject, the reader's path in the message points
        // past the object rather than at a field.
        return OpenIdConfiguration(
            issuer = issuer ?: throw Util.missingProperty("issuer", "issuer", reader),
            jwksUri = jwksUri ?: throw Util.missingProperty("jwksUri",
                "jwks_uri", reader),
            authorizationEndpoint = authorizationEndpoint ?: throw
            Util.missingProperty("authorizationEndpoint",
                "authorization_endpoint", reader),
            tokenEndpoint = tokenEndpoint ?: throw Util.missingProperty("tokenEndpoint",
                "token_endpoint", reader),
            userinfoEndpoint = userinfoEndpoint ?: throw
            Util.missingProperty("userinfoEndpoint",
                "userinfo_endpoint", reader),
            endSessionEndpoint = endSessionEndpoint ?: throw
            Util.missingProperty("endSessionEndpoint",
                "end_session_endpoint", reader),
            checkSessionIframe = checkSessionIframe ?: throw
            Util.missingProperty("checkSessionIframe",
                "check_session_iframe", reader),
            revocationEndpoint = revocationEndpoint ?: throw
            Util.missingProperty("revocationEndpoint",
                "revocation_endpoint", reader),
            introspectionEndpoint = introspectionEndpoint ?: throw
            Util.missingProperty("introspectionEndpoint",
                "introspection_endpoint", reader),
            deviceAuthorizationEndpoint = deviceAuthorizationEndpoint ?: throw
            Util.missingProperty("deviceAuthorizationEndpoint",
                "device_authorization_endpoint", reader),
            frontchannelLogoutSupported = frontchannelLogoutSupported ?: throw
            Util.missingProperty("frontchannelLogoutSupported",
                "frontchannel_logout_supported", reader),
            frontchannelLogoutSessionSupported =
                frontchannelLogoutSessionSupported ?: throw
                Util.missingProperty("frontchannelLogoutSessionSupported",
                    "frontchannel_logout_session_supported", reader),
            backchannelLogoutSupported = backchannelLogoutSupported ?: throw
            Util.missingProperty("backchannelLogoutSupported",
                "backchannel_logout_supported", reader),
            backchannelLogoutSessionSupported = backchannelLogoutSessionSupported ?: throw
            Util.missingProperty("backchannelLogoutSessionSupported",
                "backchannel_logout_session_supported", reader),
            scopesSupported = scopesSupported ?: throw Util.missingProperty("scopesSupported",
                "scopes_supported", reader),
            claimsSupported = claimsSupported ?: throw Util.missingProperty("claimsSupported",
                "claims_supported", reader),
            grantTypesSupported = grantTypesSupported ?: throw
            Util.missingProperty("grantTypesSupported",
                "grant_types_supported", reader),
            responseTypesSupported = responseTypesSupported ?: throw
            Util.missingProperty("responseTypesSupported",
                "response_types_supported", reader),
            responseModesSupported = responseModesSupported ?: throw
            Util.missingProperty("responseModesSupported",
                "response_modes_supported", reader),
            tokenEndpointAuthMethodsSupported = tokenEndpointAuthMethodsSupported ?: throw
            Util.missingProperty("tokenEndpointAuthMethodsSupported",
                "token_endpoint_auth_methods_supported", reader),
            idTokenSigningAlgValuesSupported = idTokenSigningAlgValuesSupported ?: throw
            Util.missingProperty("idTokenSigningAlgValuesSupported",
                "id_token_signing_alg_values_supported", reader),
            subjectTypesSupported = subjectTypesSupported ?: throw
            Util.missingProperty("subjectTypesSupported",
                "subject_types_supported", reader),
            codeChallengeMethodsSupported = codeChallengeMethodsSupported ?: throw
            Util.missingProperty("codeChallengeMethodsSupported",
                "code_challenge_methods_supported", reader),
            requestParameterSupported = requestParameterSupported ?: throw
            Util.missingProperty("requestParameterSupported", "request_parameter_supported",
                reader)
        )
    }

    /**
     * Writes one object with all 24 keys in the same order as options, so JSON written here can be
     * read back by fromJson. Keys that fromJson skipped on input are not reproduced.
     */
    override fun toJson(writer: JsonWriter, value: OpenIdConfiguration?) {
        // A nullable value is accepted only to match JsonAdapter's signature; null is rejected
        // rather than written as a JSON null. Wrapping this adapter with nullSafe() handles null
        // before this method is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must be followed by exactly one value write before the next name, or the
        // writer rejects the next call. This is why every name line is paired with a single
        // delegate call.
        writer.beginObject()
        writer.name("issuer")
        stringAdapter.toJson(writer, value.issuer)
        writer.name("jwks_uri")
        stringAdapter.toJson(writer, value.jwksUri)
        writer.name("authorization_endpoint")
        stringAdapter.toJson(writer, value.authorizationEndpoint)
        writer.name("token_endpoint")
        stringAdapter.toJson(writer, value.tokenEndpoint)
        writer.name("userinfo_endpoint")
        stringAdapter.toJson(writer, value.userinfoEndpoint)
        writer.name("end_session_endpoint")
        stringAdapter.toJson(writer, value.endSessionEndpoint)
        writer.name("check_session_iframe")
        stringAdapter.toJson(writer, value.checkSessionIframe)
        writer.name("revocation_endpoint")
        stringAdapter.toJson(writer, value.revocationEndpoint)
        writer.name("introspection_endpoint")
        stringAdapter.toJson(writer, value.introspectionEndpoint)
        writer.name("device_authorization_endpoint")
        stringAdapter.toJson(writer, value.deviceAuthorizationEndpoint)
        // The boolean keys are written with booleanAdapter, mirroring indexes 10 to 13 on the read
        // side.
        writer.name("frontchannel_logout_supported")
        booleanAdapter.toJson(writer, value.frontchannelLogoutSupported)
        writer.name("frontchannel_logout_session_supported")
        booleanAdapter.toJson(writer, value.frontchannelLogoutSessionSupported)
        writer.name("backchannel_logout_supported")
        booleanAdapter.toJson(writer, value.backchannelLogoutSupported)
        writer.name("backchannel_logout_session_supported")
        booleanAdapter.toJson(writer, value.backchannelLogoutSessionSupported)
        // The list keys go through listOfStringAdapter, which writes each as a JSON array of
        // strings; an empty list becomes [].
        writer.name("scopes_supported")
        listOfStringAdapter.toJson(writer, value.scopesSupported)
        writer.name("claims_supported")
        listOfStringAdapter.toJson(writer, value.claimsSupported)
        writer.name("grant_types_supported")
        listOfStringAdapter.toJson(writer, value.grantTypesSupported)
        writer.name("response_types_supported")
        listOfStringAdapter.toJson(writer, value.responseTypesSupported)
        writer.name("response_modes_supported")
        listOfStringAdapter.toJson(writer, value.responseModesSupported)
        writer.name("token_endpoint_auth_methods_supported")
        listOfStringAdapter.toJson(writer, value.tokenEndpointAuthMethodsSupported)
        writer.name("id_token_signing_alg_values_supported")
        listOfStringAdapter.toJson(writer, value.idTokenSigningAlgValuesSupported)
        writer.name("subject_types_supported")
        listOfStringAdapter.toJson(writer, value.subjectTypesSupported)
        writer.name("code_challenge_methods_supported")
        listOfStringAdapter.toJson(writer, value.codeChallengeMethodsSupported)
        // Written last to match its position as the final entry in options.
        writer.name("request_parameter_supported")
        booleanAdapter.toJson(writer, value.requestParameterSupported)
        // Closes the object opened by beginObject; leaving this out would leave the writer's
        // object open for whatever is written next.
        writer.endObject()
    }
}
