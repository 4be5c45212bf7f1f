/*
 * Persists the real device id and session id in encrypted shared preferences under the keys
 * deviceId and sessionId. It exposes them to the base identifier logic through
 * AppIdentifiersStorage.
 */
package app.identity2

import android.app.Application
import android.content.SharedPreferences
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.EncryptedPrefs
import com.calleria.utils.delegate.StringPreference

class AppIdentifiersPrefs(context: Application) : AppIdentifiersStorage {
    private val prefs: SharedPreferences =
        EncryptedPrefs.create(context, "app_prefs", "AppPrefs")
    private val deviceIdPref = StringPreference(prefs, key = "deviceId")
    private val sessionIdPref = StringPreference(prefs, key = "sessionId")

    override val deviceId: String? by deviceIdPref
    private var storedSessionId: String? by sessionIdPref

    override fun getSessionId4(): String? {
        return storedSessionId
    }

    override fun setDeviceId(deviceId: String) {
        // Because deviceId is a read-only val, the write calls the delegate's setValue directly,
        // passing this object and the property reference.
        deviceIdPref.setValue(this, ::deviceId, deviceId)
    }

    override fun setSessionId(sessionId: String) {
        this.storedSessionId = sessionId
    }
}
