/*
 * Holds one merchant's data for the cart and order models: identity, vertical, business unit,
 * status, product view type, contact and delivery flags, location and courier type. It is a plain
 * immutable data class with no logic of its own.
 */
package app.cart.model

import checkout.order.LocationModel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType
import com.calleria.core.merchant.entity.CourierType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantVertical
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.Status

/**
 * Image, phone, distance, English name and location may be null. Nothing makes isFoodMerchant and
 * isCommerceMerchant exclusive, so both can be true.
 */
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
    val locationModel: LocationModel?,
    val courierType: CourierType,
)
