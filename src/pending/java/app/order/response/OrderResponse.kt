package app.order.response

import app.cart.dto.MemberCartDto
import app.catalog.dto.ProductOptionDto
import app.order.dto.PositiveMomentDto
import app.order.dto.StatusTextsDto
import com.calleria.core.merchant.data.entity.ProductViewTypeDto
import p6.c_2

/**
 * Envelope for an order reply; data may be null, so callers check status and message before
 * reading it.
 */
class OrderResponse(
        @c_2("status")
        val status: String?,
        @c_2("message")
        val message: String?,
        @c_2("data")
        val data: OrderDetails?
) {
    /**
     * Same shape as PropertyEntry and OrderProperty, but a separate type, so the three do not
     * convert into each other.
     */
    class PaymentProperty(
            @c_2("name")
            val name: String?,
            @c_2("value")
            val value: String?,
            @c_2("type")
            val type: String?
    )

    /**
     * Every field is nullable, so an absent key leaves null rather than a default; callers must
     * handle each one being missing.
     */
    class OrderDetails(
            @c_2("status_text")
            val statusText: String?,
            @c_2("is_scheduled")
            val isScheduled: Boolean?,
            @c_2("is_self_pickup")
            val isSelfPickup: Boolean?,
            @c_2("min_eta")
            val minEta: String?,
            @c_2("max_eta")
            val maxEta: String?,
            @c_2("allow_cancel")
            val allowCancel: Boolean?,
            @c_2("promo_code")
            val promoCode: String?,
            @c_2("merchant_info")
            val merchantInfo: MerchantInfo?,
            @c_2("address_info")
            val addressInfo: AddressInfo?,
            @c_2("driver_info")
            val driverInfo: DriverInfo?,
            @c_2("order_lines")
            val orderLines: List<OrderLine>?,
            @c_2("order_lines_bundles")
            val orderLinesBundles: List<OrderBundle>?,
            @c_2("payment_details")
            val paymentDetails: PaymentDetails?,
            @c_2("order_details")
            val orderDetails: OrderInfo2?,
            @c_2("status_texts_info")
            val statusTextsInfo: StatusTextsDto?,
            @c_2("positive_moments")
            val positiveMoments: List<PositiveMomentDto>?,
            @c_2("is_next_day_delivery")
            val isNextDayDelivery: Boolean?,
            @c_2("charity_amount")
            val charityAmount: Double?,
            @c_2("delivery_type")
            val deliveryType: Int?,
            @c_2("car_details")
            val carDetails: CarDetails?,
            @c_2("taldetec_notified")
            val taldetecNotified: Boolean?,
            @c_2("group_order_members_details")
            val groupOrderMembersDetails: List<MemberCartDto>?
    )

    /**
     * The "_ar" fields hold a second-language text next to the default one; either may be null on
     * its own.
     */
    class CarDetails(
            @c_2("id")
            val id: Int?,
            @c_2("plate_number")
            val plateNumber: String?,
            @c_2("description")
            val description: String?,
            @c_2("name")
            val name: String?,
            @c_2("model")
            val model: String?,
            @c_2("model_ar")
            val modelAr: String?,
            @c_2("color")
            val color: String?,
            @c_2("color_ar")
            val colorAr: String?
    )

    class OrderInfo2(
            @c_2("order_id")
            val orderId: Int?,
            @c_2("order_status_id")
            val orderStatusId: Int?,
            @c_2("last_stock_out_time_stamp")
            val lastStockOutTimeStamp: Long?,
            @c_2("show_stock_out_label")
            val showStockOutLabel: Boolean?,
            @c_2("properties")
            val properties: List<OrderProperty>?
    )

    class OrderProperty(
            @c_2("name")
            val name: String?,
            @c_2("value")
            val value: String?,
            @c_2("type")
            val type: String?
    )

    class MerchantInfo(
            @c_2("id")
            val id: Int?,
            @c_2("name")
            val name: String?,
            @c_2("vertical")
            val vertical: Int?,
            @c_2("business_unit_id")
            val businessUnitId: String?,
            @c_2("logo_uri")
            val logoUri: String?,
            @c_2("current_status")
            val currentStatus: String?,
            @c_2("status")
            val status: Int?,
            @c_2("product_view_type")
            val productViewType: ProductViewTypeDto?,
            @c_2("phone")
            val phone: String?,
            @c_2("is_own_delivery")
            val isOwnDelivery: Boolean?,
            @c_2("is_food_merchant")
            val isFoodMerchant: Boolean?,
            @c_2("distance")
            val distance: String?,
            @c_2("english_name")
            val englishName: String?,
            @c_2("latitude")
            val latitude: Double?,
            @c_2("longitude")
            val longitude: Double?,
            @c_2("courier_type")
            val courierType: String?
    )

    class AddressInfo(
            @c_2("label")
            val label: String?,
            @c_2("address")
            val address: String?,
            @c_2("apartment_info")
            val apartmentInfo: String?,
            @c_2("address_icon_type")
            val addressIconType: Int?,
            @c_2("latitude")
            val latitude: Double?,
            @c_2("longitude")
            val longitude: Double?
    )

    class DriverInfo(
            @c_2("name")
            val name: String?,
            @c_2("latitude")
            val latitude: Double?,
            @c_2("longitude")
            val longitude: Double?,
            @c_2("phone")
            val phone: String?
    )

    /**
     * merchantId and merchantName are private, so they are filled from JSON but cannot be read
     * outside this class.
     */
    class OrderLine(
            @c_2("id")
            val id: Int?,
            @c_2("image_uri")
            val imageUri: String?,
            @c_2("name")
            val name: String?,
            @c_2("english_name")
            val englishName: String?,
            @c_2("description")
            val description: String?,
            @c_2("base_price")
            val basePrice: Double?,
            @c_2("total_price")
            val totalPrice: Double?,
            @c_2("units_count")
            val unitsCount: Int?,
            @c_2("merchant_id")
            private val merchantId: String?,
            @c_2("merchant_name")
            private val merchantName: String?,
            @c_2("merchant_english_name")
            val merchantEnglishName: String?,
            @c_2("main_category_id")
            val mainCategoryId: String?,
            @c_2("additional_options")
            val additionalOptions: List<ProductOptionDto>?,
            @c_2("product_id")
            val productId: String?,
            @c_2("marketplace_main_categories")
            val marketplaceMainCategories: List<String>?,
            @c_2("marketplace_sub_categories")
            val marketplaceSubCategories: List<String>?,
            @c_2("is_free_bundle_item")
            val isFreeBundleItem: Boolean?
    )

    /**
     * A bundle holds its own OrderLine list in bundleItems; a line may appear there rather than in
     * orderLines.
     */
    class OrderBundle(
            @c_2("name")
            val name: String?,
            @c_2("english_name")
            val englishName: String?,
            @c_2("description")
            val description: String?,
            @c_2("base_price")
            val basePrice: Double?,
            @c_2("total_price")
            val totalPrice: Double?,
            @c_2("units_count")
            val unitsCount: Int?,
            @c_2("merchant_id")
            private val merchantId: String?,
            @c_2("merchant_name")
            private val merchantName: String?,
            @c_2("merchant_english_name")
            val merchantEnglishName: String?,
            @c_2("main_category_id")
            val mainCategoryId: String?,
            @c_2("bundle_id")
            val bundleId: String?,
            @c_2("bundle_items")
            val bundleItems: List<OrderLine>?,
            @c_2("marketplace_main_categories")
            val marketplaceMainCategories: List<String>?,
            @c_2("marketplace_sub_categories")
            val marketplaceSubCategories: List<String>?
    )

    class PaymentDetails(
            @c_2("properties")
            val properties: List<PaymentProperty>?,
            @c_2("paid_total_price")
            val paidTotalPrice: String?,
            @c_2("is_refundable_to_card")
            val isRefundableToCard: Boolean?,
            @c_2("driver_tips_refund_state")
            val driverTipsRefundState: String?,
            @c_2("payment_method")
            val paymentMethod: Int?,
            @c_2("payment_method_additional_info")
            val paymentMethodAdditionalInfo: String?,
            @c_2("refund_info")
            val refundInfo: RefundInfo?
    )

    /**
     * refundAmounts is non-nullable in Kotlin, but a reflective parser can still leave it null
     * when the key is missing.
     */
    class RefundInfo(
            @c_2("refund_amounts")
            val refundAmounts: List<RefundAmount>,
            @c_2("refund_to_card")
            val refundToCard: String?,
            @c_2("refund_to_card_rule")
            val refundToCardRule: String?,
            @c_2("refund_confirmation_message_title")
            val refundConfirmationMessageTitle: String?,
            @c_2("refund_confirmation_message_info")
            val refundConfirmationMessageInfo: String?
    )

    class RefundAmount(
            @c_2("name")
            val name: String?,
            @c_2("value")
            val value: String?,
            @c_2("type")
            private val type: String?
    )
}
