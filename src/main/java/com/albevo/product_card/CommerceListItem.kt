/*
 * Base for commerce list rows, each giving an id, view type and span size.
 */
package com.albevo.product_card

sealed class CommerceListItem {
    abstract val itemId: Int
    abstract val viewType: Int
    abstract val spanSize: Int

    enum class Type {
        TITLE, PRODUCT, BANNER, MISSING_ITEMS_FEEDBACK
    }
}
