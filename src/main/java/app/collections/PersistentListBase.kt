/*
 * Gives every PersistentListBase a default subList that wraps the list in an index-shifting view
 * instead of copying elements. Slicing a view again re-wraps the original source with the offsets
 * added, so nested views never chain through each other.
 */
package app.collections

import counter.IndexChecks

/**
 * [PersistentListBase] is a common supertype for list implementations.
 */
interface PersistentListBase<out E> : List<E>, PersistentCollection<E> {
    override fun subList(fromIndex: Int, toIndex: Int): PersistentListBase<E> =
        PersistentSubList(this, fromIndex, toIndex)

    private class PersistentSubList<out E>(
        private val source: PersistentListBase<E>,
        private val offset: Int,
        private val endIndex: Int
    ) : AbstractList<E>(), PersistentListBase<E> {

        init {
            IndexChecks.checkRangeIndexes(offset, endIndex, source.size)
        }

        private var _size: Int = endIndex - offset
        override val size: Int get() = _size

        override fun get(index: Int): E {
            IndexChecks.checkElementIndex(index, _size)
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): PersistentListBase<E> {
            IndexChecks.checkRangeIndexes(fromIndex, toIndex, _size)
            // Example: offset 2 and endIndex 7 give size 5; subList(1, 3) is checked against 5 and
            // reads source indices 3 up to 5.
            return PersistentSubList(source, fromIndex + offset, toIndex + offset)
        }
    }
}
