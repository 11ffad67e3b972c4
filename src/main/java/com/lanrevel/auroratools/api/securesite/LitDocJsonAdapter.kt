/*
 * Converts one literature entry between a JSON object and LitDoc. fromJson collects each of the
 * seven keys into a local holder in whatever order they arrive, skips unknown keys, and then
 * constructs LitDoc. It fails if any key is missing or null. toJson writes the same seven keys in
 * a fixed order and nothing else, so the derived filteredTags is never written. Moshi picks this
 * class for LitDoc through the JsonClass annotation, and SecureSiteApi depends on it for each
 * element of the returned list.
 */
package com.lanrevel.auroratools.api.securesite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LitDocJsonAdapter(moshi: Moshi) : JsonAdapter<LitDoc>() {
    /**
     * Position in this list is the case number in fromJson, and the strings must match the JSON
     * keys exactly, including case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "ParentId", "Title", "Description",
            "Ordinal", "Url", "Tags")

    /**
     * One int adapter serves Id, ParentId and Ordinal, and one string adapter serves Title,
     * Description and Url.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * A parameterized type is needed because List::class alone carries no element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags")

    override fun toString(): String = "GeneratedJsonAdapter(LitDoc)"

    override fun fromJson(reader: JsonReader): LitDoc {

        var id: Int? = null
        var parentId: Int? = null
        var title: String? = null
        var description: String? = null
        var ordinal: Int? = null
        var url: String? = null
        var tags: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each required value is checked as it is read, so a JSON null fails at its own
                // key rather than at construction.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                1 -> parentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId", "ParentId", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "Title", reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "Description",
                        reader)
                4 -> ordinal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ordinal", "Ordinal", reader)
                5 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "Url", reader)
                6 -> tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "Tags", reader)
            }
        }
        reader.endObject()
        // An entry lacking Tags passes the loop but throws missingProperty for tags here, after
        // the six earlier checks succeed.
        return LitDoc(id ?: throw Util.missingProperty("id", "Id", reader), parentId
                ?: throw Util.missingProperty("parentId", "ParentId", reader), title
                ?: throw Util.missingProperty("title", "Title", reader), description
                ?: throw Util.missingProperty("description", "Description", reader), ordinal
                ?: throw Util.missingProperty("ordinal", "Ordinal", reader), url
                ?: throw Util.missingProperty("url", "Url", reader), tags
                ?: throw Util.missingProperty("tags", "Tags", reader))
    }

    override fun toJson(writer: JsonWriter, value: LitDoc?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value.id)
        writer.name("ParentId")
        intAdapter.toJson(writer, value.parentId)
        writer.name("Title")
        stringAdapter.toJson(writer, value.title)
        writer.name("Description")
        stringAdapter.toJson(writer, value.description)
        writer.name("Ordinal")
        intAdapter.toJson(writer, value.ordinal)
        writer.name("Url")
        stringAdapter.toJson(writer, value.url)
        writer.name("Tags")
        listOfStringAdapter.toJson(writer, value.tags)
        writer.endObject()
    }
}
