package com.calleria.merchant.presentation.marketplace

import com.calleria.utils.dpToPxInt

/**
 * ITEM_SIZE is computed once, on first access to this object, so it keeps the display density of
 * that moment.
 */
object MarketplaceDimens {
    // 144dp converted to pixels
    val ITEM_SIZE = dpToPxInt(144)
}
