/*
 * Read-only view of a cart: its overall estimation and sub-carts.
 */
package app.cart4

interface Cart {
	val cartEstimation: CartEstimation
	val subCarts: List<SubCart>
}
