package app.config2

import android.app.Application
import android.content.SharedPreferences
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.config.configurations.ServerConfiguration
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.EncryptedPrefs

class ServerConfigBaseUrlProvider(context: Application) : AbstractBaseUrlProvider() {
    private val preferences: SharedPreferences

    init {
        // Reads and writes go through the encrypted preferences file named here.
        preferences = EncryptedPrefs.create(
            context,
            "app_config_prefs",
            "ServerConfigurationPrefs"
        )
    }

    override val configuration: ServerConfiguration
        get() {
            // The stored value is an enum ordinal, so reordering ServerConfiguration entries
            // changes which one it maps to.
            val index: Int =
                preferences.getInt("ServerConfigurationParam", defaultConfiguration.ordinal)
            // An out-of-range stored index, e.g. from an enum entry that no longer exists, falls
            // back to the default instead of crashing. A negative index fails the same way.
            return try {
                ServerConfiguration.values()[index]
            } catch (e: IndexOutOfBoundsException) {
                defaultConfiguration
            }
        }

    /**
     * True once a server has been chosen in the ServerConfigurationParam setting, so that
     * resolveConfiguration takes the stored choice; without one getBaseUrl returns PRODUCTION's URL.
     */
    override fun isStaging(): Boolean {
        return preferences.contains("ServerConfigurationParam")
    }

    companion object
}
