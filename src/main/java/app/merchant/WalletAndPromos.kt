/*
 * Pairs a wallet with a list of promos.
 */
package app.merchant

data class WalletAndPromos(
    val wallet: Wallet,
    val promos: List<Promo>
)
