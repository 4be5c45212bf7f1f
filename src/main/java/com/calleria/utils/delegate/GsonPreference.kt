package com.calleria.utils.delegate

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.reflect.KProperty
import ui.ReadWriteDelegate

/**
 * Stores any value as a JSON string of the given type (T is erased at run time, so the type is
 * always passed).
 */
class GsonPreference<T>(private val preferences: SharedPreferences,
                        private val gson: Gson,
                        private val type: Type,
                        private val key: String? = null,
                        private val defaultValue: T? = null) :
        ReadWriteDelegate<Any, T> {

    /** For a non-generic value type with a default: the class is the type to parse, and it fixes T. */
    constructor(preferences: SharedPreferences, gson: Gson, clazz: Class<T>, defaultValue: T) :
            this(preferences, gson, clazz as Type, null, defaultValue)

    private fun KProperty<*>.resolveKey() = key ?: name

    // Missing, empty or unparsable values fall back to the default.
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
            preferences.getString(property.resolveKey(), null)
                    .let {
                // The unchecked cast means a null default with a non-null T surfaces as a null
                // where callers expect a value.
                if (it.isNullOrEmpty()) defaultValue
                else try { gson.fromJson<T>(it, type) } catch (e: Exception) { defaultValue }
            } as T

    // A null value is serialized by Gson as its JSON text rather than removing the key.
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) =
            preferences.edit().putString(property.resolveKey(), gson.toJson(value)).apply()
}

/** For a non-generic value type without a default: the value reads as null while nothing is stored. */
fun <T> GsonPreference(preferences: SharedPreferences, gson: Gson, clazz: Class<T>): GsonPreference<T?> =
        GsonPreference(preferences, gson, clazz as Type, null, null)
