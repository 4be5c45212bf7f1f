package com.calleria

import android.content.Context
import com.calleria.utils.delegate.StringPreference

/**
 * Reads and writes the "mock_headers_prefs" file, which is private to the app.
 */
class MockHeaderPrefs(context: Context) {

    private val prefs = context.getSharedPreferences("mock_headers_prefs", Context.MODE_PRIVATE)

    /**
     * A null value means nothing is stored for this key.
     */
    var deviceId: String? by StringPreference(prefs)
    var sessionId: String? by StringPreference(prefs)

    var platform: String? by StringPreference(prefs)
    var appVersionName: String? by StringPreference(prefs)

    // Evaluated once, from the values stored when this instance is created
    private val hasMockValues: Boolean = deviceId != null || sessionId != null

    /** Read on every call, so mocks applied or cleared since this instance was made count. */
    fun hasMocks(): Boolean = deviceId != null || sessionId != null || platform != null || appVersionName != null

    /** Drops every mocked value, so the readers fall back to the real ones. */
    fun clear() = prefs.edit().clear().apply()
}
