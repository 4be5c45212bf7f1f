/*
 * One price range: the fee and range as preformatted strings, and a flag for whether delivery in
 * this range is free.
 */
package delivery.fee

data class DeliveryFeePriceRange(
    val formattedDeliveryFee: String,
    val formattedPriceRange: String,
    val isFreeDeliveryRange: Boolean,
)
