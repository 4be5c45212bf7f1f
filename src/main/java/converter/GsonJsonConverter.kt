/*
 * Implements JsonConverter by delegating every call to one Gson instance.
 */
package converter

import com.google.gson.Gson

class GsonJsonConverter(
    private val gson: Gson = Gson()
) : JsonConverter {

    /**
     * Round-trips through a JsonElement tree, not a string, to change type.
     */
    override fun <T> convert(value: Any, toType: Class<T>): T =
        gson.fromJson(gson.toJsonTree(value), toType)

    override fun <T> toJson(o: T): String =
        gson.toJson(o)

    override fun <T> fromJson(content: String, type: Class<T>): T =
        gson.fromJson(content, type)
}
