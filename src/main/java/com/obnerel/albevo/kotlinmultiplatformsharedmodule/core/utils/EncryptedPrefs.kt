/*
 * Wraps a store built with AndroidX EncryptedSharedPreferences and forwards every
 * SharedPreferences call to it. That store is built lazily on the first call. At that point,
 * entries from an optional legacy plain preferences file are copied in and the legacy file is
 * deleted. Callers get instances only through create, which hands back the plain SharedPreferences
 * type.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * The constructor is private, so instances come only from create; a null legacyPrefsName turns
 * migration off.
 */
internal class EncryptedPrefs private constructor(
    private val context: Context,
    private val prefsName: String,
    private val legacyPrefsName: String? = null,
) : SharedPreferences {
    /**
     * Kotlin's default lazy is synchronized, so initPrefs runs once even when first calls race,
     * and key setup, disk reads and any migration happen on the thread of that first caller.
     */
    private val prefs: SharedPreferences by lazy { initPrefs() }

    private fun initPrefs(): SharedPreferences {
        // Migration runs only while the encrypted store is empty, so later launches skip it after
        // a copy. If the legacy file has no entries, nothing is written but the file is still
        // deleted. A legacy file next to a non-empty encrypted store is left in place.
        val encryptedPrefs = createEncryptedPrefs()
        // Move entries from the old plain preferences file into the encrypted one, then drop the old file
        if (legacyPrefsName != null && encryptedPrefs.all.isEmpty()) {
            val oldPrefs = context.getSharedPreferences(legacyPrefsName, Context.MODE_PRIVATE)
            copyPreferences(oldPrefs, encryptedPrefs)
            // The copy is committed synchronously, so it is on disk before the legacy file is deleted.
            context.deleteSharedPreferences(legacyPrefsName)
        }
        return encryptedPrefs
    }

    /**
     * Copies each entry by its runtime type through one editor that is committed once; values of
     * any other type are skipped.
     */
    private fun copyPreferences(source: SharedPreferences, target: SharedPreferences) {
        target.edit().apply {
            for ((key, value) in source.all) {
                // SharedPreferences stores only string sets, so the unchecked cast to Set<String>
                // holds for sets read from source.
                when (value) {
                    is String -> putString(key, value)
                    is Set<*> -> putStringSet(key, value as Set<String>)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Float -> putFloat(key, value)
                    is Boolean -> putBoolean(key, value)
                    else -> {}
                }
            }
            // commit writes synchronously, so the copy is on disk when this returns.
            commit()
        }
    }

    /**
     * Gets or creates the AES-256-GCM master key in the Android Keystore. Key names are encrypted
     * deterministically with AES-256-SIV, so lookups by name still work, and values are encrypted
     * with AES-256-GCM.
     */
    private fun createEncryptedPrefs(): SharedPreferences {
        return EncryptedSharedPreferences.create(
            prefsName,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    override fun contains(key: String?) = prefs.contains(key)

    /**
     * Editors come from the encrypted store, so writes through this wrapper are encrypted as well.
     */
    override fun edit(): SharedPreferences.Editor = prefs.edit()

    override fun getAll(): MutableMap<String, *> = prefs.all

    override fun getBoolean(key: String?, defValue: Boolean) = prefs.getBoolean(key, defValue)

    override fun getFloat(key: String?, defValue: Float) = prefs.getFloat(key, defValue)

    override fun getInt(key: String?, defValue: Int) = prefs.getInt(key, defValue)

    override fun getLong(key: String?, defValue: Long) = prefs.getLong(key, defValue)

    override fun getString(key: String?, defValue: String?) = prefs.getString(key, defValue)

    override fun getStringSet(key: String?, defValues: MutableSet<String>?) = prefs.getStringSet(key, defValues)

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    companion object {
        /**
         * Returns the wrapper typed as SharedPreferences; nothing is read from disk until the
         * first method call.
         */
        fun create(context: Context, prefsName: String, legacyPrefsName: String?): SharedPreferences =
            EncryptedPrefs(context, prefsName, legacyPrefsName)
    }
}
