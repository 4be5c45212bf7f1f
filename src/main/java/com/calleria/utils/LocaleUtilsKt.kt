package com.calleria.utils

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
