/*
 * Pairs a text with its background and text colour strings.
 */
package app.catalog3

class ColoredText(
    val backgroundColor: String,
    val textColor: String,
    val text: String
)
