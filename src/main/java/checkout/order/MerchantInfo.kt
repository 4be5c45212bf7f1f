/*
 * Describes a merchant: its id, names, vertical, contact phone, location, and flags for delivery
 * and merchant kind.
 */
package checkout.order

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantVertical

/**
 * Data-class equality compares every field, including the LocationModel. image, distance and
 * englishName are the only nullable fields.
 */
data class MerchantInfo(
    val id: Int,
    val name: String,
    val merchantVertical: MerchantVertical,
    val image: String?,
    val phone: String,
    val locationModel: LocationModel,
    val isOwnDelivery: Boolean,
    val isCommerceMerchant: Boolean,
    val isFoodMerchant: Boolean,
    val distance: String?,
    val englishName: String?,
    val mainCategoryId: String,
)
