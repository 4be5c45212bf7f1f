/*
 * Returns true only for Opened, AvailableForTakeaway or OneHourLeft; every other MerchantStatus
 * value yields false.
 */
package app.merchant.catalog

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantStatus

fun MerchantStatus.isAcceptingOrders(): Boolean {
    return this == MerchantStatus.Opened
            || this == MerchantStatus.AvailableForTakeaway
            || this == MerchantStatus.OneHourLeft
}
