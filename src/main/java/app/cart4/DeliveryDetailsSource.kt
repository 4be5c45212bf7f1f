package app.cart4

/**
 * The price breakdown of one sub-cart as the API sends it: the cart and delivery prices with the
 * promo discount and the voucher discount of each. The accessors below give what the pricing
 * summary shows.
 */
class DeliveryDetailsSource(
    val totalPrice: Double,
    val cartPrice: Double,
    val cartDiscount: Double,
    val cartVoucherDiscount: Double,
    val deliveryPrice: Double,
    val deliveryDiscount: Double,
    val deliveryVoucherDiscount: Double,
) {
    /** What the sub-cart costs in total. */
    fun regularPrice(): Double = totalPrice

    fun cartPrice(): Double = cartPrice

    fun hasCartPromo(): Boolean = cartDiscount > 0

    /** The cart price after its promo discount. */
    fun cartPromoPrice(): Double = cartPrice - cartDiscount

    fun deliveryPrice(): Double = deliveryPrice

    fun hasDeliveryPromo(): Boolean = deliveryDiscount > 0

    /** The delivery price after its promo discount. */
    fun deliveryPromoPrice(): Double = deliveryPrice - deliveryDiscount

    fun hasDiscount(): Boolean = discountPrice() > 0

    /** What the vouchers take off the cart and the delivery together. */
    fun discountPrice(): Double = cartVoucherDiscount + deliveryVoucherDiscount

    override fun equals(other: Any?): Boolean =
        other is DeliveryDetailsSource && totalPrice == other.totalPrice && cartPrice == other.cartPrice &&
            cartDiscount == other.cartDiscount && cartVoucherDiscount == other.cartVoucherDiscount &&
            deliveryPrice == other.deliveryPrice && deliveryDiscount == other.deliveryDiscount &&
            deliveryVoucherDiscount == other.deliveryVoucherDiscount

    override fun hashCode(): Int =
        listOf(totalPrice, cartPrice, cartDiscount, cartVoucherDiscount, deliveryPrice, deliveryDiscount, deliveryVoucherDiscount)
            .hashCode()
}
