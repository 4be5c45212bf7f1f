/*
 * Holds one order as immutable value data: order-level fields, a nested Status, optional pickup
 * and drop-off Address, plain OrderLine items and BundleOrderLine groups whose bundleItems reuse
 * OrderLine. The getters recompute their values from stored fields on each read.
 */
package orders

import app.cart.VerticalSelection
import com.calleria.domain.entity.OrderStatus
import com.calleria.store.MerchantVertical
import com.calleria.store.cart.AdditionalData
import java.time.LocalDateTime

/**
 * Order-level amounts such as total and cashbackAmount are Strings, while line prices are Doubles,
 * so comparing them needs a conversion.
 */
data class Order(
    val id: Int,
    val orderHash: String?,
    val merchantId: Int?,
    val merchantName: String,
    val merchantImageUrl: String?,
    val merchantEnglishName: String?,
    val merchantVertical: MerchantVertical,
    val branchId: String?,
    val businessUnitId: String?,
    val title: String,
    val cashbackAmount: String?,
    val total: String,
    val totalBeforeDiscount: String?,
    val status: Status,
    val pickupAddress: Address?,
    val dropOffAddress: Address?,
    val orderLines: List<OrderLine>,
    val bundleOrderLines: List<BundleOrderLine>,
    val isSnoosend: Boolean,
    val isFood: Boolean,
    val isSelfPickup: Boolean,
    val isTaldeTec: Boolean,
    val isTaldeTecNotified: Boolean,
    val isActive: Boolean,
    val mainCategoryId: String?,
    val createdAt: LocalDateTime
) {
    /**
     * Always the negation of isSnoosend, since it is derived on each read.
     */
    val isNotSnoosend: Boolean
        get() = !isSnoosend

    // Only available when the order carries a merchant id
    val merchantInfo: VerticalSelection?
        get() = merchantId?.let { VerticalSelection(it, merchantVertical) }

    /**
     * Every field is nullable, so a status may carry only some texts, and eta and etaDate stay
     * unparsed strings.
     */
    data class Status(
        val orderStatus: OrderStatus?,
        val statusText: String?,
        val orderTrackingStatus: String?,
        val additionalText: String?,
        val eta: String?,
        val etaDate: String?
    )

    /**
     * Coordinates are required, but the address text is free form.
     */
    data class Address(
        val address: String,
        val lat: Double,
        val lng: Double
    )

    /**
     * isFreeBundleItem defaults to null, so it can be omitted when building a line; basePrice may
     * be null while totalPrice is always set.
     */
    data class OrderLine(
        val id: Int,
        val productId: String,
        val productImageUrl: String?,
        val productName: String,
        val productEnglishName: String,
        val isActive: Boolean,
        val basePrice: Double?,
        val totalPrice: Double,
        val unitsCount: Int,
        val additionalData: List<AdditionalData>,
        val marketplaceMainCategories: List<String>,
        val marketplaceSubCategories: List<String>,
        val isFreeBundleItem: Boolean? = null
    )

    /**
     * Keeps its own price and unit count alongside the contained bundleItems.
     */
    data class BundleOrderLine(
        val bundleId: String,
        val productName: String,
        val isActive: Boolean,
        val basePrice: Double?,
        val totalPrice: Double,
        val unitsCount: Int,
        val bundleItems: List<OrderLine>,
        val marketplaceMainCategories: List<String>,
        val marketplaceSubCategories: List<String>
    )
}
