/*
 * Names a category with its subcategories, each a MerchantProducts group, plus an optional image
 * and listing banner.
 */
package app.merchant.catalog

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantProducts

data class SubGroupCategory(
    val id: Int,
    val name: String,
    val englishName: String,
    val subcategories: List<MerchantProducts>,
    val imageUrl: String?,
    val productListingBanner: String?
)
