package com.albevo.analytics.constants

import com.calleria.utils.normalize

enum class `AnalyticsConstants$Events$ProductAdded$Params$SourceType` {
    MERCHANT,
    CATEGORY,
    SUBCATEGORY,
    /**
     * Entries that differ only in formatter are overridden one by one, so adding a constant means
     * choosing normalize, normalize with spaces, or EnumNameFormatter.
     */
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
    SEARCH,
    BEST_SELLERS,
    IN_MERCHANT_SEARCH,
    CART,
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
    REORDER,
    RETURNED_FROM_CART,
    PRIME,
    BUNDLE,
    MAP,
    VIDEO,
    PRODUCT_SLIDER {
        override fun toString(): String {
            // normalize followed by swapping "_" for spaces. Both steps apply, so keep them
            // together if this is moved to a shared helper.
            return normalize(super.toString()).replace("_", " ")
        }
    },
    PRODUCT_LIST {
        override fun toString(): String {
            return normalize(super.toString()).replace("_", " ")
        }
    },
    GROUP_BY_MERCHANT {
        override fun toString(): String {
            return normalize(super.toString()).replace("_", " ")
        }
    },
    SPOTLIGHT_BANNER {
        override fun toString(): String {
            return normalize(super.toString()).replace("_", " ")
        }
    },
    FAVORITES_LIST {
        override fun toString(): String {
            return normalize(super.toString()).replace("_", " ")
        }
    },
    FOOD_COURT_SEE_ALL_LIST {
        override fun toString(): String {
            return EnumNameFormatter.format(super.toString())
        }
    },
    MAP_SEE_ALL_LIST {
        override fun toString(): String {
            return EnumNameFormatter.format(super.toString())
        }
    },
    MERCHANTS_CLUSTER {
        override fun toString(): String {
            return EnumNameFormatter.format(super.toString())
        }
    },
    SHOPPING_LIST_BUILDER {
        override fun toString(): String {
            return normalize(super.toString()).replace("_", " ")
        }
    },
    FLASH_SALE {
        override fun toString(): String {
            return EnumNameFormatter.format(super.toString())
        }
    },
    FLASH_SALE_SEARCH {
        override fun toString(): String {
            return EnumNameFormatter.format(super.toString())
        }
    };

    /**
     * Constants without their own override report only normalize of their name. Underscores are
     * not replaced here, unlike PRODUCT_SLIDER and its siblings.
     */
    override fun toString(): String {
        return normalize(super.toString())
    }

    companion object {
        /**
         * The given string is normalized, not the constant, and it always gets the literal "mp
         * homepage " prefix.
         */
        fun withMpHomepagePrefix(sourceType: String): String {
            return "mp homepage ${normalize(sourceType)}"
        }
    }
}
