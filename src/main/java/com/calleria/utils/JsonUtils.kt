package com.calleria.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * A missing key or a value of the wrong kind yields null in place of an exception.
 */
fun JSONObject.getStringOrNull(name: String) = try {
    getString(name)
} catch (e: Exception) { null }

/**
 * Both Kotlin null and JSON null give an empty object; a non-object element still throws.
 */
fun JsonElement?.toJsonObjectOrEmpty(): JsonObject =
    nullIfJsonNull()?.asJsonObject ?: JsonObject()

fun JsonElement?.nullIfJsonNull(): JsonElement? {
    return if (this == null || this.isJsonNull) null else this
}

object JsonUtils {
    /**
     * The elements of a JSON array: Kotlin null and JSON null give an empty array; a non-array
     * element still throws.
     */
    fun toJsonObjectOrEmpty(element: JsonElement?): JsonArray =
        element.nullIfJsonNull()?.asJsonArray ?: JsonArray()
}
