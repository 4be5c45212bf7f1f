/*
 * Supplies the LocaleProvider; this function always builds a PlatformLocaleProvider.
 */
package locale

fun createLocaleProvider(): LocaleProvider {
    return PlatformLocaleProvider()
}
