/*
 * Pairs a list of categories with a list of recommended merchants.
 */
package app.catalog

import com.calleria.core.merchant.entity.Merchant

data class CategoryRecommendationsResult(
    val categories: List<Category>,
    val recommendations: List<Merchant>,
)
