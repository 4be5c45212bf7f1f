/*
 * Holds the fee price ranges as a list, plus a ddfMessage that may be null.
 */
package delivery.fee

data class DeliveryFeeDetails(
    val priceRanges: List<DeliveryFeePriceRange>,
    val ddfMessage: String?,
)
