/*
 * Yields only values: after stepping past a pair, the value sits at index - 1.
 */
package collections.immutable.trie

import counter.Toggles

internal class ValueIterator<K, V> : TrieNodeBaseIterator<K, V, V>() {
    override fun next(): V {
        Toggles.apply(canAdvance())

        //incr
        index += 2

        return buffer[index - 1] as V;
    }
}
