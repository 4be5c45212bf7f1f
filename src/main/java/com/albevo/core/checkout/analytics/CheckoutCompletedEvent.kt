/*
 * Builds the checkout_completed analytics event for the Amplitude, Braze and Firebase providers
 * from order, payment, delivery and cart details. The parameter map is created mutable so that a
 * post-step can add a timing key, chosen by orderType, after the fixed entries are in place.
 * Several parameters have defaults that a single-merchant order can leave out, such as
 * merchantCount 1 and a one-element orderIds list. Values are stored as given, nulls included,
 * except promo_code and wallet_used, which are transformed first.
 */
package com.albevo.core.checkout.analytics

import com.calleria.utils.formatFlag
import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.DeliveryType
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.MerchantType
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutCompleted.Params.WalletUsedVariants
import java.util.Locale

/**
 * Sent when the user completes checkout.
 */
class CheckoutCompletedEvent constructor(
    cartId: String?,
    orderId: Int?,
    productsQuantity: Int,
    orderTotal: Double,
    promoCode: String?,
    orderType: String?,
    scheduledTime: Int?,
    scheduledTimeSource: String?,
    scheduledTimeValue: Int, // reported as scheduled_time for scheduled orders
    estimatedTime: Int?,
    deliveryFee: Double,
    subtotal: Double,
    merchantId: Int,
    merchantName: String?,
    paymentMethod: String,
    brandId: String?,
    mainCategoryId: String?,
    walletUsed: Boolean,
    walletAmount: Double,
    remainingAmount: Double,
    earnedCashback: Double?,
    tipsAmount: Int?,
    distance: Double?,
    deliveryType: DeliveryType?,
    merchantType: MerchantType?,
    isGift: Boolean,
    valvaBex: Boolean = false,
    merchantCount: Int = 1,
    orderIds: List<Int> = orderId?.let { listOf(it) } ?: emptyList(),
    brandIds: List<String>? = null,
    merchantIds: List<String>? = null,
    mainCategoryIds: List<String>? = null,
    marketplaceMainCategories: List<String>,
    marketplaceSubCategories: List<String>,
    deliveryOption: String?,
    scheduledDeliveryAlert: Boolean?,
    carPlateAdded: Boolean,
    carDetails: String? = null,
    isFlashSale: Boolean = false,
    timeLeft: Int? = 0,
    groupMemberCount: Int? = null,
    groupOrder: Boolean? = null
) : AnalyticsEvent(
    "checkout_completed",
    mutableMapOf<String, Any?>(
        "cart_id" to cartId,
        CheckoutCompleted.Params.EVENT_ORDER_NUMBER to orderId,
        CheckoutCompleted.Params.PRODUCTS_QUANTITY to productsQuantity,
        CheckoutCompleted.Params.ORDER_TOTAL_CHECKOUT to orderTotal,
        CheckoutCompleted.Params.PROMO_CODE to promoCode?.uppercase(Locale.ROOT),
        CheckoutCompleted.Params.ORDER_TYPE to orderType,
        CheckoutCompleted.Params.SCHEDULED_TIME to scheduledTime,
        CheckoutCompleted.Params.SCHEDULED_TIME_SOURCE to scheduledTimeSource,
        CheckoutCompleted.Params.DELIVERY_FEE to deliveryFee,
        CheckoutCompleted.Params.SUBTOTAL to subtotal,
        CheckoutCompleted.Params.MERCHANT_ID to merchantId,
        CheckoutCompleted.Params.MERCHANT_NAME to merchantName,
        CheckoutCompleted.Params.PAYMENT_METHOD to paymentMethod,
        CheckoutCompleted.Params.BRAND_ID to brandId,
        CheckoutCompleted.Params.MAIN_CATEGORY_ID to mainCategoryId,
        CheckoutCompleted.Params.WALLET_USED to (if (walletUsed) WalletUsedVariants.YES else WalletUsedVariants.NO).toString().formatFlag(),
        CheckoutCompleted.Params.WALLET_AMOUNT to walletAmount,
        CheckoutCompleted.Params.REMAINING_AMOUNT to remainingAmount,
        CheckoutCompleted.Params.EARNED_CASHBACK to earnedCashback,
        CheckoutCompleted.Params.TIPS_AMOUNT to tipsAmount,
        CheckoutCompleted.Params.DISTANCE to distance,
        CheckoutCompleted.Params.DELIVERY_TYPE to deliveryType,
        CheckoutCompleted.Params.MERCHANT_TYPE to merchantType,
        CheckoutCompleted.Params.IS_GIFT to isGift,
        CheckoutCompleted.Params.MULTI_CART to valvaBex,
        CheckoutCompleted.Params.MERCHANT_COUNT to merchantCount,
        CheckoutCompleted.Params.ORDER_IDS to orderIds,
        CheckoutCompleted.Params.BRAND_IDS to brandIds,
        CheckoutCompleted.Params.MERCHANT_IDS to merchantIds,
        CheckoutCompleted.Params.MAIN_CATEGORY_IDS to mainCategoryIds,
        CheckoutCompleted.Params.MARKETPLACE_MAIN_CATEGORY_IDS to marketplaceMainCategories,
        CheckoutCompleted.Params.MARKETPLACE_SUB_CATEGORY_IDS to marketplaceSubCategories,
        CheckoutCompleted.Params.DELIVERY_OPTION to deliveryOption,
        CheckoutCompleted.Params.SCHEDULED_DELIVERY_ALERT to scheduledDeliveryAlert,
        CheckoutCompleted.Params.CAR_PLATE_ADDED to carPlateAdded,
        CheckoutCompleted.Params.CAR_DETAILS to carDetails,
        CheckoutCompleted.Params.IS_FLASH_SALE to isFlashSale,
        CheckoutCompleted.Params.TIME_LEFT to timeLeft,
        CheckoutCompleted.Params.GROUP_MEMBERS_COUNT to groupMemberCount,
        CheckoutCompleted.Params.GROUP_ORDER to groupOrder
    ).also { params ->
        orderType?.also {
            // Adds at most one timing key. "now" puts estimatedTime under estimated_delivery_time,
            // "self_pickup" puts it under estimated_pickup_time, and "scheduled" replaces the
            // scheduled_time entry set above with scheduledTimeValue. For example, orderType
            // scheduled with scheduledTime 2 and scheduledTimeValue 1800 sends scheduled_time
            // 1800. Matching is exact and case-sensitive, and any other value, or a null
            // orderType, leaves the map as built.
            when (it) {
                "now" ->
                    params[CheckoutCompleted.Params.ESTIMATED_DELIVERY_TIME] = estimatedTime

                "scheduled" ->
                    params[CheckoutCompleted.Params.SCHEDULED_TIME] = scheduledTimeValue

                "self_pickup" ->
                    params[CheckoutCompleted.Params.ESTIMATED_PICKUP_TIME] = estimatedTime
            }
        }
    },
    listOf(
        AnalyticsProvider.ANALYTICS_AMPLITUDE,
        AnalyticsProvider.ANALYTICS_BRAZE,
        AnalyticsProvider.ANALYTICS_FIREBASE
    )
) {
    // Key names for this event. They are internal and kept apart from the same-named object inside
    // AppsFlyerCheckoutEvent, so a shared key such as order_id must be changed in both places to
    // stay consistent.
    internal object CheckoutCompleted {
        internal object Params {
            const val EVENT_ORDER_NUMBER = "order_id"
            const val PRODUCTS_QUANTITY = "products_quantity"
            const val ORDER_TOTAL_CHECKOUT = "order_total"
            /**
             * The value under this key is uppercased with Locale.ROOT, so the result does not
             * depend on the device locale. For example, save10 is sent as SAVE10, and a null promo
             * code stays null.
             */
            const val PROMO_CODE = "promo_code"
            const val ORDER_TYPE = "order_type"
            /**
             * This key is set only when orderType is "now" and is absent from the event otherwise.
             */
            const val ESTIMATED_DELIVERY_TIME = "estimated_delivery_time"
            /**
             * This key is set only for self_pickup orders, from the same estimatedTime value as
             * the delivery estimate.
             */
            const val ESTIMATED_PICKUP_TIME = "estimated_pickup_time"
            /**
             * Two inputs share this key: it first holds scheduledTime and, for scheduled orders,
             * is overwritten with scheduledTimeValue.
             */
            const val SCHEDULED_TIME = "scheduled_time"
            const val SCHEDULED_TIME_SOURCE = "scheduled_time_source"
            const val DELIVERY_FEE = "delivery_fee"
            const val SUBTOTAL = "subtotal"
            const val MERCHANT_ID = "merchant_id"
            const val MERCHANT_NAME = "merchant_name"
            const val PAYMENT_METHOD = "payment_method"
            const val BRAND_ID = "brand_id"
            const val MAIN_CATEGORY_ID = "main_category_id"
            /**
             * The value is the YES or NO variant of WalletUsedVariants, turned into a string and
             * passed through formatFlag, not the raw Boolean.
             */
            const val WALLET_USED = "wallet_used"
            const val WALLET_AMOUNT = "wallet_amount"
            const val REMAINING_AMOUNT = "remaining_amount"
            const val EARNED_CASHBACK = "earned_cashback"
            const val TIPS_AMOUNT = "tips_amount"
            const val DISTANCE = "distance"
            const val DELIVERY_TYPE = "delivery_type"
            const val MERCHANT_TYPE = "merchant_type"
            const val IS_GIFT = "is_gift"
            const val DELIVERY_OPTION = "delivery_option"
            const val SCHEDULED_DELIVERY_ALERT = "scheduled_delivery_alert"
            const val CAR_PLATE_ADDED = "car_plate_added"
            const val CAR_DETAILS = "car_details"
            const val IS_FLASH_SALE = "is_flash_sale"

            const val MULTI_CART = "multi_cart"
            const val MERCHANT_COUNT = "merchant_count"
            /**
             * Without an explicit list this holds orderId alone: orderId 42 gives [42], and a null
             * orderId gives an empty list.
             */
            const val ORDER_IDS = "order_ids"
            const val BRAND_IDS = "brand_ids"
            const val MERCHANT_IDS = "merchant_ids"
            const val MAIN_CATEGORY_IDS = "main_category_ids"
            const val MARKETPLACE_MAIN_CATEGORY_IDS = "mp_category_ids"
            const val MARKETPLACE_SUB_CATEGORY_IDS = "mp_subcategory_ids"

            /**
             * This defaults to 0 here, whereas AppsFlyerCheckoutEvent sends null.
             */
            const val TIME_LEFT = "time_left"
            /**
             * group_member_count and group_order default to null and are sent as null unless the
             * caller passes them.
             */
            const val GROUP_MEMBERS_COUNT = "group_member_count"
            const val GROUP_ORDER = "group_order"
        }
    }

}
