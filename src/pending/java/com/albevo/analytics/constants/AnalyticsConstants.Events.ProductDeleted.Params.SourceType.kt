package com.albevo.analytics.constants

import com.calleria.utils.normalize

/**
 * The names match ProductAdded's SourceType but this set is smaller. Each constant uses the same
 * formatter as its ProductAdded counterpart, so the two events report matching values.
 */
enum class `AnalyticsConstants$Events$ProductDeleted$Params$SourceType` {
    MERCHANT,
    CATEGORY,
    SUBCATEGORY,
    MP_CATEGORY {
        override fun toString(): String {
            return EnumNameFormatter.format(super.toString())
        }
    },
    MP_SUBCATEGORY {
        override fun toString(): String {
            return EnumNameFormatter.format(super.toString())
        }
    },
    MP_SUBCATEGORY_SEARCH {
        override fun toString(): String {
            return EnumNameFormatter.format(super.toString())
        }
    },
    MP_HOMEPAGE_POPULAR {
        override fun toString(): String {
            return EnumNameFormatter.format(super.toString())
        }
    },
    PRODUCT_LIST {
        override fun toString(): String {
            return normalize(super.toString()).replace("_", " ")
        }
    },
    SEARCH,
    CART,
    BEST_SELLERS,
    IN_MERCHANT_SEARCH,
    CART_RECOMMENDATIONS {
        override fun toString(): String {
            return EnumNameFormatter.format(super.toString())
        }
    },
    RECOMMENDATION_FROM_PRODUCT {
        override fun toString(): String {
            return EnumNameFormatter.format(super.toString())
        }
    },
    PRIME,
    BUNDLE,
    PRODUCT_SLIDER {
        override fun toString(): String {
            return normalize(super.toString()).replace("_", " ")
        }
    },
    SPOTLIGHT_BANNER {
        override fun toString(): String {
            return normalize(super.toString()).replace("_", " ")
        }
    },
    SHOPPING_LIST_BUILDER {
        override fun toString(): String {
            return normalize(super.toString()).replace("_", " ")
        }
    };

    /**
     * Default for constants without an override is normalize alone, with underscores left
     * unreplaced.
     */
    override fun toString(): String {
        return normalize(super.toString())
    }
}
