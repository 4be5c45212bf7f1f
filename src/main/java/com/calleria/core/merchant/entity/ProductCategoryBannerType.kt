/*
 * Enumerates two banner types, Default and Braze, with no added behavior.
 */
package com.calleria.core.merchant.entity

enum class ProductCategoryBannerType {
    Default,
    Braze
}
