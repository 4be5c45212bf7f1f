/*
 * Holds a character, its related character set string and an optional flag.
 */
package text.input

data class Notation(
    val character: Char,
    val characterSet: String,
    val isOptional: Boolean
)
