/*
 * Wraps a string in one of four sealed subtypes, letting callers branch exhaustively on the kind
 * of text.
 */
package app.labels

sealed class TextSource(open val text: String) {

    class Text1(override val text: String) : TextSource(text)

    class Text2(override val text: String) : TextSource(text)

    class Text3(override val text: String) : TextSource(text)

    class Text4(override val text: String) : TextSource(text)
}
