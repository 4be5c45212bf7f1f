/*
 * Wraps a LanguageTag as a value whose equality, hash and text all come from its tag string.
 */
package locale

class LocaleItem(val tag: LanguageTag) {

    /**
     * Parses the code through the shared localeProvider.
     */
    constructor(languageCode: String) : this(localeProvider.createLocale(languageCode))
    val languageTag: String get() = tag.languageTag

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleItem) return false
        if (this === other) return true
        if (this.languageTag != other.languageTag) return false
        return true
    }
    override fun hashCode(): Int {
        return languageTag.hashCode()
    }
    override fun toString(): String {
        return languageTag
    }
    companion object {
        /**
         * Throws if the current locale list is empty; otherwise returns its first,
         * highest-priority entry.
         */
        fun getFirst(): LocaleItem {
            return localeProvider.localeList[0]
        }
    }
}
