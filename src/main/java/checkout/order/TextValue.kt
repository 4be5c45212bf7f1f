/*
 * Wraps a string, and both subclasses turn a null input into an empty string.
 */
package checkout.order

sealed class TextValue(val value: String) {
    class DefaultedText(value: String?) : TextValue(value.orEmpty())
    class NullableText(value: String?) : TextValue(value.orEmpty())

    companion object
}
