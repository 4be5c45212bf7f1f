/*
 * Holds a list of recommended products and whether a scroll button should be shown.
 */
package app.product

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData

data class ProductRecommendations(
    val items: List<ProductData>,
    val showScrollButton: Boolean,
)
