/*
 * Names five kinds of list item, from change rows to dividers and spacing.
 */
package com.obnerel.albevo.valvabex_changes.presentation

enum class ItemContentType {
    ETA_CHANGES_ITEM,
    CHANGES_ITEM,
    CHANGES_UNAVAILABLE_ITEM,
    BLOCKS_DIVIDER,
    SPACE
}
