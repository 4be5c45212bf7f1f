/*
 * Pairs a cart summary with a nullable full cart price; data class equality covers both.
 */
package app.cart4

data class ValvabexShortData(

    val shortInfo: ValvabexShortInfo,

    val fullCartPrice: Double?

)
