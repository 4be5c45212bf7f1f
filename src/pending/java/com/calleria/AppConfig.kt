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
     * Always PRODUCTION, so every getter below returns production values.
     */
    private val serverConfiguration: ServerConfiguration = ServerConfiguration.PRODUCTION
    private val prefs: SharedPreferences =
        context.createEncryptedPreferences("app_config_prefs", "ServerConfigurationPrefs")

    /**
     * A stored index outside the enum range falls back to the current configuration rather than
     * throwing.
     */
    fun loadConfiguration(): ServerConfiguration {
        val configurationIndex =
            prefs.getInt(
                "ServerConfigurationParam",
                currentConfiguration().ordinal,
            )
        // Indexing by ordinal means reordering ServerConfiguration entries changes which
        // configuration a stored index maps to.
        return try {
            ServerConfiguration.entries[configurationIndex]
        } catch (e: IndexOutOfBoundsException) {
            currentConfiguration()
        }
    }

    fun getAppVersion(): String = "3.41.0.1643.GMS"

    fun getPlatform(): String = "Android"

    fun getBaseApiUrl2() = currentConfiguration().baseApiUrl

    fun getGeocodingSecret2(): String = currentConfiguration().geocodingSecret

    fun getGeocodingMapApiUrl2(): String = currentConfiguration().geocodingMapApiUrl

    fun getBaseSearchApiUrl2(): String = currentConfiguration().baseSearchApiUrl

    fun getBaseWalletApiUrl2(): String = currentConfiguration().baseWalletApiUrl

    private fun currentConfiguration() = serverConfiguration

    companion object
}
