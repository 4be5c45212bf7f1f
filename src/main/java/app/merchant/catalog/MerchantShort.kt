/*
 * Gives a compact merchant summary covering identity, delivery time, status, branch and display
 * options such as product view type and card size.
 */
package app.merchant.catalog

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantPromotion
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantStatus

/**
 * timeValue is nullable while timeUnit is not, so a unit can be present without a value;
 * hasInventory is an Int rather than a Boolean, and a null promotions list differs from an empty
 * one.
 */
data class MerchantShort(

    val id: Int,
    val name: String,
    val englishName: String,
    val hasInventory: Int,
    val businessUnitId: String,

    val timeValue: String?,
    val timeUnit: String,

    val merchantStatus: MerchantStatus,
    val timeUntil: String,
    val infoStatus: String,
    val branchId: String,
    val productViewType: ProductViewType,
    val isFoodMerchant: Boolean,
    val isSpecialRequestSupported: Boolean,
    val promotions: List<MerchantPromotion>?,
    val useBiggerCards: Boolean,
    val isBusyByCrunchMode: Boolean,
    val isProductReplacementSupported: Boolean
)
