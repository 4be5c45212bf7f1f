/*
 * Reads override values for the device id, session id, platform and version from the private
 * shared preferences file mock_headers_prefs. Nothing here writes them: deviceId has a private
 * setter and the others are private properties.
 */
package app.identity2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.calleria.utils.delegate.StringPreference

class MockIdentifiersPrefs(context: Application) : MockAppIdentifiersStorage {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("mock_headers_prefs", Context.MODE_PRIVATE)

    /**
     * Unlike AppIdentifiersPrefs, these delegates are created without an explicit key.
     */
    private val deviceIdPref = StringPreference(prefs)
    private val sessionIdPref = StringPreference(prefs)
    private val platformPref = StringPreference(prefs)
    private val appVersionPref = StringPreference(prefs)

    override var deviceId: String? by deviceIdPref
        private set

    private var sessionId: String? by sessionIdPref
    private var platform: String? by platformPref
    private var appVersionName: String? by appVersionPref


    override fun getSessionId5(): String? {
        return sessionId
    }

    override fun getPlatform3(): String? {
        return platform
    }

    override fun getAppVersionName3(): String? {
        return appVersionName
    }
}
