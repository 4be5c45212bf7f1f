package app.fee

import com.calleria.core.merchant.entity.StatusMerchant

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
}
