package app.fee

import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.core.merchant.entity.Promotion
import com.calleria.core.merchant.entity.StatusMerchant
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantPromotion
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantStatus
import merchant.mapping.ProductViewTypeMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantItem as DomainMerchantItem

// Moved out of the pending MerchantMapper.kt (its other mappers read catalogue types the tree does not hold):
// the shared module's merchant list entry as the app's MerchantItem.

fun MerchantPromotion.toPromotion(): Promotion = Promotion(kind, value)

/**
 * The when is exhaustive with no else branch. Every domain status must have a matching
 * StatusMerchant value.
 */
fun MerchantStatus.toStatusMerchant(): StatusMerchant =
    when (this) {
        MerchantStatus.Opened -> StatusMerchant.Opened
        MerchantStatus.Busy -> StatusMerchant.Busy
        MerchantStatus.Closed -> StatusMerchant.Closed
        MerchantStatus.AvailableForTakeaway -> StatusMerchant.AvailableForTakeaway
        MerchantStatus.CurrentlyUnavailable -> StatusMerchant.CurrentlyUnavailable
        MerchantStatus.OneHourLeft -> StatusMerchant.OneHourLeft
    }

/**
 * The arguments are positional in MerchantItem constructor order.
 */
fun DomainMerchantItem.toMerchantItem(): MerchantItem =
    MerchantItem(
        id,
        statusMerchant.toStatusMerchant(),
        imageUrl,
        name,
        tags,
        rating,
        distance,
        englishName,
        isPromoted,
        promotions.map { it.toPromotion() },
        averageOrderValue,
        timeValue,
        timeUnit,
        ProductViewTypeMapper.map(productViewType),
        minETA,
        isFavourite,
        businessUnitId,
        mainCategoryId,
        isCashbackSupported,
    )
