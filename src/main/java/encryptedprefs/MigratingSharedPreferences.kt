/*
 * Exposes an encrypted preferences store and can move data into it from an optional unencrypted
 * legacy file. Every interface method forwards to a lazily built delegate, so the first call to
 * any of them creates the encrypted store and runs any pending migration. Migration runs only
 * while the encrypted store is empty, so an already populated store is never overwritten with
 * legacy data.
 */
package encryptedprefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * Wrapper class around 'EncryptedSharedPreferences' that handles migration from unencrypted to encrypted prefs.
 */
internal class MigratingSharedPreferences(
    private val context: Context,
    private val prefsName: String,
    private val legacyName: String? = null,
) : SharedPreferences {

    /**
     * The encrypted preferences, created on first use. If they are empty and a legacy
     * preferences file is given, its data is copied over and the legacy file is deleted.
     */
    private val delegate by lazy {
        createEncrypted().let { sharedPrefs ->
            if (legacyName != null && sharedPrefs.all.isEmpty()) {
                val legacyPrefs = context.getSharedPreferences(legacyName, Context.MODE_PRIVATE)
                migratePreferences(
                    from = legacyPrefs,
                    to = sharedPrefs,
                )
                // The legacy file is deleted only after the synchronous commit in
                // migratePreferences has returned.
                context.deleteSharedPreferences(legacyName)
            }
            sharedPrefs
        }
    }

    private fun migratePreferences(from: SharedPreferences, to: SharedPreferences) {
        // Writes every copied entry in one synchronous commit instead of an asynchronous apply, so
        // the writes finish before the caller deletes the legacy file.
        to.edit(commit = true) {
            from.all.forEach { (key, anyValue) ->
                anyValue ?: return@forEach
                when (anyValue) {
                    is String -> putString(key, anyValue)
                    is Set<*> -> {
                        // Preferences can only store sets of strings, so this unchecked cast holds
                        // for any set read from a preferences file.
                        @Suppress("UNCHECKED_CAST")
                        val stringSetValue = anyValue as Set<String>
                        putStringSet(key, stringSetValue)
                    }
                    is Int -> putInt(key, anyValue)
                    is Long -> putLong(key, anyValue)
                    is Float -> putFloat(key, anyValue)
                    is Boolean -> putBoolean(key, anyValue)
                    else -> {
                        // not supported, ignore
                    }
                }
            }
        }
    }

    private fun createEncrypted(): SharedPreferences {
        // Gets the AES-256-GCM master key from the Android keystore and creates it on first use,
        // so every instance uses the same key.
        val masterKey = MasterKeys
            .getOrCreate(MasterKeys.AES256_GCM_SPEC)

        // Keys use deterministic AES-256-SIV so that lookup by key still works, and values use
        // AES-256-GCM.
        return EncryptedSharedPreferences.create(
            prefsName,
            masterKey,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    override fun edit(): SharedPreferences.Editor = delegate.edit()
    /**
     * Returns the delegate's decrypted entries, so callers see plain keys and values.
     */
    override fun getAll(): MutableMap<String, *> = delegate.all
    override fun getString(key: String?, defValue: String?): String? =
        delegate.getString(key, defValue)

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
        delegate.getStringSet(key, defValues)

    override fun getInt(key: String?, defValue: Int): Int = delegate.getInt(key, defValue)
    override fun getLong(key: String?, defValue: Long): Long = delegate.getLong(key, defValue)
    override fun getFloat(key: String?, defValue: Float): Float = delegate.getFloat(key, defValue)
    override fun getBoolean(key: String?, defValue: Boolean): Boolean =
        delegate.getBoolean(key, defValue)

    override fun contains(key: String?): Boolean = delegate.contains(key)
    override fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?,
    ) = delegate.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?,
    ) = delegate.unregisterOnSharedPreferenceChangeListener(listener)
}
