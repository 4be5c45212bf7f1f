/*
 * Carries one merchant's card data: ids, image and names, delivery time, list position, tags,
 * discount chips, flags and an optional status.
 */
package com.calleria.merchant.presentation.ui.merchantCard

import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.ui.components.DiscountChip
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.entity.NfvMerchantStatus

/**
 * isFavorite is the only mutable field; merchantStatus and businessUnitId may be null, and isNcr
 * defaults to false.
 */
data class NfvMerchantItem(
    val merchantId: Int,
    val imageUrl: String,
    val merchantTime: MerchantTime,
    val name: String,
    val productView: ProductViewType,
    val englishName: String,
    val position: Int,
    val tags: List<String>,
    val promotions: List<DiscountChip>,
    val isAlwaysAvailable: Boolean,
    var isFavorite: Boolean,
    val businessUnitId: String?,
    val isNcr: Boolean = false,
    val merchantStatus: NfvMerchantStatus?
)
