package ui

import kotlin.properties.ReadOnlyProperty

/**
 * A read-only property delegate (the read side of ReadWriteDelegate): getValue is the delegate
 * operator, so an implementation can stand after `by` directly.
 */
fun interface PropertyDelegate<in R, out T> : ReadOnlyProperty<R, T>
