/*
 * Splits a string on commas, semicolons and spaces into distinct, trimmed tokens.
 */
package app.featureflags3

fun String.parseStringList(): List<String> {
    // For example, "QA;US,QA" yields [QA, US], keeping the order in which tokens first appear.
    return this.split(',', ';', ' ').asSequence().map { it.trim() }.distinct().toList()
}
