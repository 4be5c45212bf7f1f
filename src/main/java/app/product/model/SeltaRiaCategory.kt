package app.product.model

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData

/**
 * One flash-sale category: its titles and the products offered in it.
 */
data class SeltaRiaCategory(
    val title: String,
    val englishTitle: String,
    val products: List<ProductData>,
)
