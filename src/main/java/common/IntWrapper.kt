/*
 * Holds one immutable Int; not a data class, so equality is by reference.
 */
package common

class IntWrapper(val value: Int)
