/*
 * Exposes one read-only Int value; each read goes through the implementation's getter.
 */
package app.touch

interface InputValueSource {
    val value: Int
}
