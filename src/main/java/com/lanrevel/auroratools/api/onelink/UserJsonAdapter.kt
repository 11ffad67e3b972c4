/*
 * Converts a user record between JSON and User, mapping JSON keys such as lanrevel.permissions and
 * email_verified to the Kotlin properties. fromJson reads keys in any order into local holders,
 * skips unknown keys, and then builds User. Of the five keys, only sub may be absent or null; the
 * other four are required. toJson writes all five keys in a fixed order. The three delegate
 * adapters are resolved once from the Moshi instance and shared by both directions.
 */
package com.lanrevel.auroratools.api.onelink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * The index of each name here is the case number matched in fromJson, so reordering these
     * strings breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sub", "lanrevel.permissions", "name",
            "email", "email_verified")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sub")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "lanreVelPermissions")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "emailVerified")

    override fun toString(): String = "GeneratedJsonAdapter(User)"

    override fun fromJson(reader: JsonReader): User {

        // Null means the key has not been seen yet; a repeated key simply overwrites the earlier
        // value.
        var sub: String? = null
        var lanreVelPermissions: String? = null
        var name: String? = null
        var email: String? = null
        var emailVerified: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sub = nullableStringAdapter.fromJson(reader)
                // A JSON null for a required key fails here with unexpectedNull, which is distinct
                // from the missingProperty error raised below when the key never appears at all.
                1 -> lanreVelPermissions = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lanreVelPermissions", "lanrevel.permissions", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                4 -> emailVerified = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("emailVerified", "email_verified", reader)
            }
        }
        reader.endObject()
        // The checks run in argument order, so an object holding only sub and name fails on
        // lanreVelPermissions first.
        return User(sub, lanreVelPermissions ?: throw Util.missingProperty("lanreVelPermissions",
                "lanrevel.permissions", reader), name ?: throw Util.missingProperty("name", "name", reader), email
                ?: throw Util.missingProperty("email", "email", reader), emailVerified
                ?: throw Util.missingProperty("emailVerified", "email_verified", reader))
    }

    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sub")
        // Only sub can be null here and it goes through the nullable adapter, while the other four
        // values come from non-null properties.
        nullableStringAdapter.toJson(writer, value.sub)
        writer.name("lanrevel.permissions")
        stringAdapter.toJson(writer, value.lanreVelPermissions)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("email_verified")
        booleanAdapter.toJson(writer, value.emailVerified)
        writer.endObject()
    }
}
