/*
 * Builds the checkout_completed analytics event for the AppsFlyer provider alone, as a map from
 * the keys in CheckoutCompleted.Params to the values passed in. The full constructor is private,
 * so callers go through one of two secondary constructors. One is for a single-cart order and
 * carries distance, delivery type and merchant type. The other is for a multi-cart order and
 * carries lists of order, brand and merchant ids. Both forward to the private constructor, which
 * lays out the parameter map once.
 */
package com.albevo.core.checkout.analytics

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.DeliveryType
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.MerchantType

/**
 * Because this constructor is private, the flash-sale fields are reachable only through the
 * secondary constructors. Both of those pass isFlashSale as false and leave timeLeft at its null
 * default, so is_flash_sale is false and time_left is null in every event built here. Nullable
 * values go into the map as given, and the cart_id key is written as a literal, not as a Params
 * constant.
 */
class AppsFlyerCheckoutEvent private constructor(
    cartId: String?,
    orderId: Int?,
    orderTotal: Double,
    productsQuantity: Int,
    merchantId: Int?,
    merchantName: String?,
    promoCode: String?,
    userEmail: String?,
    userMobileNumber: String?,
    userName: String?,
    afCurrency: String?,
    afRevenue: Double,
    brandId: String?,
    distance: Double?,
    deliveryType: DeliveryType?,
    merchantType: MerchantType?,
    isGift: Boolean,
    valvaBex: Boolean,
    merchantCount: Int,
    orderIds: List<Int>?,
    brandIds: List<String>?,
    merchantIds: List<String>?,
    mpCategoryIds: List<String>?,
    mpSubcategoryIds: List<String>?,
    deliveryOption: String?,
    carPlateAdded: Boolean,
    isFlashSale: Boolean = false,
    timeLeft: Int? = null
) : AnalyticsEvent(
    "checkout_completed",
    mapOf(
        "cart_id" to cartId,
        CheckoutCompleted.Params.EVENT_ORDER_NUMBER to orderId,
        CheckoutCompleted.Params.PRODUCTS_QUANTITY to productsQuantity,
        CheckoutCompleted.Params.ORDER_TOTAL_CHECKOUT to orderTotal,
        CheckoutCompleted.Params.PROMO_CODE to promoCode,
        CheckoutCompleted.Params.MERCHANT_ID to merchantId,
        CheckoutCompleted.Params.MERCHANT_NAME to merchantName,
        CheckoutCompleted.Params.USER_EMAIL to userEmail,
        CheckoutCompleted.Params.USER_MOBILE_NUMBER to userMobileNumber,
        CheckoutCompleted.Params.USER_NAME to userName,
        CheckoutCompleted.Params.AF_CURRENCY to afCurrency,
        CheckoutCompleted.Params.AF_REVENUE to afRevenue,
        CheckoutCompleted.Params.BRAND_ID to brandId,
        CheckoutCompleted.Params.DISTANCE to distance,
        CheckoutCompleted.Params.DELIVERY_TYPE to deliveryType,
        CheckoutCompleted.Params.MERCHANT_TYPE to merchantType,
        CheckoutCompleted.Params.IS_GIFT to isGift,
        CheckoutCompleted.Params.MULTI_CART to valvaBex,
        CheckoutCompleted.Params.MERCHANT_COUNT to merchantCount,
        CheckoutCompleted.Params.ORDER_IDS to orderIds,
        CheckoutCompleted.Params.BRAND_IDS to brandIds,
        CheckoutCompleted.Params.MERCHANT_IDS to merchantIds,
        CheckoutCompleted.Params.MARKETPLACE_MAIN_CATEGORY_IDS to mpCategoryIds,
        CheckoutCompleted.Params.MARKETPLACE_SUB_CATEGORY_IDS to mpSubcategoryIds,
        CheckoutCompleted.Params.DELIVERY_OPTION to deliveryOption,
        CheckoutCompleted.Params.CAR_PLATE_ADDED to carPlateAdded,
        //Flashsale
        CheckoutCompleted.Params.IS_FLASH_SALE to isFlashSale,
        CheckoutCompleted.Params.TIME_LEFT to timeLeft
    ),
    listOf(AnalyticsProvider.ANALYTICS_APPSFLYER)
) {

    // Key names for this event. They are internal and separate from the same-named object inside
    // CheckoutCompletedEvent, so renaming a shared key such as order_id in one place leaves the
    // other unchanged.
    internal object CheckoutCompleted {
        internal object Params {
            const val EVENT_ORDER_NUMBER = "order_id"
            /**
             * The order_total and af_revenue keys are filled from two separate arguments,
             * orderTotal and afRevenue, so the two values can differ.
             */
            const val ORDER_TOTAL_CHECKOUT = "order_total"
            const val PRODUCTS_QUANTITY = "products_quantity"
            const val MERCHANT_ID = "merchant_id"
            const val MERCHANT_NAME = "merchant_name"
            const val PROMO_CODE = "promo_code"
            const val USER_EMAIL = "user_email"
            const val USER_MOBILE_NUMBER = "user_mobile_number"
            const val USER_NAME = "user_name"
            const val AF_CURRENCY = "af_currency"
            const val AF_REVENUE = "af_revenue"
            const val BRAND_ID = "brand_id"
            const val DISTANCE = "distance"
            const val DELIVERY_TYPE = "delivery_type"
            const val MERCHANT_TYPE = "merchant_type"
            const val IS_GIFT = "is_gift"
            const val DELIVERY_OPTION = "delivery_option"
            const val CAR_PLATE_ADDED = "car_plate_added"
            const val IS_FLASH_SALE = "is_flash_sale"

            /**
             * These are the multi-cart keys; only the second secondary constructor sets them from
             * values the caller supplies.
             */
            const val MULTI_CART = "multi_cart"
            const val MERCHANT_COUNT = "merchant_count"
            const val ORDER_IDS = "order_ids"
            const val BRAND_IDS = "brand_ids"
            const val MERCHANT_IDS = "merchant_ids"
            /**
             * Both secondary constructors fill these from marketplaceMainCategories and
             * marketplaceSubCategories, which are non-null lists, so these two keys never carry
             * null.
             */
            const val MARKETPLACE_MAIN_CATEGORY_IDS = "mp_category_ids"
            const val MARKETPLACE_SUB_CATEGORY_IDS = "mp_subcategory_ids"

            /**
             * This key is null in every event this class builds, because neither secondary
             * constructor passes timeLeft.
             */
            const val TIME_LEFT = "time_left"

        }

    }
    // Single-cart form: valvaBex is false, merchantCount is 1, and the order, brand and merchant
    // id lists are null.
    constructor(cartId: String?,
    orderId: Int,
    orderTotal: Double,
    productsQuantity: Int,
    merchantId: Int,
    merchantName: String,
    promoCode: String,
    userEmail: String,
    userMobilePhone: String,
    userName: String,
    currency: String,
    afRevenue: Double,
    brandId: String,
    distance: Double?,
    deliveryType: DeliveryType?,
    merchantType: MerchantType?,
    isGift: Boolean,
    marketplaceMainCategories: List<String>,
    marketplaceSubCategories: List<String>,
    deliveryOption: String?,
    carPlateAdded: Boolean
    ) : this(
        cartId, orderId, orderTotal, productsQuantity,
        merchantId, merchantName, promoCode, userEmail,
        userMobilePhone, userName, currency, afRevenue,
        brandId, distance, deliveryType, merchantType,
        isGift, false, 1, null,
        null, null, marketplaceMainCategories, marketplaceSubCategories,
        deliveryOption, carPlateAdded, false
    )

    // Multi-cart form: it takes merchantCount and the id lists from the caller, while distance,
    // deliveryType and merchantType go to the private constructor as null, so those three keys
    // carry null here. Unlike the single-cart form, promoCode may be null.
    constructor(
        cartId: String?,
        orderId: Int,
        brandId: String,
        merchantId: Int,
        orderTotal: Double,
        merchantName: String,
        productsQuantity: Int,
        promoCode: String?,
        userEmail: String,
        userMobilePhone: String,
        userName: String,
        currency: String,
        afRevenue: Double,
        isGift: Boolean,
        valvaBex: Boolean,
        merchantCount: Int,
        orderIds: List<Int>,
        brandIds: List<String>,
        merchantIds: List<String>,
        marketplaceMainCategories: List<String>,
        marketplaceSubCategories: List<String>,
        deliveryOption: String?,
        carPlateAdded: Boolean
    ) : this(
        cartId, orderId, orderTotal, productsQuantity,
        merchantId, merchantName, promoCode,
        userEmail, userMobilePhone, userName,
        currency, afRevenue,
        brandId, null, null, null,
        isGift, valvaBex, merchantCount, orderIds,
        brandIds, merchantIds, marketplaceMainCategories,
        marketplaceSubCategories, deliveryOption,
        carPlateAdded, false
    )
}
