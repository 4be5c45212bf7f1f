/*
 * Keeps a mutable list that subclasses read through items, filled by add and emptied by clear.
 */
package com.albevo.feature_merchants_map.presentation.map

internal abstract class ItemList<T> {
    protected val items: MutableList<T> = mutableListOf()

    fun add(item: T) {
        items.add(item)
    }

    fun clear() {
        items.clear()
    }
}
