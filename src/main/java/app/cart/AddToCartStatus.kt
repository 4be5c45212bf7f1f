/*
 * Closed set of two add-to-cart outcomes, so a `when` over them can be exhaustive without an else
 * branch.
 */
package app.cart

sealed interface AddToCartStatus {
    data object Allowed : AddToCartStatus

    data object ChoiceRequired : AddToCartStatus
}
