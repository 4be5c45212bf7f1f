/*
 * Closed set of click targets, so a when over them can be exhaustive.
 */
package valvabex

sealed interface ValvabexClickAction {
    data object GoToCheckout : ValvabexClickAction
    data object GoToVoucher : ValvabexClickAction
}
