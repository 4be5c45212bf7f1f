/*
 * Wallet state with presence and points flags plus balance and points amounts.
 */
package app.merchant

data class Wallet(
    val hasWallet: Boolean,
    val pointsActive: Boolean,
    val balance: Double,
    val points: Double
)
