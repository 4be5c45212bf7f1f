/*
 * Wraps PaymentInfo with optional tip options and a product summary as a Cart. Cart estimation,
 * sub-carts and the other cart-level getters are delegated to the wrapped CartData.
 */
package app.payment

import app.cart4.Cart
import app.cart4.CartData
import app.cart4.CartEstimation
import app.cart4.ProductSummary
import app.cart4.SubCart
import app.cart4.TipOptions
import app.delivery2.DeliveryOptionBase
import changes.ChangeSet

/**
 * The CartData is held privately, so callers reach it only through these forwarding getters.
 */
class ValvabexPaymentInfo(
    val paymentInfo: PaymentInfo,
    val pricing: TipOptions?,
    val voucher: ProductSummary?,
    private val commonValvabexInfoData: CartData,
) : Cart {
    /**
     * Like subCarts below, this getter has no backing field and reads commonValvabexInfoData on
     * every access.
     */
    override val cartEstimation: CartEstimation get() {
        return commonValvabexInfoData.cartEstimation;
    }

    override val subCarts: List<SubCart> get() {
        return commonValvabexInfoData.subCarts
    }

    /**
     * These getters only forward fields of commonValvabexInfoData, so their nullability follows
     * CartData's.
     */
    val customer: ChangeSet?
        get() = commonValvabexInfoData.cartDiscount

    val currency: String
        get() = commonValvabexInfoData.cartId

    val timeSlot: DeliveryOptionBase?
        get() = commonValvabexInfoData.cartMetadata


    val taxInfo: app.checkout.PaymentInfo?
        get() = commonValvabexInfoData.cartVoucher;
}
