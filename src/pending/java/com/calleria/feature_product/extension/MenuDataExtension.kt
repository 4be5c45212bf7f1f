/*
 * Builds a MenuDataKey from the id, the unordered set of non-null addition keys, and the note.
 */
package com.calleria.feature_product.extension

import com.calleria.store.cart.MenuData

fun MenuData.toKey() = MenuDataKey(
    id, additions?.asSequence()?.map { it.key }
        ?.filterNotNull()?.toSet() ?: emptySet(), note ?: ""
)
