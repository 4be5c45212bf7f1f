/*
 * Builds new buffers for trie nodes and leaves the input array untouched. In a buffer a key and
 * its value fill two adjacent slots, and child nodes take one slot each after the pairs. The
 * internal with* functions forward to private copy routines, so each call returns a fresh array
 * sized for the change.
 */
package collections.immutable.trie

internal fun withEntryInserted(node: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
    return insertEntryAt(node, index, key, value)
}

internal fun withEntryRemoved(node: Array<Any?>, index: Int): Array<Any?> {
    return removeEntryAt(node, index)
}

internal fun withElementRemoved(node: Array<Any?>, index: Int): Array<Any?> {
    return removeElementAt(node, index)
}

internal fun withNodeReplaced(
    node: Array<Any?>,
    indexToReplace: Int,
    entryIndexToRemove: Int,
    newNode: TrieNode<*, *>
): Array<Any?> {
    return replaceEntryWithNode(node, indexToReplace, entryIndexToRemove, newNode)
}

internal fun withEntryAdded(
    node: Array<Any?>,
    entryKeyIndex: Int,
    newNodeIndex: Int,
    key: Any?,
    value: Any?
): Array<Any?> {
    return insertEntryInPlace(node, entryKeyIndex, newNodeIndex, key, value)
}

/** Extracts the 5-bit segment of [hash] that starts at [bitIndex]. */
internal fun indexAt(hash: Int, bitIndex: Int): Int =
    (hash shr bitIndex) and 0x1f
// »»»»»»»»»» Simple Array operations

private fun <K, V> insertEntryAt(node: Array<Any?>, index: Int, key: K, value: V): Array<Any?> {
    // Example: [k0, v0, k1, v1] with index 2 gives [k0, v0, key, value, k1, v1]; index must lie in
    // 0..size.
    val new = arrayOfNulls<Any>(node.size + 2);

    node.copyInto(new, 0, 0, index);
    node.copyInto(new, index + 2, index, node.size);

    new[index] = key;
    new[index + 1] = value;

    return new
}

private fun removeEntryAt(node: Array<Any?>, index: Int): Array<Any?> {
    // Drops the pair at index and index + 1, so [k0, v0, k1, v1] at 0 gives [k1, v1].
    val new = arrayOfNulls<Any>(node.size - 2);

    node.copyInto(new, 0, 0, index);
    node.copyInto(new, index, index + 2, node.size);

    return new;
}

private fun removeElementAt(node: Array<Any?>, index: Int): Array<Any?> {
    // Drops a single slot rather than a pair.
    val new = arrayOfNulls<Any?>(node.size - 1)

    node.copyInto(new, 0, 0, index);
    node.copyInto(new, index, index + 1, node.size);

    return new
}

private fun replaceEntryWithNode(
    node: Array<Any?>,
    indexToReplace: Int,
    entryIndexToRemove: Int,
    newNode: TrieNode<*, *>
): Array<Any?> {
    // The result is one slot shorter, e.g. [k0, v0, k1, v1, n0] with indexToReplace 0 and
    // entryIndexToRemove 4 gives [k1, v1, newNode, n0].
    val new = arrayOfNulls<Any>(node.size - 1);

    node.copyInto(new, 0, 0, indexToReplace)
    node.copyInto(new, indexToReplace, indexToReplace + 2, entryIndexToRemove);

    new[entryIndexToRemove - 2] = newNode

    node.copyInto(new, entryIndexToRemove - 1, entryIndexToRemove, node.size);
    return new
}

private fun <K, V> insertEntryInPlace(
    node: Array<Any?>,
    sourceEntryIndex: Int,
    destinationEntryIndex: Int,
    key: K,
    value: V
): Array<Any?> {
    // Grows by one slot, shifts the slots from destinationEntryIndex up to sourceEntryIndex right
    // by two, then writes the pair at destinationEntryIndex; copyInto handles the overlapping
    // moves inside new.
    val new = node.copyOf(node.size + 1);

    new.copyInto(new, sourceEntryIndex + 2, sourceEntryIndex + 1, node.size)
    new.copyInto(new, destinationEntryIndex + 2, destinationEntryIndex, sourceEntryIndex)

    new[destinationEntryIndex] = key;
    new[destinationEntryIndex + 1] = value;

    return new;
}
// ««««««««««««««« Simple Array operations
