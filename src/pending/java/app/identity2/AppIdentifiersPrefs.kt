package app.identity2

import android.app.Application
import android.content.SharedPreferences
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.EncryptedPrefs
import com.calleria.utils.delegate.StringPreference

/**
 * Keeps the real ids in encrypted preferences, separate from the mock store.
 */
class AppIdentifiersPrefs(context: Application) : AppIdentifiersStorage {
    private val prefs: SharedPreferences =
        EncryptedPrefs.create(context, "app_prefs", "AppPrefs")
    private val deviceIdPref = StringPreference(prefs)
    private val sessionIdPref = StringPreference(prefs)

    /**
     * Only setDeviceId writes this, so outside code goes through the storage interface.
     */
    override var deviceId: String? by deviceIdPref
        private set
    /**
     * Private, so reads go only through getSessionId4 and writes only through setSessionId.
     */
    private var sessionId: String? by sessionIdPref

    override fun getSessionId4(): String? {
        return sessionId
    }

    override fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    override fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }
}
