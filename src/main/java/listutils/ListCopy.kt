/*
 * Makes a shallow copy: a new list, same elements, same order.
 */
package listutils

fun <T> copyList(list: List<T>): List<T> = list.toList()
