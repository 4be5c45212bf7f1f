/*
 * Holds one order-history entry decoded from snake_case JSON by kotlinx.serialization, with
 * status, addresses and line lists decoded through their own serializable types. Prices, cashback
 * and the creation time stay as raw strings, and some properties are renamed from their keys, such
 * as total_price to total and base_price to totalBeforeDiscount.
 */
package order.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so an explicit null decodes, while a missing key
 * fails unless the Json configuration relaxes that. The class-level serial name replaces the
 * Kotlin class name in the descriptor and in polymorphic type tags.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.history.OrderDto")
data class OrderDto(
    @SerialName("id") val id: Int?,
    @SerialName("order_hash") val orderHash: String?,
    @SerialName("merchant_id") val merchantId: Int?,
    @SerialName("merchant_name") val merchantName: String?,
    @SerialName("merchant_english_name") val merchantEnglishName: String?,
    @SerialName("merchant_image_url") val merchantImageUrl: String?,
    @SerialName("vertical") val merchantVertical: Int?,
    @SerialName("main_category_id") val mainCategoryId: String?,
    @SerialName("branch_id") val branchId: String?,
    @SerialName("business_unit_id") val businessUnitId: String?,
    @SerialName("title") val title: String?,
    @SerialName("cashback_amount") val cashbackAmount: String?,
    @SerialName("total_price") val total: String?,
    @SerialName("base_price") val totalBeforeDiscount: String?,
    @SerialName("status") val status: StatusDto?,
    @SerialName("pickup_address") val pickupAddress: AddressDto?,
    @SerialName("drop_off_address") val dropOffAddress: AddressDto?,
    @SerialName("order_lines") val orderLines: List<OrderLineDto>?,
    @SerialName("order_lines_bundles") val bundleOrderLines: List<BundleOrderLineDto>?,
    @SerialName("is_snoosend") val isSnoosend: Boolean?,
    @SerialName("is_food") val isFood: Boolean?,
    @SerialName("is_self_pickup") val isSelfPickup: Boolean?,
    @SerialName("delivery_type") val deliveryType: Int?,
    @SerialName("taldetec_notified") val isTaldeTecNotified: Boolean?,
    @SerialName("created_at") val createdAt: String?,
)
