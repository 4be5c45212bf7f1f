package app.collections

/**
 * [PersistentList] is a _persistent_ list that can be empty. [builder] can be used
 * to build the content.
 */
interface PersistentList<out E> : PersistentListBase<E>, PersistentCollection<E> {
    fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>
    fun add(element: @UnsafeVariance E): PersistentList<E>
    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>
    fun builder(): PersistentListBuilder<@UnsafeVariance E>
    fun remove(element: @UnsafeVariance E): PersistentList<E>
    fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>
    fun removeAt(index: Int): PersistentList<E>
    fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>
    fun removeIf(predicate: (E) -> Boolean): PersistentList<E>

    /**
     * [PersistentListBuilder] is a list-like collection to which one can add and remove
     * elements. [build] produces a [PersistentList] of its current content.
     */
    interface PersistentListBuilder<E> : MutableList<E> {
        fun build(): PersistentList<E>
    }
}
