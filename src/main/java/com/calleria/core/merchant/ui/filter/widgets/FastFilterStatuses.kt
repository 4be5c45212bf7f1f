/*
 * Folds a list of fast-filter items into one FastFilterStatuses value. Each item's id is compared
 * with FastFilterType ordinals, and its isSelected flag sets the matching status. The given
 * delivery type, or one derived from the pickup filter, fills deliveryType and gates some flags.
 */
package com.calleria.core.merchant.ui.filter.widgets

import com.calleria.ui.components.FastFilterStatuses
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType

fun List<FilterItem>.buildFilterStatuses(type: DeliveryType? = null): FastFilterStatuses {
    // Free delivery, under 30 min and pickup are only taken into account for delivery or an unknown type
    val deliveryFiltersEnabled = type == null || type == DeliveryType.DELIVERY

    var pickup = false
    var favourite = false
    var topRated = false
    var promo = false
    var freeDelivery = false
    var under30Min = false
    var under1Hour = false
    var cheapPrice = false
    var normalPrice = false
    var premiumPrice = false

    for (item in this) {
        // Because ids are matched against enum ordinals, reordering FastFilterType changes which
        // item sets which flag; unknown ids are skipped, and for a repeated id the later item
        // wins.
        when (item.id) {
            FastFilterType.FAVOURITE.ordinal -> favourite = item.isSelected
            FastFilterType.TOP_RATED.ordinal -> topRated = item.isSelected
            FastFilterType.PROMO.ordinal -> promo = item.isSelected
            // With type TAKEAWAY, a selected free-delivery, under-30-minute or pickup item leaves
            // its flag false.
            FastFilterType.FREE_DELIVERY.ordinal -> if (deliveryFiltersEnabled) freeDelivery = item.isSelected
            FastFilterType.UNDER_30_MIN.ordinal -> if (deliveryFiltersEnabled) under30Min = item.isSelected
            FastFilterType.CHEAP_PRICE.ordinal -> cheapPrice = item.isSelected
            FastFilterType.PREMIUM_PRICE.ordinal -> premiumPrice = item.isSelected
            FastFilterType.PICKUP.ordinal -> if (deliveryFiltersEnabled) pickup = item.isSelected
            FastFilterType.UNDER_1_HOUR.ordinal -> under1Hour = item.isSelected
            FastFilterType.NORMAL_PRICE.ordinal -> normalPrice = item.isSelected
        }
    }

    return FastFilterStatuses(
        isFavouriteFilter = favourite,
        isTopRatedFilter = topRated,
        isPromoFilter = promo,
        isFreeDeliveryFilter = freeDelivery,
        isUnder30minFilter = under30Min,
        isUnder1hourFilter = under1Hour,
        isCheapFilter = cheapPrice,
        isNormalPrice = normalPrice,
        isPremiumFilter = premiumPrice,
        deliveryType = type ?: when {
            // Reached only when type is null, where pickup was read: a selected PICKUP item gives
            // TAKEAWAY, otherwise DELIVERY.
            pickup -> DeliveryType.TAKEAWAY
            else -> DeliveryType.DELIVERY
        }
    )
}
