/*
 * Pairs an English and a localized label with an on/off flag that only toggle() changes.
 */
package app.toggle

class LocalizedToggle(val textEnglish: String, val textLocale: String) {
    var enabled : Boolean = false
        private set

    fun toggle() {
        enabled = !enabled
    }
}
