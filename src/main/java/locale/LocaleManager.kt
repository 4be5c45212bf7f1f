package locale

import android.app.Activity

/**
 * Switches the running app to a language the user picked.
 */
object LocaleManager {

    /**
     * Applies [languageTag] to the activity and the application without restarting the screen; what is
     * inflated afterwards comes in the new language.
     */
    @JvmStatic
    fun applyLocale(activity: Activity, languageTag: String) {
        LocaleUtils.updateLocale(activity, languageTag)
    }

    /**
     * Applies [languageTag] to the whole app and recreates the activity so the screen on show is drawn
     * again in the new language.
     */
    @JvmStatic
    fun setApplicationLanguage(activity: Activity, languageTag: String) {
        if (!LocaleUtils.shouldUpdateLocale(activity, languageTag)) return
        LocaleUtils.updateLocale(activity, languageTag)
        activity.recreate()
    }
}
