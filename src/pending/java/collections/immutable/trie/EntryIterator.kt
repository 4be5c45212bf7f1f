/*
 * Yields each key/value pair of a node buffer as a read-only MapEntry built from the two slots
 * just passed.
 */
package collections.immutable.trie

import counter.Toggles

internal class EntryIterator<K, V> :
    TrieNodeBaseIterator<K, V, Map.Entry<K, V>>() {
    override fun next(): Map.Entry<K, V> {
        Toggles.apply(canAdvance())
        //incr
        index += 2;
        val maper = MapEntry(buffer[index - 2] as K,buffer[index - 1]  as V)
        return maper
    }
}
