/*
 * Converts an OAuthToken to and from a JSON object with the fields access_token, token_type and
 * refresh_token, using one String adapter for all three. fromJson gathers each known field into a
 * nullable local, skips every other name, and builds the token only after the object is closed, so
 * field order in the response does not matter. toJson writes the three fields in a fixed order and
 * nothing else.
 */
package com.lanrevel.auroratools.api.onelink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OAuthTokenJsonAdapter(moshi: Moshi) : JsonAdapter<OAuthToken>() {
    /**
     * The order of these names fixes the indices that fromJson's when branches use.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "token_type",
            "refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accessToken")

    override fun toString(): String = "GeneratedJsonAdapter(OAuthToken)"

    override fun fromJson(reader: JsonReader): OAuthToken {
        var accessToken: String? = null
        var tokenType: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name (expires_in, scope, …), skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A field that is present but null fails at once, e.g. {"access_token": null}; if
                // a name appears twice, the later value overwrites the earlier one.
                0 -> accessToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                1 -> tokenType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tokenType", "token_type", reader)
                2 -> refreshToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
            }
        }
        reader.endObject()
        // A field absent from the object fails here, so a token response without refresh_token
        // does not parse at all.
        return OAuthToken(accessToken ?: throw Util.missingProperty("accessToken", "access_token",
                reader), tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
                refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader))
    }

    override fun toJson(writer: JsonWriter, value: OAuthToken?) {
        if (value == null) {
            // A null token is refused rather than written as JSON null; nullSafe() wraps the
            // adapter when null must be allowed.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("token_type")
        stringAdapter.toJson(writer, value.tokenType)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }
}
