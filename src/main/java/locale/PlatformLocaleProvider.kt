/*
 * Reads Android's default LocaleList and exposes it as a ReadOnlyLocaleList. The wrapper is cached
 * until the platform returns a different list instance. A lock guards both cache fields, so
 * readers always see a matching pair.
 */
package locale

import android.os.LocaleList
import java.util.ArrayList
import java.util.Locale

class PlatformLocaleProvider : LocaleProvider {
    private var cachedLocaleList: LocaleList? = null
    private var cachedWrapper: ReadOnlyLocaleList? = null
    private val lock = Any()

    override val localeList: ReadOnlyLocaleList get() {
        // Fetched before taking the lock; each caller compares the instance it got itself.
        val defaultLocaleList = LocaleList.getDefault()
        synchronized(lock) {
            // Rebuilt only when the platform hands out a different LocaleList instance
            if (cachedWrapper != null && defaultLocaleList === cachedLocaleList) {
                return cachedWrapper!!
            }
            // Copies in order, so index 0 stays the top locale; a default list of two locales
            // yields two items in the same order.
            val localeList = defaultLocaleList.let { list ->
                ArrayList<LocaleItem>(list.size()).apply {
                    for (index in 0 until list.size()) {
                        add(LocaleItem(JvmLocale(list.get(index))))
                    }
                }
            }
            val wrapper = ReadOnlyLocaleList(localeList)
            // Both fields are set together under the lock, keeping the identity check above
            // consistent with the stored wrapper.
            cachedLocaleList = defaultLocaleList
            cachedWrapper = wrapper
            return wrapper
        }
    }

    override fun createLocale(languageTag: String): LanguageTag {
        // An ill-formed tag does not throw here; Locale.forLanguageTag returns an undetermined
        // locale instead.
        return JvmLocale(Locale.forLanguageTag(languageTag))
    }
}
