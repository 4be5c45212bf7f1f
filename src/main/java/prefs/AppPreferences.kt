/*
 * Exposes deviceId and sessionId as properties delegated to StringPreference over a
 * SharedPreferences instance built by createEncryptedPreferences.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.calleria.utils.delegate.StringPreference
import encryptedprefs.createEncryptedPreferences

class AppPreferences(context: Context) {

    private val prefs: SharedPreferences = createEncryptedPreferences(context, "app_prefs", "AppPrefs")

    var deviceId by StringPreference(prefs)

    var sessionId by StringPreference(prefs)
}
