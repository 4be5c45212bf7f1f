/*
 * Bundles a merchant with its menu sections, category carousels and promotion banners for one
 * view.
 */
package app.merchant.catalog

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.Outcome
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.Merchant
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantProducts

/**
 * promotionBannersState defaults to Outcome.Empty and is held apart from the plain
 * promotionBanners list.
 */
data class MerchantDetails(
    val merchant: Merchant,
    val menu: List<MerchantProducts>,
    val categoryGroups: List<CategoryGroup>,
    val promotionBanners: List<MerchantProducts>,
    val promotionBannersState: Outcome<List<MerchantProducts>> = Outcome.Empty
)
