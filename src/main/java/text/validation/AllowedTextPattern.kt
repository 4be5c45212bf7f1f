/*
 * Holds one shared regex allowing letters, digits, spaces and hyphens.
 */
package text.validation

object AllowedTextPattern {

    /**
     * The final hyphen in the class is literal. The lazy +? still requires the whole string under
     * matches(), but find() stops after one character.
     */
    val pattern = "[A-Za-z0-9 -]+?".toRegex()
}
