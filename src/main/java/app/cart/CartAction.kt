/*
 * Sealed set of cart actions; only MerchantSelected carries data, the chosen merchant's info.
 */
package app.cart

sealed interface CartAction {
    object Idle : CartAction

    object Pending : CartAction

    object Closed : CartAction

    class MerchantSelected(val merchantInfo: CartMerchantInfo) : CartAction

    object Empty : CartAction
}
