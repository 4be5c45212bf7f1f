/*
 * Gives the data of a Success, and null for Loading or Failure.
 */
package app.result2

fun <T> Result2<T>.getOrNull(): T? {
    return (this as? Result2.Success)?.data
}
