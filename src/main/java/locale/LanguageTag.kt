/*
 * Lets locale code work with any source of a language tag string.
 */
package locale

interface LanguageTag {
    val languageTag: String
}
