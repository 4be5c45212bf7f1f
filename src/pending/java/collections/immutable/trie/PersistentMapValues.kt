/*
 * A values view over a trie, built with eight ValueIterator instances.
 */
package collections.immutable.trie

internal class PersistentMapValues<K, V>(node: TrieNode<K, V>) : TrieNodeView<K, V, V>(
    rootNode = node,
    iterators = Array(8) { ValueIterator() }

)
