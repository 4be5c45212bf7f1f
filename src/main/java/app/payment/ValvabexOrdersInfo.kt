/*
 * Presents order lines, shipping info and a note as a Cart, and delegates every cart-wide value to
 * the wrapped CartData. No getter stores a copy. Each one reads commonValvabexInfoData when
 * accessed, so its results follow that object.
 */
package app.payment

import app.cart4.Cart
import app.cart4.CartData
import app.cart4.CartEstimation
import app.cart4.SubCart
import app.delivery2.DeliveryOptionBase
import changes.ChangeSet

/**
 * orders is a public MutableList, so callers can add or remove lines in place.
 */
class ValvabexOrdersInfo(
    private val total: Double,
    val orders: MutableList<OrderLine>,
    val shippingInfo: CodeLabel?,
    val note: String?,
    private val commonValvabexInfoData: CartData,
) : Cart {
    /**
     * Estimation and sub-carts come straight from commonValvabexInfoData on each call.
     */
    override val cartEstimation: CartEstimation get() {
        return commonValvabexInfoData.cartEstimation;
    }

    override val subCarts: List<SubCart> get() {
        return commonValvabexInfoData.subCarts
    }

    val customer: ChangeSet?
        get() = commonValvabexInfoData.cartDiscount


    val currency: String
        get() = commonValvabexInfoData.cartId


    val timeSlot: DeliveryOptionBase?
        get() = commonValvabexInfoData.cartMetadata


    val taxInfo: app.checkout.PaymentInfo?
        get() = commonValvabexInfoData.cartVoucher;
}
