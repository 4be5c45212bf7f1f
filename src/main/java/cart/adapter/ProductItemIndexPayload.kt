/*
 * Carries one item index as an inline value class around an Int.
 */
package cart.adapter

@JvmInline
value class ProductItemIndexPayload(val itemIndex: Int)
