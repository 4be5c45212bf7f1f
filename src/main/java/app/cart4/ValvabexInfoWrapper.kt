/*
 * Exposes a CartData through the Cart interface, with each getter reading the wrapped object on
 * every access and nothing cached.
 */
package app.cart4

import app.delivery.messages.AddressInfo
import app.delivery2.DeliveryOptionBase
import changes.ChangeSet
import app.checkout.PaymentInfo

class ValvabexInfoWrapper(
    private val commonValvabexInfoData: CartData
) : Cart {

    /**
     * Several properties map to differently named fields: payment comes from cartVoucher, address
     * from cartMessage, promotions from cartDiscount and branch from cartMetadata.
     */
    val paymentInfo: PaymentInfo?
        get() = commonValvabexInfoData.cartVoucher

    val addressInfo: AddressInfo?
        get() = commonValvabexInfoData.cartMessage

    override val cartEstimation: CartEstimation
        get() = commonValvabexInfoData.cartEstimation

    override val subCarts: List<SubCart>
        get() = commonValvabexInfoData.subCarts

    val cartPromotions: ChangeSet?
        get() = commonValvabexInfoData.cartDiscount

    val cartId: String
        get() = commonValvabexInfoData.cartId

    val branchData: DeliveryOptionBase?
        get() = commonValvabexInfoData.cartMetadata
}
