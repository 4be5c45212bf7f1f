/*
 * List and collection helpers, including a difference in which duplicates count one by one.
 */
package com.calleria.utils

fun <E> MutableCollection<E>.replaceContents(elements: Collection<E>) {
    this.clear()
    this.addAll(elements)
}

/**
 * Net counts are this minus other; walking this in order keeps an element while its count is
 * positive, so [a, a, b] minus [a] gives [a, b].
 */
fun <E> Iterable<E>.multisetMinus(other: Iterable<E>): List<E> {
    val counts = HashMap<E, Int>()
    for (elem in this) counts[elem] = counts.getOrDefault(elem, 0) + 1
    for (elem in other) counts[elem] = counts.getOrDefault(elem, 0) - 1
    val result = arrayListOf<E>()
    for (elem in this) {
        val count = counts.getOrDefault(elem, 0)
        if (count > 0) {
            counts[elem] = count - 1
            result.add(elem)
        }
    }
    return result
}

fun <T> List<T>.secondOrNull(): T? = if (size < 2) null else this[1]

fun <T> List<T>.thirdOrNull(): T? = if (size < 3) null else this[2]

/**
 * [1, 1, 2] and [1, 3] give [1, 2] then [3], so [1, 2, 3].
 */
fun <E> Iterable<E>.symmetricDifference(other: Iterable<E>): List<E> {
    return (this.multisetMinus(other) + other.multisetMinus(this))
}
