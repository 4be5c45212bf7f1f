/*
 * Checkout price plus wallet and tip settings; every field but price defaults to false or zero.
 */
package app.checkout

data class CheckoutPrice2(
    val price: Double,
    val canUseWallet: Boolean = false,
    val useWallet: Boolean = false,
    val tipValue: Int = 0,
    val maxAmountForTip: Int = 0,
    val walletBalance: Double = 0.0
) {
    /**
     * Prints all six fields, labelled CheckoutPrice.
     */
    override fun toString(): String =
        "CheckoutPrice(price=$price, canUseWallet=$canUseWallet, useWallet=$useWallet, tipValue=$tipValue, " +
            "maxAmountForTip=$maxAmountForTip, walletBalance=$walletBalance)"
}
