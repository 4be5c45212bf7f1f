package app.collections

/**
 * [PersistentSet] is a _persistent_ set that can be empty.
 */
interface PersistentSet<out E> : PersistentSetBase<E>, PersistentCollection<E> {
    fun add(element: @UnsafeVariance E): PersistentSet<E>
    fun remove(element: @UnsafeVariance E): PersistentSet<E>
}
