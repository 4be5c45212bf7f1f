package app.checkout

/**
 * A voucher applied to the multi-merchant cart (the cart's `cartVoucher`, a sub-cart's
 * `voucherInfo`): the promo code the user entered and the id of the voucher the backend matched.
 */
data class PaymentInfo(
    val promoCode: String,
    val voucherId: Long,
)
