/*
 * Supplies the current locale list and builds locales from tag strings.
 */
package locale

interface LocaleProvider {
    val localeList: ReadOnlyLocaleList

    fun createLocale(languageTag: String): LanguageTag
}
