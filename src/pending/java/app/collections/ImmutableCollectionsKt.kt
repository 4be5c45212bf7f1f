/*
 * Top-level factories for persistent collections; the map and set come from empty() on their
 * implementation types and the list from j_2.b().
 */
package app.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.j_2
import collections.immutable.setimpl.PersistentSetImpl
import collections.immutable.trie.PersistentMapImpl

fun <K, V> persistentMapOf(): PersistentMap<K, V> {
    return PersistentMapImpl.empty()
}

fun <E> persistentListOf(): PersistentList<E> {
    return j_2.b()
}

fun <E> persistentSetOf(): PersistentSet<E> {
    return PersistentSetImpl.empty()
}
