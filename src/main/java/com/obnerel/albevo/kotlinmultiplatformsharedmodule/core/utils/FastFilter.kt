/*
 * Holds a set of boolean quick-filter toggles plus a delivery type, and derives from them
 * convenience flags, an estimated time limit and a price range. Equality, hashing and text cover
 * only the constructor values, so the derived fields always follow from them.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType

class FastFilter(
    val isFavourite: Boolean = false,
    val isTopRated: Boolean = false,
    val isPromo: Boolean = false,
    val isFreeDelivery: Boolean = false,
    val isUnder30Min: Boolean = false,
    val isCheapPrice: Boolean = false,
    val isPremiumPrice: Boolean = false,
    val isNormalPrice: Boolean = false,
    val isUnder1Hour: Boolean = false,
    val deliveryType: DeliveryType = DeliveryType.DELIVERY,
    ) {
    /**
     * Computed once from deliveryType at construction; isNotDelivery is true for takeaway,
     * drive-through and any other non-delivery value.
     */
    val isTakeaway = deliveryType == DeliveryType.TAKEAWAY
    val isTaldeTec = deliveryType == DeliveryType.DRIVE_THRU
    val isNotDelivery = deliveryType != DeliveryType.DELIVERY

    /**
     * When both time flags are set the one-hour limit wins, so isUnder1Hour=true with
     * isUnder30Min=true gives 60.
     */
    val estimatedTime = when {
        isUnder1Hour -> 60
        isUnder30Min -> 30
        else -> null
    }
    /**
     * Only one range is picked, checked in the order cheap, mid, expensive; cheap plus premium
     * gives CHEAP.
     */
    val priceRange = when {
        isCheapPrice -> PriceRange.CHEAP
        isNormalPrice -> PriceRange.MID
        isPremiumPrice -> PriceRange.EXPENSIVE
        else -> PriceRange.NOT_SET
    }

    /**
     * value is the numeric code of each range, with NOT_SET as 0.
     */
    enum class PriceRange(val value: Int) {
        NOT_SET(0),
        CHEAP(1),
        MID(2),
        EXPENSIVE(3)
    }


    /**
     * Compares only constructor values, since every derived property is computed from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FastFilter) return false

        if (isFavourite != other.isFavourite) return false
        if (isTopRated != other.isTopRated) return false
        if (isPromo != other.isPromo) return false
        if (isFreeDelivery != other.isFreeDelivery) return false
        if (isUnder30Min != other.isUnder30Min) return false
        if (isCheapPrice != other.isCheapPrice) return false
        if (isPremiumPrice != other.isPremiumPrice) return false
        if (isNormalPrice != other.isNormalPrice) return false
        if (isUnder1Hour != other.isUnder1Hour) return false
        return deliveryType == other.deliveryType
    }

    /**
     * Combines the same fields as equals with the multiply-by-31 scheme, so equal filters hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = isFavourite.hashCode()
        result = 31 * result + isTopRated.hashCode()
        result = 31 * result + isPromo.hashCode()
        result = 31 * result + isFreeDelivery.hashCode()
        result = 31 * result + isUnder30Min.hashCode()
        result = 31 * result + isCheapPrice.hashCode()
        result = 31 * result + isPremiumPrice.hashCode()
        result = 31 * result + isNormalPrice.hashCode()
        result = 31 * result + isUnder1Hour.hashCode()
        result = 31 * result + deliveryType.hashCode()
        return result
    }

    override fun toString(): String {
        return "FastFilter(isFavourite=$isFavourite, isTopRated=$isTopRated, isPromo=$isPromo, isFreeDelivery=$isFreeDelivery, isUnder30min=$isUnder30Min, isCheapPrice=$isCheapPrice, isPremiumPrice=$isPremiumPrice, isNormalPrice=$isNormalPrice, isUnder1Hour=$isUnder1Hour, deliveryType=$deliveryType)"
    }

    companion object
}
