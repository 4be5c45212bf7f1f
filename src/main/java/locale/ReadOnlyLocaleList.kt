/*
 * Presents an ordered list of LocaleItem as a read-only Collection. It adds indexed access,
 * construction from a comma-separated string or from varargs, and equality based on the items in
 * order.
 */
package locale

class ReadOnlyLocaleList(private val locales: List<LocaleItem>) : Collection<LocaleItem> {

    /**
     * Computed once at construction rather than on each call.
     */
    override val size: Int = locales.size

    /**
     * For example, "en-US, fr" splits on commas and trims to two items, en-US then fr.
     */
    constructor(languages: String) : this(languages.parseLocales())

    constructor(vararg locales: LocaleItem) : this(locales.asList())


    /**
     * Membership uses LocaleItem equality, which compares tag strings only.
     */
    override operator fun contains(element: LocaleItem): Boolean = element in locales

    operator fun get(index: Int): LocaleItem = locales[index]

    override fun isEmpty(): Boolean = locales.isEmpty()
    override fun iterator(): Iterator<LocaleItem> = locales.iterator()

    override fun containsAll(elements: Collection<LocaleItem>): Boolean {
        return locales.containsAll(elements)
    }
    override fun toString(): String = "LocaleList(localeList=$locales)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadOnlyLocaleList) return false

        // List equality depends on order, so the same locales in a different order are unequal.
        if (locales != other.locales) return false

        return true
    }

    override fun hashCode(): Int {
        return locales.hashCode()
    }

    fun asList(): List<LocaleItem> {
        return locales
    }

    companion object {
        fun getDefault(): ReadOnlyLocaleList {
            // Delegates to the shared provider, which on Android may return its cached wrapper
            // instance.
            return localeProvider.localeList
        }
        private fun String.parseLocales(): List<LocaleItem> {
            return split(",")
                .map { it.trim() }
                .map { LocaleItem(it) }
        }
    }

}
