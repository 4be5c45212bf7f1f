/*
 * Two-value banner type enum with no codes or parcel support.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity

enum class ProductCategoryBannerType {
    Default,
    Braze;
}
