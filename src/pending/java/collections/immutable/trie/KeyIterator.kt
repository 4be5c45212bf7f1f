/*
 * Yields only keys, stepping over each pair so that the value slot is skipped.
 */
package collections.immutable.trie

import counter.Toggles

internal class KeyIterator<K, V> :
    TrieNodeBaseIterator<K, V, K>() {
    override fun next(): K {
        Toggles.apply(canAdvance())
        //incr
        index += 2;
        return buffer[index - 2] as K;
    }
}
