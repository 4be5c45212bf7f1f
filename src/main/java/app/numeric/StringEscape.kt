/*
 * Wraps a string in double quotes and backslash-escapes the quote, backslash, backspace, tab,
 * newline and carriage return. Every other character, including other control characters, is
 * copied unchanged.
 */
package app.numeric

internal fun String.escapeString(): String = buildString {
    append('"')
    for (c in this@escapeString) {
        when(c) {
            '"' -> append("\\\"")
            '\\' -> append("\\\\")
            '\b' -> append("\\b")
            '\t' -> append("\\t")
            '\n' -> append("\\n")
            '\r' -> append("\\r")
            else -> append(c)
        }
    }
    append('"')
}
