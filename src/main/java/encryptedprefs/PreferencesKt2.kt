package encryptedprefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Creates and returns an instance of [SharedPreferences] with the specified
 * [prefsName] that is encrypted.
 * Optionally it migrates data from the unencrypted prefs file if provided an
 * optional preferences file [clearPreviousPreferences].
 *
 * If [SharedPreferences] previously had data without encryption and this call asks for it to be encrypted
 * the data will be migrated and then the unencrypted preferences will be deleted.
 *
 */
fun Context.createEncryptedPreferences(
    prefsName: String,
    clearPreviousPreferences: String? = null,
): SharedPreferences =
    MigratingSharedPreferences(
        context = this,
        prefsName = prefsName,
        legacyName = clearPreviousPreferences,
    )

/**
 * The same encrypted preferences, for callers that pass the context as the first argument.
 */
@JvmName("createEncryptedPreferencesFor")
fun createEncryptedPreferences(
    context: Context,
    prefsName: String,
    clearPreviousPreferences: String? = null,
): SharedPreferences = context.createEncryptedPreferences(prefsName, clearPreviousPreferences)
