package com.calleria.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The "nu-latn" extension keeps digits Latin (0-9) even for languages that use other numerals by
 * default.
 */
internal fun localeWithLatinDigits(languageCode: String): Locale {
    return Locale.Builder()
        .setLanguage(languageCode)
        .setExtension('u', "nu-latn")
        .build()
}

/**
 * The string [resId] as it reads in [locale], whatever the app's current language.
 */
fun Context.getLocalizedString(locale: Locale, resId: Int): String {
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return createConfigurationContext(configuration).getString(resId)
}
