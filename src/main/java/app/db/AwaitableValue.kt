/*
 * Driver calls return this type, so callers can read value directly or suspend in await.
 */
package app.db

internal interface AwaitableValue<out T> {

    val value: T

    suspend fun await(): T

    /**
     * Value wraps a result that is already known, so await returns it at once.
     */
    @JvmInline
    value class Value<out T>(override val value: T) : AwaitableValue<T> {

        override suspend fun await(): T {
            return value
        }
    }
    companion object UnitValue {
        val unit: Value<Unit> = Value(Unit)
    }
}
