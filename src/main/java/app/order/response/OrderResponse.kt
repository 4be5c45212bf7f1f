/*
 * Maps an order-details response with Gson. The top-level status and message wrap OrderDetails
 * under the data key, and the nested classes mirror each JSON object inside it. Every field except
 * RefundInfo.refundAmounts is declared nullable, and an absent key leaves its field null, so
 * callers must handle null throughout. OrderLine describes both plain lines and the items inside
 * each OrderBundle, and DeliveryDetails also references PaymentDetails. Integer codes such as
 * deliveryType, paymentMethod and the various status fields pass through as raw numbers.
 */
package app.order.response

import app.cart.dto.MemberCartDto
import app.catalog.dto.ProductOptionDto
import app.order.dto.PositiveMomentDto
import app.order.dto.StatusTextsDto
import com.calleria.core.merchant.data.entity.ProductViewTypeDto
import com.google.gson.annotations.SerializedName

/**
 * Top-level envelope: status and message describe the response, and data carries the order itself.
 */
class OrderResponse(
        @SerializedName("status")
        val status: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("data")
        val data: OrderDetails?
) {
    /**
     * One row of PaymentDetails.properties. It has the same name/value/type shape as OrderProperty
     * and PropertyEntry, but it is a separate type, so they are not interchangeable.
     */
    class PaymentProperty(
            @SerializedName("name")
            val name: String?,
            @SerializedName("value")
            val value: String?,
            @SerializedName("type")
            val type: String?
    )

    /**
     * The order payload under data. It links merchant, address, driver and car info, line items
     * and bundles, payment details and the OrderInfo2 block read from order_details. status_text,
     * min_eta and max_eta arrive as plain strings and are not parsed here.
     * groupOrderMembersDetails reuses MemberCartDto from the cart package.
     */
    class OrderDetails(
            @SerializedName("status_text")
            val statusText: String?,
            @SerializedName("is_scheduled")
            val isScheduled: Boolean?,
            @SerializedName("is_self_pickup")
            val isSelfPickup: Boolean?,
            @SerializedName("min_eta")
            val minEta: String?,
            @SerializedName("max_eta")
            val maxEta: String?,
            @SerializedName("allow_cancel")
            val allowCancel: Boolean?,
            @SerializedName("promo_code")
            val promoCode: String?,
            @SerializedName("merchant_info")
            val merchantInfo: MerchantInfo?,
            @SerializedName("address_info")
            val addressInfo: AddressInfo?,
            @SerializedName("driver_info")
            val driverInfo: DriverInfo?,
            @SerializedName("order_lines")
            val orderLines: List<OrderLine>?,
            @SerializedName("order_lines_bundles")
            val orderLinesBundles: List<OrderBundle>?,
            @SerializedName("payment_details")
            val paymentDetails: PaymentDetails?,
            @SerializedName("order_details")
            val orderDetails: OrderInfo2?,
            @SerializedName("status_texts_info")
            val statusTextsInfo: StatusTextsDto?,
            @SerializedName("positive_moments")
            val positiveMoments: List<PositiveMomentDto>?,
            @SerializedName("is_next_day_delivery")
            val isNextDayDelivery: Boolean?,
            @SerializedName("charity_amount")
            val charityAmount: Double?,
            @SerializedName("delivery_type")
            val deliveryType: Int?,
            @SerializedName("car_details")
            val carDetails: CarDetails?,
            @SerializedName("taldetec_notified")
            val taldetecNotified: Boolean?,
            @SerializedName("group_order_members_details")
            val groupOrderMembersDetails: List<MemberCartDto>?
    )

    /**
     * Vehicle details from car_details. Model and color each come in two fields, with the
     * Ar-suffixed ones mapped from the model_ar and color_ar keys.
     */
    class CarDetails(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("plate_number")
            val plateNumber: String?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("model")
            val model: String?,
            @SerializedName("model_ar")
            val modelAr: String?,
            @SerializedName("color")
            val color: String?,
            @SerializedName("color_ar")
            val colorAr: String?
    )

    /**
     * Order-level info under order_details: the order and status ids, a stock-out timestamp kept
     * as a Long whose unit this class does not fix, a label flag, and its own OrderProperty list.
     */
    class OrderInfo2(
            @SerializedName("order_id")
            val orderId: Int?,
            @SerializedName("order_status_id")
            val orderStatusId: Int?,
            @SerializedName("last_stock_out_time_stamp")
            val lastStockOutTimeStamp: Long?,
            @SerializedName("show_stock_out_label")
            val showStockOutLabel: Boolean?,
            @SerializedName("properties")
            val properties: List<OrderProperty>?
    )

    /**
     * One entry of OrderInfo2.properties; all three fields are kept as strings.
     */
    class OrderProperty(
            @SerializedName("name")
            val name: String?,
            @SerializedName("value")
            val value: String?,
            @SerializedName("type")
            val type: String?
    )

    /**
     * Merchant block. current_status is text while status is an integer, and distance is a string
     * rather than a number. productViewType reuses ProductViewTypeDto, so Gson parses it with that
     * class's own mapping.
     */
    class MerchantInfo(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("vertical")
            val vertical: Int?,
            @SerializedName("business_unit_id")
            val businessUnitId: String?,
            @SerializedName("logo_uri")
            val logoUri: String?,
            @SerializedName("current_status")
            val currentStatus: String?,
            @SerializedName("status")
            val status: Int?,
            @SerializedName("product_view_type")
            val productViewType: ProductViewTypeDto?,
            @SerializedName("phone")
            val phone: String?,
            @SerializedName("is_own_delivery")
            val isOwnDelivery: Boolean?,
            @SerializedName("is_food_merchant")
            val isFoodMerchant: Boolean?,
            @SerializedName("distance")
            val distance: String?,
            @SerializedName("english_name")
            val englishName: String?,
            @SerializedName("latitude")
            val latitude: Double?,
            @SerializedName("longitude")
            val longitude: Double?,
            @SerializedName("courier_type")
            val courierType: String?
    )

    /**
     * Order address. It matches AddressDto's fields but adds addressIconType and exposes latitude
     * and longitude publicly.
     */
    class AddressInfo(
            @SerializedName("label")
            val label: String?,
            @SerializedName("address")
            val address: String?,
            @SerializedName("apartment_info")
            val apartmentInfo: String?,
            @SerializedName("address_icon_type")
            val addressIconType: Int?,
            @SerializedName("latitude")
            val latitude: Double?,
            @SerializedName("longitude")
            val longitude: Double?
    )

    /**
     * Driver name, phone and coordinates. The whole object is null when driver_info is absent, so
     * check it before reading a position.
     */
    class DriverInfo(
            @SerializedName("name")
            val name: String?,
            @SerializedName("latitude")
            val latitude: Double?,
            @SerializedName("longitude")
            val longitude: Double?,
            @SerializedName("phone")
            val phone: String?
    )

    /**
     * A purchased item with base and total price as Doubles and an integer unit count. merchantId
     * and merchantName are private, so only merchantEnglishName is readable from outside.
     * additionalOptions reuses ProductOptionDto. The same class also describes each entry of
     * OrderBundle.bundleItems, which is where isFreeBundleItem is read.
     */
    class OrderLine(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("image_uri")
            val imageUri: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("english_name")
            val englishName: String?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("base_price")
            val basePrice: Double?,
            @SerializedName("total_price")
            val totalPrice: Double?,
            @SerializedName("units_count")
            val unitsCount: Int?,
            @SerializedName("merchant_id")
            private val merchantId: String?,
            @SerializedName("merchant_name")
            private val merchantName: String?,
            @SerializedName("merchant_english_name")
            val merchantEnglishName: String?,
            @SerializedName("main_category_id")
            val mainCategoryId: String?,
            @SerializedName("additional_options")
            val additionalOptions: List<ProductOptionDto>?,
            @SerializedName("product_id")
            val productId: String?,
            @SerializedName("marketplace_main_categories")
            val marketplaceMainCategories: List<String>?,
            @SerializedName("marketplace_sub_categories")
            val marketplaceSubCategories: List<String>?,
            @SerializedName("is_free_bundle_item")
            val isFreeBundleItem: Boolean?
    )

    /**
     * A bundle with its own prices, unit count and merchant fields. Its contents are OrderLine
     * objects in bundleItems, so per-item data is read there rather than from the bundle. Unlike
     * OrderLine, it has no image or options fields.
     */
    class OrderBundle(
            @SerializedName("name")
            val name: String?,
            @SerializedName("english_name")
            val englishName: String?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("base_price")
            val basePrice: Double?,
            @SerializedName("total_price")
            val totalPrice: Double?,
            @SerializedName("units_count")
            val unitsCount: Int?,
            @SerializedName("merchant_id")
            private val merchantId: String?,
            @SerializedName("merchant_name")
            private val merchantName: String?,
            @SerializedName("merchant_english_name")
            val merchantEnglishName: String?,
            @SerializedName("main_category_id")
            val mainCategoryId: String?,
            @SerializedName("bundle_id")
            val bundleId: String?,
            @SerializedName("bundle_items")
            val bundleItems: List<OrderLine>?,
            @SerializedName("marketplace_main_categories")
            val marketplaceMainCategories: List<String>?,
            @SerializedName("marketplace_sub_categories")
            val marketplaceSubCategories: List<String>?
    )

    /**
     * Payment summary. paidTotalPrice and driverTipsRefundState are strings, paymentMethod is an
     * integer code, and refundInfo nests the refund breakdown. DeliveryDetails reuses this class
     * for its payment_details key.
     */
    class PaymentDetails(
            @SerializedName("properties")
            val properties: List<PaymentProperty>?,
            @SerializedName("paid_total_price")
            val paidTotalPrice: String?,
            @SerializedName("is_refundable_to_card")
            val isRefundableToCard: Boolean?,
            @SerializedName("driver_tips_refund_state")
            val driverTipsRefundState: String?,
            @SerializedName("payment_method")
            val paymentMethod: Int?,
            @SerializedName("payment_method_additional_info")
            val paymentMethodAdditionalInfo: String?,
            @SerializedName("refund_info")
            val refundInfo: RefundInfo?
    )

    /**
     * Refund breakdown. refundAmounts is the only field in this file declared non-null, while the
     * card-refund and confirmation texts stay nullable.
     */
    class RefundInfo(
            @SerializedName("refund_amounts")
            val refundAmounts: List<RefundAmount>,
            @SerializedName("refund_to_card")
            val refundToCard: String?,
            @SerializedName("refund_to_card_rule")
            val refundToCardRule: String?,
            @SerializedName("refund_confirmation_message_title")
            val refundConfirmationMessageTitle: String?,
            @SerializedName("refund_confirmation_message_info")
            val refundConfirmationMessageInfo: String?
    )

    /**
     * One refund line. type is private, so other code sees only name and value.
     */
    class RefundAmount(
            @SerializedName("name")
            val name: String?,
            @SerializedName("value")
            val value: String?,
            @SerializedName("type")
            private val type: String?
    )
}
