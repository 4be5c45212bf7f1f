/*
 * Backs a property of any type T with a JSON string in SharedPreferences, encoding on write and
 * decoding on read with the serializer the Json instance resolves for type.
 */
package preference.delegate

import android.content.SharedPreferences
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import ui.ReadWriteDelegate

@OptIn(ExperimentalSerializationApi::class)
class JsonPreference<T>(
    private val sharedPreferences: SharedPreferences,
    private val json: Json,
    private val type: KType,
    private val key: String? = null,
    private val defaultValue: T? = null
) : ReadWriteDelegate<Any, T> {

    private fun keyFor(property: KProperty<*>) = key ?: property.name

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val serializedValue = sharedPreferences.getString(keyFor(property), null)

        // An empty string counts as absent, so defaultValue is returned, which may be null even
        // when T is non-null.
        if (serializedValue.isNullOrEmpty()) {
            return defaultValue as T
        }

        return try {
            // Deserialize with the serializer the Json's module resolves for the given type
            json.decodeFromString(json.serializersModule.serializer(type) as KSerializer<T?>, serializedValue) as T
        } catch (e: Exception) {
            // Any decoding failure, such as stored JSON that no longer fits type, yields
            // defaultValue instead of throwing.
            defaultValue as T
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val serializedValue = json.encodeToString(json.serializersModule.serializer(type), value)
        sharedPreferences.edit().putString(keyFor(property), serializedValue).apply()
    }
}
