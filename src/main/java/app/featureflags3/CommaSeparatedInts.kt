/*
 * Parses a delimited string into distinct integers in the order they first appear.
 */
package app.featureflags3

fun parseIntList(csv: String): List<Int> {
    // For example, "3,x;3 7" gives [3, 7], because non-numeric tokens and tokens outside the Int
    // range are dropped.
    val parts = csv.split(',', ';', ' ').asSequence().mapNotNull { it.trim().toIntOrNull() }.distinct().toList()
    return parts
}
