/*
 * Order-history bundle line mapped from snake_case JSON keys, carrying prices, unit count, nested
 * item lines and marketplace category names; every field may be null.
 */
package order.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This fully qualified serial name, not the Kotlin class name, identifies the type in serialized
 * form, such as polymorphic type discriminators.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.history.BundleOrderLineDto")
data class BundleOrderLineDto(
    @SerialName("bundle_id")
    val bundleId: String?,
    @SerialName("name")
    val name: String?,
    @SerialName("base_price")
    val basePrice: Double?,
    @SerialName("total_price")
    val totalPrice: Double?,
    @SerialName("units_count")
    val unitsCount: Int?,
    @SerialName("bundle_items")
    val bundleItems: List<OrderLineDto>?,
    @SerialName("marketplace_main_categories")
    val marketplaceMainCategories: List<String>?,
    @SerialName("marketplace_sub_categories")
    val marketplaceSubCategories: List<String>?
)
