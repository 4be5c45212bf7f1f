package configuration

import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources

/**
 * Brings the application's configuration back in line with the device's before a new language is put on
 * it, so settings left over from an earlier language (locale list, layout direction) do not carry over.
 */
object ConfigurationUpdater {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun update(application: Application) {
        val resources = application.resources
        val system = Resources.getSystem().configuration
        val configuration = Configuration(resources.configuration)
        configuration.setLocales(system.locales)
        configuration.setLayoutDirection(system.locales[0])
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
