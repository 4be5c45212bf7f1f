/*
 * Extension form of copyList that passes the receiver list as its argument.
 */
package listutils

fun <T> List<T>.copyToList(): List<T> = copyList(this)
