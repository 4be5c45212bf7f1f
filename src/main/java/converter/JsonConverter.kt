/*
 * Abstracts JSON serialization, parsing and object-to-type conversion behind generic methods.
 */
package converter

interface JsonConverter {

    fun <T> convert(value: Any, toType: Class<T>): T

    fun <T> toJson(o: T): String

    fun <T> fromJson(content: String, type: Class<T>): T

}
