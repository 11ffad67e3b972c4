/*
 * Reads and writes OneLinkError as a JSON object with the keys error, error_description and
 * error_uri. fromJson collects the fields and a bitmask of which keys were seen. It then builds
 * the object through a cached reflective constructor, so absent keys keep their Kotlin defaults.
 * toJson writes all three keys back.
 */
package com.lanrevel.auroratools.api.onelink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OneLinkErrorJsonAdapter(moshi: Moshi) : JsonAdapter<OneLinkError>() {
    /**
     * Key order fixes the indices returned by selectName: 0 for error, 1 for error_description, 2
     * for error_uri.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "error",
        "error_description",
        "error_uri"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "error")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorDescription")

    @Volatile
    private var constructorRef: Constructor<OneLinkError>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OneLinkError").append(')')
    }

    override fun fromJson(reader: JsonReader): OneLinkError {
        var error: String? = null
        var errorDescription: String? = null
        var errorUri: String? = null
        // Bits left set mark parameters that fall back to their default values
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = stringAdapter.fromJson(reader)
                    if (error == null) {
                        // An explicit JSON null for error throws, while a missing error key leaves
                        // bit 0 set so the default unknown_error applies.
                        throw Util.unexpectedNull("error", "error", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    errorDescription = nullableStringAdapter.fromJson(reader)
                    // Example: a body with only error and error_uri clears bits 0 and 2, so mask
                    // goes from -1 to -2 to -6 and errorDescription takes its default null.
                    mask = mask and 2.inv()
                }
                2 -> {
                    errorUri = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown key and its whole value are consumed so the loop resumes at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The synthetic constructor takes the three strings, the mask and a marker; it is looked
        // up once and cached, and a concurrent first call only repeats the lookup.
        val constructorLocal = constructorRef
            ?: OneLinkError::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        return constructorLocal.newInstance(error, errorDescription, errorUri, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: OneLinkError?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.name("error_description")
        nullableStringAdapter.toJson(writer, value.errorDescription)
        writer.name("error_uri")
        nullableStringAdapter.toJson(writer, value.errorUri)
        writer.endObject()
    }
}
