package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Puts the user's language on a context's resources, so the strings and layout direction that follow
 * come in that language.
 */
object LocaleUtils {

    /**
     * Applies [languageCode] to the context and to the application behind it. Call it before the screen
     * inflates its views; a blank code leaves the current language.
     */
    @JvmStatic
    fun applyLanguage(context: Context, languageCode: String?) {
        if (languageCode.isNullOrBlank()) return
        updateLocale(context, languageCode)
    }

    /**
     * True when the context shows another language than [languageCode].
     */
    @JvmStatic
    fun shouldUpdateLocale(context: Context, languageCode: String?): Boolean {
        if (languageCode.isNullOrBlank()) return false
        return currentLocale(context).language != Locale(languageCode).language
    }

    /**
     * Sets [languageCode] as the default locale and as the locale of the context's and the application's
     * resources.
     */
    @JvmStatic
    fun updateLocale(context: Context, languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        setLocale(context, locale)
        val application = context.applicationContext
        if (application != null && application !== context) {
            setLocale(application, locale)
        }
    }

    @JvmStatic
    fun currentLocale(context: Context): Locale {
        val locales = context.resources.configuration.locales
        return if (locales.isEmpty) Locale.getDefault() else locales[0]
    }

    @Suppress("DEPRECATION")
    private fun setLocale(context: Context, locale: Locale) {
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
