/*
 * Holds one cart's assembled state: identifiers, item count, available sub-carts, unavailable
 * items, two pricing lists and an estimation, with branch, metadata, payment and address left null
 * when absent.
 */
package app.cart4

import app.delivery.messages.AddressInfo
import app.delivery2.DeliveryOptionBase
import changes.ChangeSet
import app.checkout.PaymentInfo

class CartDetails(
    val cartId: String,
    val storeId: Int,
    val itemCount: Int,
    val branchData: DeliveryOptionBase?,
    val availableSubCarts: List<SubCart>,
    val unavailableItems: List<ValvabexItemInfo>,
    val pricingItems: List<PricingSummary>,
    val pricingItemsV2: List<DetailedPricingSummary>,
    val cartEstimation: CartEstimation,
    val cartMetadata: ChangeSet?,
    val paymentInfo: PaymentInfo?,
    val addressInfo: AddressInfo?
)
