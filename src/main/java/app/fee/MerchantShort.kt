/*
 * Holds a compact view of a merchant's identity, status, delivery time and display options, and
 * derives kind, card size and availability from these fields. For example, an Opened food merchant
 * that is busy by crunch mode counts as unavailable, while an AvailableForTakeaway merchant is
 * available whether busy or not.
 */
package app.fee

import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.entity.Promotion
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.domain.entity.MerchantKind

data class MerchantShort(
    val id: Int,
    val name: String,
    val englishName: String,
    val hasInventory: Int,
    val businessUnitId: String,
    val timeValue: String?,
    val timeUnit: String,
    val statusMerchant: StatusMerchant,
    val timeUntil: String,
    val infoStatus: String,
    val branchId: String,
    val productViewType: ProductViewType,
    val isFoodMerchant: Boolean,
    val isSpecialRequestSupported: Boolean,
    private val promotions: List<Promotion>?,
    private val useBiggerCards: Boolean,
    private val isBusyByCrunchMode: Boolean,
    val isProductReplacementSupported: Boolean
) {

    val merchantKind: MerchantKind
        get() = MerchantKind.fromBoolean(isFoodMerchant)

    /**
     * Card size depends only on whether MerchantMapper.isMerchantOpen accepts the status. The same
     * value also drives the non-food branch of isAvailableNow.
     */
    val shouldShowBigCards: Boolean
        get() = MerchantMapper.isMerchantOpen(statusMerchant)

    /**
     * True for the View and SubCategoryView layouts and false for any other product view type.
     */
    val isViewProductType: Boolean
        get() = productViewType == ProductViewType.View || productViewType == ProductViewType.SubCategoryView

    // Open and not busy, takeaway-only, or open non-food merchant.
    val isAvailableNow: Boolean
        get() = ((statusMerchant == StatusMerchant.Opened || statusMerchant == StatusMerchant.OneHourLeft) &&
                         !isBusyByCrunchMode) ||
            statusMerchant == StatusMerchant.AvailableForTakeaway || (shouldShowBigCards && !isFoodMerchant)
}
