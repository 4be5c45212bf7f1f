package mapconvert

import android.os.Bundle
import com.braze.models.outgoing.BrazeProperties
import org.json.JSONArray
import org.json.JSONObject

/**
 * Null values are dropped before adding, so a key mapped to null is absent from the properties
 * rather than present with a null value.
 */
fun Map<String, Any?>.toBrazeProperties(): BrazeProperties =
    BrazeProperties().also { properties ->
        filterValues { it != null }.forEach { (key, value) ->
            properties.addProperty(
                key, value
            )
        }
    }

/**
 * Converts a map of [String] keys with nullable values to an Android [Bundle].
 *
 * The function iterates through each entry of the map and adds the key-value pair to the bundle.
 * Supported types for values include:
 * - [Boolean]
 * - [Byte]
 * - [Char]
 * - [Double]
 * - [Float]
 * - [Int]
 * - [Long]
 * - [Short]
 * - [BooleanArray]
 * - [ByteArray]
 * - [CharArray]
 * - [DoubleArray]
 * - [FloatArray]
 * - [IntArray]
 * - [LongArray]
 * - [ShortArray]
 * - [String] (this is the target type of conversion for other unsupported types)
 * If a value is null or not one of the supported types, its string representation is added
 * using [toString] if non-null, otherwise it's added as a [String] with a null value.
 *
 * @return A [Bundle] containing the key-value pairs from the original map.
 */
fun Map<String, Any?>.toBundle(): Bundle = Bundle(size).apply {
    forEach { (key, value) ->
        when (value) {
            // Null keeps its key in the bundle as a null String, unlike the JSON and Braze
            // converters, which drop null entries.
            null -> putString(key, null)
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> {
                putCharArray(key, value)
            }

            is DoubleArray -> {
                putDoubleArray(key, value)
            }

            is FloatArray -> {
                putFloatArray(key, value)
            }

            is IntArray -> {
                putIntArray(key, value)
            }

            is LongArray -> {
                putLongArray(key, value)
            }

            is ShortArray -> {
                putShortArray(key, value)
            }

            else -> {
                // Any other type, including lists, maps and nested objects, is flattened to its
                // toString text, so its structure is lost in the bundle.
                putString(key, value.toString())
            }
        }
    }
}

/**
 * Converts a map to a JSONObject.
 *
 * This extension function transforms a `Map<String, Any?>` into a `JSONObject`.
 * It handles nested lists within the map by converting them into `JSONArray`s.
 * Null values in the original map are excluded from the resulting JSONObject.
 *
 * @receiver The map to be converted. Keys are expected to be Strings, and values can be any object or null.
 * @return A `JSONObject` representation of the map.
 */
fun Map<String, Any?>.toJsonObject(): JSONObject =
    JSONObject().apply {

        // Filtering runs on the receiver map, not on this JSONObject, because inside apply a bare
        // call would resolve against the JSONObject being built.
        this@toJsonObject.filterValues { it != null }.forEach { (key, value) ->
            when (value) {

                is List<*> -> {
                    // Only a top-level List becomes a JSONArray; elements are put as they are, so
                    // a nested List or Map inside it is not converted here.
                    put(
                        key,
                        JSONArray().apply {
                            value.forEach { put(it) }
                        },
                    )
                }

                else -> {
                    // Non-list values, including nested maps, go straight to JSONObject.put, which
                    // decides how to store them or throws for values it rejects.
                    put(key, value)
                }
            }
        }
    }
