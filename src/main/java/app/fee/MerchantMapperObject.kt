package app.fee

import com.calleria.core.merchant.entity.Promotion
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.ui.components.DiscountChip
import com.calleria.ui.components.DiscountType

/**
 * The merchant checks that models and screens call through the MerchantMapper name
 * (MerchantShort.shouldShowBigCards, the bundle details screen). The mapping functions of this
 * package stand as top-level functions in MerchantMapper.kt (class MerchantMapperKt), so the two do
 * not clash.
 */
object MerchantMapper {

    /**
     * Open for orders: Opened, AvailableForTakeaway or OneHourLeft (the rule of
     * StatusMerchant.isAcceptingOrders); Busy, Closed, CurrentlyUnavailable and Any are not.
     */
    fun isMerchantOpen(status: StatusMerchant): Boolean =
        status == StatusMerchant.Opened || status == StatusMerchant.AvailableForTakeaway ||
            status == StatusMerchant.OneHourLeft

    /**
     * One chip per promotion (the rule of toDiscountChips in MerchantMapper.kt, over the built
     * Promotion's kind): an unknown kind shows as a percent chip; no promotions, no chips.
     */
    fun toDiscountItems(promotions: List<Promotion>?): List<DiscountChip> =
        promotions.orEmpty().map { DiscountChip(DiscountType.fromKindId(it.kind) ?: DiscountType.PERCENT_DISCOUNT, it.value) }
}
