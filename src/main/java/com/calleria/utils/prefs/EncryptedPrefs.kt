/*
 * Exposes an encrypted preferences store through the SharedPreferences interface, building it
 * lazily the first time any method is called. The encrypted store is created with a keystore
 * master key. If a legacy name is given and the encrypted store is still empty on that first
 * build, each non-null entry of the plain file is copied into it in one synchronous commit, and
 * the plain file is then deleted. Every override reads through getDelegate, so key setup, file I/O
 * and migration happen on first use, not at construction.
 */
package com.calleria.utils.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

internal class EncryptedPrefs(
    private val context: Context,
    private val prefsName: String,
    private val legacyPrefsName: String? = null,
) : SharedPreferences {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls build and migrate only
     * once. Migration only runs while the encrypted store is empty, so later launches after a
     * completed copy skip it.
     */
    private val _prefs = lazy {
        createEncryptedPrefs().also { prefs ->
            if (legacyPrefsName != null && prefs.all.isEmpty()) {
                // Migrate to encrypted prefs from plain ones
                context
                    .getSharedPreferences(legacyPrefsName, Context.MODE_PRIVATE)
                    .also { plainPrefs ->
                        copyPreferences(from = plainPrefs, to = prefs)
                    }
                    .also {
                        // The plain file is deleted after copying; the copy is committed
                        // synchronously, so it is on disk at this point.
                        context.deleteSharedPreferences(legacyPrefsName)
                    }
            }
        }
    }

    /**
     * All entries go through one editor, so the copy lands as a single commit.
     */
    private fun copyPreferences(from: SharedPreferences, to: SharedPreferences) {
        to.edit(commit = true) {
            from.all
                .forEach { entry ->
                    val value = entry.value ?: return@forEach
                    // There is no else branch, so a value of any type other than these six is
                    // dropped without error.
                    when (value) {
                        is String -> putString(entry.key, value)
                        is Set<*> -> putStringSet(entry.key, value as Set<String>)
                        is Int -> putInt(entry.key, value)
                        is Long -> putLong(entry.key, value)
                        is Float -> putFloat(entry.key, value)
                        is Boolean -> putBoolean(entry.key, value)
                    }
                }
        }
    }

    /**
     * Key names use AES256-SIV, which is deterministic, so the same name always maps to the same
     * stored key and lookups work. Values use AES256-GCM.
     */
    private fun createEncryptedPrefs(): SharedPreferences =
        EncryptedSharedPreferences.create(
            prefsName,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )

    /**
     * The first call on any override goes through here and may block on keystore and disk work.
     */
    private fun getDelegate(): SharedPreferences = _prefs.value

    override fun contains(key: String?): Boolean = getDelegate().contains(key)

    /**
     * Edits are written straight to the encrypted store, never to the legacy file.
     */
    override fun edit(): SharedPreferences.Editor = getDelegate().edit()

    override fun getAll(): MutableMap<String?, *> = getDelegate().all

    override fun getBoolean(key: String?, defValue: Boolean): Boolean = getDelegate().getBoolean(key, defValue)

    override fun getFloat(key: String?, defValue: Float): Float = getDelegate().getFloat(key, defValue)

    override fun getInt(key: String?, defValue: Int): Int = getDelegate().getInt(key, defValue)

    override fun getLong(key: String?, defValue: Long): Long = getDelegate().getLong(key, defValue)

    override fun getString(key: String?, defValue: String?): String? = getDelegate().getString(key, defValue)

    override fun getStringSet(key: String?, defValues: Set<String?>?): MutableSet<String?>? =
        getDelegate().getStringSet(key, defValues)

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        getDelegate().registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        getDelegate().unregisterOnSharedPreferenceChangeListener(listener)
    }
}
