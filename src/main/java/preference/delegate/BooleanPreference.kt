/*
 * Backs a Boolean property with SharedPreferences: a read returns the stored value or
 * defaultValue, and a write goes through an editor saved asynchronously with apply.
 */
package preference.delegate

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import ui.ReadWriteDelegate

class BooleanPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String? = null,
    private val defaultValue: Boolean = false
) : ReadWriteDelegate<Any, Boolean> {

    /**
     * With no key given, the delegated property's own name becomes the preference key.
     */
    private fun keyFor(property: KProperty<*>) = key ?: property.name

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return sharedPreferences.getBoolean(keyFor(property), defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        sharedPreferences.edit().putBoolean(keyFor(property), value).apply()
    }
}
