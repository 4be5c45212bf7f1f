/*
 * Holds two lists of product data, one of recommendations and one of favourites.
 */
package product.query

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData

class ProductRecommendationLists(
    val recommendations: List<ProductData>,
    val favourites: List<ProductData>,
)
