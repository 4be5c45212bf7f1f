/*
 * Shared provider built once, used by LocaleItem and ReadOnlyLocaleList.
 */
package locale

val localeProvider: LocaleProvider = createLocaleProvider()
