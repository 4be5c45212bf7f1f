/*
 * In-place MutableList helpers: one replaces all contents, the other transforms the first element
 * that matches a predicate.
 */
package app.util.collections

fun <T> MutableList<T>.replaceAllWith(items: List<T>) {
    // Without this check, clear() would also empty items, and its contents would be lost.
    if (this === items) return
    clear()
    addAll(items)
}

fun <T> MutableList<T>.updateFirstMatch(
    predicate: (T) -> Boolean,
    transform: (T) -> T,
): T? {
    val index = indexOfFirst(predicate)
    if (index == -1) return null
    val updatedItem = transform(this[index])
    this[index] = updatedItem
    return updatedItem
}
