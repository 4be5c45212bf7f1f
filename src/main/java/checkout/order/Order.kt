/*
 * Holds one order as an immutable value: merchant identity, amounts kept as strings, status,
 * pickup and drop-off addresses, order lines and bundle lines, several boolean flags and a
 * creation instant.
 */
package checkout.order

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantVertical

data class Order(
    val id: Int,
    val orderHash: String?,
    val merchantId: Int?,
    val merchantName: String,
    val merchantImageUrl: String?,
    val merchantEnglishName: String?,
    val merchantVertical: MerchantVertical,
    val branchId: String?,
    val businessUnitId: String?,
    val title: String,
    val cashbackAmount: String?,
    val total: String,
    val totalBeforeDiscount: String?,
    val status: OrderStatusInfo2,
    val pickupAddress: AddressLocation?,
    val dropOffAddress: AddressLocation?,
    val orderLines: List<OrderLine>,
    val bundleOrderLines: List<BundleOrderLine>,
    val isSnoosend: Boolean,
    val isFood: Boolean,
    val isSelfPickup: Boolean,
    val isTaldeTec: Boolean,
    val isTaldeTecNotified: Boolean,
    val isActive: Boolean,
    val mainCategoryId: String?,
    val createdAt: kotlinx.datetime.Instant
) {
    /**
     * Computed once at construction and declared in the body, so it stays out of equals, hashCode,
     * toString and the componentN functions, while copy recomputes it from the new isSnoosend.
     */
    val isNotSnoosend = isSnoosend.not()
}
