package app.collections

/**
 * [PersistentMap] is a _persistent_ map that can be empty. [builder] can be used
 * to build the content.
 */
interface PersistentMap<K, out V> : Map<K, V> {
    fun builder(): PersistentMapBuilder<K, @UnsafeVariance V>

    /**
     * [PersistentMapBuilder] is a map-like collection to which one can add and remove
     * elements. [build] produces a [PersistentMap] of its current content.
     */
    interface PersistentMapBuilder<K, V> : MutableMap<K, V> {
        fun build(): PersistentMap<K, V>
    }
}
