/*
 * Single-method interface that maps a value of type D to type T, with in/out variance.
 */
package app.mapping2

fun interface Converter<in D, out T> {
    fun convert(value: D): T
}
