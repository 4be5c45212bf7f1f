package listutils

import app.util.collections.replaceAllWith
import app.util.collections.updateFirstMatch

/** The list's content becomes [items] (the list itself stays the same object). */
fun <T> MutableList<T>.replaceAll(items: List<T>) = replaceAllWith(items)

/** Replaces the first element matching [predicate] by [map] of it; null when none matches. */
fun <T> MutableList<T>.replaceFirst(predicate: (T) -> Boolean, map: (T) -> T): T? =
    updateFirstMatch(predicate, map)

/** Replaces the first element matching [predicate] by [block] of it; null when none matches. */
fun <T> MutableList<T>.findAndUpdate(predicate: (T) -> Boolean, block: (T) -> T): T? =
    updateFirstMatch(predicate, block)
