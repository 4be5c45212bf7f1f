package configuration

import android.content.Context
import android.content.res.Configuration
import com.calleria.store.UserStore
import com.google.gson.Gson
import java.util.Locale

/**
 * Applies the language the user chose (kept in UserStore) to the app: the default locale and the
 * application resources' configuration, so strings and layout direction follow it.
 */
object LanguageConfiguration {

    fun configure(context: Context) {
        val locale = UserStore(context, Gson()).getAppLocale()
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
