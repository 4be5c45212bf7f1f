/*
 * Hands out a new NotNullVar on each call, cast to a nullable-typed delegate.
 */
package app.delegates

@Suppress("UNCHECKED_CAST")
object NotNullDelegates {
    fun <T : Any> notNull(): ReadWriteDelegate<Any?, T?> = NotNullVar<T>() as ReadWriteDelegate<Any?, T?>
}
