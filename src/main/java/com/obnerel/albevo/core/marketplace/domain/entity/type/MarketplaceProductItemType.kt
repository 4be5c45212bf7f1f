/*
 * Maps API product item codes to entries. Only code 1 is known, so any other value gives null.
 */
package com.obnerel.albevo.core.marketplace.domain.entity.type

public enum class MarketplaceProductItemType(public val apiValue: Int) {
    NORMAL(apiValue = 1);

    public companion object {
        public fun fromApiValue(value: Int): MarketplaceProductItemType? =
            entries.firstOrNull { it.apiValue == value }
    }
}
