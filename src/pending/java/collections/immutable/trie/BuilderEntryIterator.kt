/*
 * Yields a node's key/value pairs as BuilderMapEntry objects that also hold map.
 */
package collections.immutable.trie

import counter.Toggles

internal class BuilderEntryIterator<K, V> : TrieNodeBaseIterator<K, V, MutableMap.MutableEntry<K, V>> {
    private val map: PersistentTrieMap<K, V>;


    constructor(map: PersistentTrieMap<K, V>) {
        this.map = map;
    }

    override fun next(): MutableMap.MutableEntry<K, V> {
        Toggles.apply(canAdvance())
        //incr
        index += 2;
        // After the advance, the key sits at index - 2 and the value at index - 1.
        return BuilderMapEntry(map, buffer[index - 2] as K,buffer[index - 1]  as V);
    }
}
