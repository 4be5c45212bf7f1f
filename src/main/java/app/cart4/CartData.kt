/*
 * Concrete Cart that adds the cart identifier and optional metadata, discount, voucher and message
 * to the estimation and sub-carts.
 */
package app.cart4

import app.delivery.messages.AddressInfo
import app.delivery2.DeliveryOptionBase
import app.checkout.PaymentInfo
import changes.ChangeSet

class CartData(
	val cartId: String,
	val cartMetadata: DeliveryOptionBase?,
	override val cartEstimation: CartEstimation,
	override val subCarts: List<SubCart>,
	val cartDiscount: ChangeSet?,
	val cartVoucher: PaymentInfo?,
	val cartMessage: AddressInfo?,
) : Cart
