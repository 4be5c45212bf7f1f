/*
 * Lists the kinds of marketplace content block, each with its integer API code. fromApiValue
 * searches the entries in order and returns null when no code matches, for example 11.
 */
package com.obnerel.albevo.core.marketplace.domain.entity.type

public enum class MarketplaceBlockType(public val apiValue: Int) {
    MERCHANT(apiValue = 1),
    PRODUCTS(apiValue = 2),
    BANNERS(apiValue = 3),
    POPULAR_BRANDS(apiValue = 4),
    MARKETPLACE_STORIES(apiValue = 5),
    SUBCATEGORY(apiValue = 6),
    PRODUCT_FEED(apiValue = 7),
    MERCHANT_LIST(apiValue = 8),
    NOTHING_FOUND(apiValue = 9),
    FOUND_IN_ANOTHER_CATEGORY(apiValue = 10);

    public companion object {
        public fun fromApiValue(value: Int): MarketplaceBlockType? =
            entries.firstOrNull { it.apiValue == value }
    }
}
