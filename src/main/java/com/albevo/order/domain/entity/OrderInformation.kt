/*
 * Holds one order's details: its status, merchant, driver, address, items, bundles, payments and
 * refunds, with a nested type for each part. The flags canceled, selfPickupActive,
 * taldeTecInProgress, trackable and completed are worked out from orderStatus and the boolean
 * fields once, when the object is built. They never change on an existing instance, but copy()
 * works them out again for the new values. isActive() is checked on each call, and
 * getMerchantKey() turns the merchant into the cart package's VerticalSelection.
 */
package com.albevo.order.domain.entity

import app.cart.VerticalSelection
import com.calleria.core.merchant.entity.CourierType
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.domain.entity.OrderStatus
import com.calleria.store.Address.AddressLabel
import com.calleria.store.MerchantVertical
import com.calleria.store.cart.AdditionalData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberDetail
import order.GeoPoint
import payment.PaymentMethodTypeCodes

/**
 * Only the constructor parameters take part in equals, hashCode, toString and copy. The properties
 * declared in the body, such as canceled, are left out, so two orders with equal fields are always
 * equal.
 */
data class OrderInformation(
    val orderId: Int,
    val orderStatus: OrderStatus,
    val isScheduled: Boolean,
    val isSelfPickup: Boolean,
    val isTaldeTec: Boolean,
    val minEta: String?,
    val maxEta: String?,
    val allowCancel: Boolean,
    val promoCode: String?,
    val merchant: Merchant,
    val driverInfo: DriverInfo?,
    val address: OrderAddress?,
    val orderItems: List<OrderProduct2>,
    val bundleItems: List<OrderBundle>,
    val paymentItems: List<Payment>,
    val paidTotal: String,
    val isRefundableToCard: Boolean,
    val driverTipsRefundState: TipsRefundState,
    val paymentMethod: OrderPaymentMethod,
    val refundInfo: RefundInfo,
    val orderStatusDetails: List<StatusDetails>,
    val statusTexts: OrderDetail.StatusTexts?,
    val positiveMoment: OrderDetail.PositiveMoment?,
    val stockOutDateTime: Long,
    val showStockOutLabel: Boolean,
    val isNextDayDelivery: Boolean,
    val charityAmount: Double?,
    val carDetails: CarDetails?,
    val isTaldeTecNotified: Boolean,
    val groupOrderMemberDetails: List<GroupOrderMemberDetail>,
    val statusText: String? = null
) {
    /**
     * The value string differs in case from the constant name; for example AVAILABLE carries
     * "Available". Any code that parses or compares the text must use value, not name.
     */
    enum class TipsRefundState(val value: String) {
        UNAVAILABLE("Unavailable"),
        REFUNDED("Refunded"),
        AVAILABLE("Available")
    }

    /**
     * Every subclass carries a details string. Because typeCode uses an exhaustive when over this
     * sealed hierarchy, adding a subclass without a branch there stops the code from compiling.
     */
    sealed class OrderPaymentMethod(val details: String) {
        // Type code per payment method kind; OrderPaymentMethodSeven has none (0)
        val typeCode: Int
            get() = when (this) {
                is OrderPaymentMethodOne -> PaymentMethodTypeCodes.ORDER_PAYMENT_METHOD_ONE
                is OrderPaymentMethodTwo -> PaymentMethodTypeCodes.ORDER_PAYMENT_METHOD_TWO
                is OrderPaymentMethodThree -> PaymentMethodTypeCodes.ORDER_PAYMENT_METHOD_THREE
                is OrderPaymentMethodFour -> PaymentMethodTypeCodes.ORDER_PAYMENT_METHOD_FOUR
                is OrderPaymentMethodFive -> PaymentMethodTypeCodes.ORDER_PAYMENT_METHOD_FIVE
                is OrderPaymentMethodSix -> PaymentMethodTypeCodes.ORDER_PAYMENT_METHOD_SIX
                is OrderPaymentMethodSeven -> 0
                is OrderPaymentMethodEight -> PaymentMethodTypeCodes.ORDER_PAYMENT_METHOD_EIGHT
            }

        /**
         * These are plain classes, not data classes, so two instances with the same details are
         * never equal. Tell them apart with is checks or typeCode instead.
         */
        class OrderPaymentMethodOne(details: String) : OrderPaymentMethod(details)
        class OrderPaymentMethodTwo(details: String) : OrderPaymentMethod(details)
        class OrderPaymentMethodThree(details: String) : OrderPaymentMethod(details)
        class OrderPaymentMethodFour(details: String) : OrderPaymentMethod(details)
        class OrderPaymentMethodFive(details: String) : OrderPaymentMethod(details)
        class OrderPaymentMethodSix(details: String) : OrderPaymentMethod(details)
        class OrderPaymentMethodSeven(details: String) : OrderPaymentMethod(details)
        class OrderPaymentMethodEight(details: String) : OrderPaymentMethod(details)
    }

    /**
     * Every text field may be null. When no values are given, locationModel stays null and the
     * icon falls back to AddressLabel.OTHER.
     */
    data class OrderAddress(
        val label: String?,
        val address: String?,
        val details: String?,
        val locationModel: GeoPoint? = null,
        val addressIconType: AddressLabel = AddressLabel.OTHER
    )

    /**
     * isFreeBundleItem defaults to null, so a null here means the flag was not set, which is
     * separate from false. The same type is also used for the entries inside
     * OrderBundle.bundleItems.
     */
    data class OrderProduct2(
        val id: Int,
        val name: String,
        val image: String?,
        val description: String?,
        val price: Double,
        val count: Int,
        val basePrice: Double?,
        val englishName: String?,
        val merchantEnglishName: String?,
        val mainCategoryId: String?,
        val additionalData: List<AdditionalData>,
        val productMongoId: String?,
        val marketplaceMainCategories: List<String>,
        val marketplaceSubCategories: List<String>,
        val isFreeBundleItem: Boolean? = null,
    )

    /**
     * A bundle is keyed by a String bundleId, unlike OrderProduct2, which uses an Int id. Its
     * contents are listed as OrderProduct2 entries.
     */
    data class OrderBundle(
        val bundleId: String,
        val name: String,
        val description: String?,
        val price: Double,
        val count: Int,
        val basePrice: Double?,
        val englishName: String?,
        val merchantEnglishName: String?,
        val mainCategoryId: String?,
        val bundleItems: List<OrderProduct2>,
        val marketplaceMainCategories: List<String>,
        val marketplaceSubCategories: List<String>,
    )

    data class DriverInfo(
        val name: String?,
        val locationModel: GeoPoint?,
        val phone: String?
    )

    data class CarDetails(
        val id: Int,
        val plateNumber: String,
        val description: String?,
        val carName: String?,
        val model: String?,
        val color: String?
    )

    data class OrderGroupUser(val userName: String, val price: Double)

    data class Merchant(
        val id: Int,
        val name: String,
        val merchantVertical: MerchantVertical,
        val businessUnitId: String,
        val image: String?,
        val status: Status,
        val productViewType: ProductViewType,
        val phone: String?,
        val isOwnDelivery: Boolean,
        val isFoodMerchant: Boolean,
        val isCommerceMerchant: Boolean,
        val distance: String?,
        val englishName: String?,
        val locationModel: GeoPoint?,
        val courierType: CourierType
    )

    /**
     * Both name and value are held as text, so no sums are done here. When no style is given, it
     * defaults to DEFAULT.
     */
    data class Payment(val name: String, val value: String, val style: Style = Style.DEFAULT) {
        enum class Style {
            DEFAULT, CASHBACK, TIPS
        }
    }

    data class Status(val text: String, val style: Style) {
        enum class Style {
            DEFAULT, WARNING
        }
    }

    data class StatusDetails(val name: String, val value: String, val style: Style) {
        enum class Style {
            DEFAULT, COPYABLE
        }
    }

    /**
     * Groups the refund amount rows with the texts for the refund-to-card rule and its
     * confirmation message.
     */
    data class RefundInfo(
        val items: List<RefundInfoAmount>,
        val refundToCardText: String,
        val refundToCardRuleText: String,
        val refundConfirmationMessageTitleText: String,
        val refundConfirmationMessageInfoText: String
    )

    data class RefundInfoAmount(val name: String, val value: String)

    /**
     * Only the three cancel statuses count here. A DECLINED or PENDING_PAYMENT order gives false,
     * even though isActive() also reports it as not active.
     */
    val canceled =
        (orderStatus == OrderStatus.CANCELED || orderStatus == OrderStatus.CANCELED_BY_CUSTOMER || orderStatus == OrderStatus.CANCELED_BY_MERCHANT)

    /**
     * Both conditions must hold. A delivery order in DELIVERING gives false, and a self-pickup
     * order that is DELIVERED also gives false.
     */
    val selfPickupActive =
        (isSelfPickup && (orderStatus == OrderStatus.PICKING_UP_ORDER || orderStatus == OrderStatus.ORDER_READY || orderStatus == OrderStatus.DELIVERING))

    /**
     * True only while a drive-thru order is in progress and the notification has not yet been
     * sent. Once isTaldeTecNotified is set, this stays false even if the status is still in
     * progress.
     */
    val taldeTecInProgress = isTaldeTec && !isTaldeTecNotified && orderStatus.isInProgress

    /**
     * The result depends only on vals, so every call returns the same answer. Any status outside
     * the five listed counts as active, including DELIVERED and FINISHED.
     */
    fun isActive(): Boolean = !(
        orderStatus == OrderStatus.CANCELED ||
            orderStatus == OrderStatus.CANCELED_BY_MERCHANT ||
            orderStatus == OrderStatus.CANCELED_BY_CUSTOMER ||
            orderStatus == OrderStatus.DECLINED ||
            orderStatus == OrderStatus.PENDING_PAYMENT
        )

    // Status id thresholds differ between self pickup and delivery orders
    val trackable = (isSelfPickup && orderStatus.id < 4) || (!isSelfPickup && orderStatus.id < 7)

    /**
     * When the order is not a next-day delivery, this is always true whatever the status. For a
     * next-day order it is true only for the eight statuses listed. For example, a next-day order
     * in ORDER_READY gives false, and one in DELIVERING gives true.
     */
    val completed = if (isNextDayDelivery) {
        (
            orderStatus == OrderStatus.CANCELED ||
                orderStatus == OrderStatus.CANCELED_BY_MERCHANT ||
                orderStatus == OrderStatus.CANCELED_BY_CUSTOMER ||
                orderStatus == OrderStatus.DECLINED ||
                orderStatus == OrderStatus.PENDING_PAYMENT ||
                orderStatus == OrderStatus.DELIVERING ||
                orderStatus == OrderStatus.DELIVERED ||
                orderStatus == OrderStatus.FINISHED
            )
    } else true

    /**
     * Builds a new key from the merchant's id and vertical on each call. Two orders from the same
     * merchant therefore give keys with equal fields.
     */
    fun getMerchantKey(): VerticalSelection {
        return VerticalSelection(
            storeId = this.merchant.id,
            merchantVertical = this.merchant.merchantVertical
        )
    }
}
