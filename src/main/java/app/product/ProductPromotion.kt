/*
 * Pairs a promotion kind with an optional value that may be null.
 */
package app.product

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductPromotionKind

data class ProductPromotion(
    val kind: ProductPromotionKind,
    val value: String?
)
