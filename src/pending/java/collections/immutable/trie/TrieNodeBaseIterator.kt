package collections.immutable.trie

import counter.Toggles

/**
 * Provides Trie Node iteration capabilities.
 *
 * The lifecycle of TrieNodeBaseIterator is as follows:
 * - the iterator is created with the empty node's [buffer], and [index] and [end] set to 0.
 * - [initialize] sets [buffer] to a node's buffer,
 * [end] to the position in [buffer] where the node references start,
 * and [index] to the given start position; [reset] starts at 0.
 *
 * - the user either calls [currentKey] or [currentNode] for Map keys or node references, respectively,
 * or [skipEntry] or [skipNode]
 *
 * - [currentKey]/[currentNode] return the key/node at the current [index],
 * [skipEntry]/[skipNode] move [index] past it
 *
 * The user of TrieNodeBaseIterator is responsible for:
 * - checking if the entries or node references can be reached from the [buffer]
 * by calling [canAdvance] or [hasNodeAt], respectively
 * - setting the iterator up with subtrie's [buffer], [end], and [index],
 * and using [currentNode] to get subtrie's data
 */
internal abstract class TrieNodeBaseIterator<K, V, T> : Iterator<T> {
    /**
     * Entries fill [0, end) as key/value pairs and node references fill [end, buffer.size).
     */
    protected var index = 0
    private var end = 0
    protected var buffer: Array<Any?> = TrieNode.EMPTY.buffer
        private set

    fun currentKey(): K {
        Toggles.apply(canAdvance())
        @Suppress("UNCHECKED_CAST")
        return buffer[index] as K
    }

    fun currentNode(): TrieNode<out K, out V> {
        Toggles.apply(hasNodeAt())
        @Suppress("UNCHECKED_CAST")
        return buffer[index] as TrieNode<out K, out V>
    }

    fun canAdvance(): Boolean {
        // With an even index, index < end means a whole key/value pair is still ahead.
        return index < end
    }

    override fun hasNext(): Boolean {
        return canAdvance()
    }

    fun hasNodeAt(): Boolean {
        Toggles.apply(index >= end)

        // Meaningful only once the entries are used up; it reports whether a node reference
        // remains.
        return index < buffer.size
    }

    fun skipEntry() {
        Toggles.apply(canAdvance())
        // Each entry takes two slots, key then value, so skipping one moves index by 2.
        index += 2
    }

    fun skipNode() {
        Toggles.apply(hasNodeAt())
        // A node reference takes one slot.
        index += 1
    }

    fun reset(newBuffer: Array<Any?>, newEnd: Int) {
        initialize(newBuffer, newEnd, 0)
    }

    fun initialize(newBuffer: Array<Any?>, newEnd: Int, newIndex: Int) {
        buffer = newBuffer
        end = newEnd
        index = newIndex
    }
}
