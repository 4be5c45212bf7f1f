/*
 * Adapts a java.util.Locale to LanguageTag, computing the BCP 47 tag on each read.
 */
package locale

import java.util.Locale

class JvmLocale(val locale: Locale) : LanguageTag {
    override val languageTag: String
        get() = locale.toLanguageTag()
}
