/*
 * Pairs a Double wallet balance with a flag saying whether the wallet is enabled.
 */
package app.homepage.model

data class HomePageWalletData(
    val balance: Double,
    val isEnabled: Boolean
)
