/*
 * Holds one literature entry read from the JSON list, with each property bound to a capitalized
 * JSON key.
 */
package com.lanrevel.auroratools.api.securesite

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LitDoc(
        @Json(name = "Id")
        val id:Int,
        @Json(name = "ParentId")
        val parentId:Int,
        @Json(name = "Title")
        val title:String,
        @Json(name = "Description")
        val description:String,
        @Json(name = "Ordinal")
        val ordinal:Int,
        @Json(name = "Url")
        val url:String,
        @Json(name = "Tags")
        val tags: List<String>
) {
    /**
     * Computed once at construction, this drops every tag equal to one fixed name, ignoring case.
     * It is left out of equals and out of JSON output.
     */
    val filteredTags:List<String> = tags.filterNot { "Symphony Contractor Connect".equals(it, ignoreCase = true) }
}
