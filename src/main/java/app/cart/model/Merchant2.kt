package app.cart.model

import checkout.order.LocationModel
import com.calleria.core.merchant.entity.CourierType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantVertical
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.Status

/**
 * The merchant of a tracked order: who prepares and (for own-delivery merchants) delivers it, its
 * current status and where it is (location is null without both coordinates).
 */
data class Merchant2(
    val merchantId: Int,
    val name: String,
    val merchantVertical: MerchantVertical,
    val businessUnitId: String,
    val image: String?,
    val status: Status,
    val phone: String?,
    val isOwnDelivery: Boolean,
    val isFoodMerchant: Boolean,
    val isCommerceMerchant: Boolean,
    val distance: String?,
    val englishName: String?,
    val locationModel: LocationModel?,
    val courierType: CourierType,
    val productViewType: ProductViewType,
)
