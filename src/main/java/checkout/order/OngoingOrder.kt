/*
 * Summarizes an order still in progress and nests its OngoingOrderTrackingStatus beside branch
 * details, merchant details and boolean flags.
 */
package checkout.order

/**
 * orderTrackingStatus is never null, though each field inside it may be.
 */
data class OngoingOrder(
    val id: Int,
    val orderHash: String?,
    val merchantId: Int?,
    val branchName: String,
    val merchantImageUrl: String?,
    val isSnoosend: Boolean,
    val isFood: Boolean,
    val isSelfPickup: Boolean,
    val isTaldeTec: Boolean,
    val isTaldeTecNotified: Boolean,
    val orderTrackingStatus: OngoingOrderTrackingStatus,
)
