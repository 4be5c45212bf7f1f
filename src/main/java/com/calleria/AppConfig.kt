/*
 * Holds app-wide settings: fixed platform and version strings, and the endpoints of the selected
 * server configuration. The configuration is chosen by an ordinal stored in encrypted shared
 * preferences. It falls back to production when that ordinal is absent or out of range. Every
 * endpoint getter reloads the preference, so no value is cached between reads.
 */
package com.calleria

import android.content.Context
import android.content.SharedPreferences
import com.calleria.configurations.ServerConfiguration
import encryptedprefs.createEncryptedPreferences

class AppConfig(
    context: Context,
    private val mockHeadersStorage: MockHeaderPrefs,
) {
    /**
     * The server used while the setting below names none.
     */
    private val serverConfiguration: ServerConfiguration = ServerConfiguration.PRODUCTION
    private val prefs: SharedPreferences =
        context.createEncryptedPreferences("app_config_prefs", "ServerConfigurationPrefs")

    fun loadConfiguration(): ServerConfiguration {
        // A missing key yields production's ordinal, so a fresh install lands on production.
        val configurationIndex =
            prefs.getInt(
                "ServerConfigurationParam",
                serverConfiguration.ordinal,
            )
        // A stored ordinal outside the entries, such as -1 or one past the last entry, throws and
        // is replaced by production. Reordering the enum changes what already saved ordinals
        // select.
        return try {
            ServerConfiguration.entries[configurationIndex]
        } catch (e: IndexOutOfBoundsException) {
            serverConfiguration
        }
    }

    val appVersion: String get() = "3.41.0.1643.GMS"

    val platform: String get() = "Android"

    val baseApiUrl2: String get() = currentConfiguration().baseApiUrl

    val geocodingSecret2: String get() = currentConfiguration().geocodingSecret

    val geocodingMapApiUrl2: String get() = currentConfiguration().geocodingMapApiUrl

    val baseSearchApiUrl2: String get() = currentConfiguration().baseSearchApiUrl

    val baseWalletApiUrl2: String get() = currentConfiguration().baseWalletApiUrl

    /** Read on every use, so a change of the setting applies to the next request built. */
    private fun currentConfiguration() = loadConfiguration()

    companion object
}
