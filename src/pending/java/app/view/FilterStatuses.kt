/*
 * Counts how many of eleven status flags are on, each true adding one; e.g. halal and favourite
 * alone give 2.
 */
package app.view

import com.calleria.ui.components.FastFilterStatuses

fun FastFilterStatuses.countEnabled(): Int =
    boolToInt(
        isFeatured
    ) + boolToInt(isFreeDelivery) + boolToInt(isNewArrivals) + boolToInt(isTopRated) + boolToInt(isAdditionalFilter) + boolToInt(
        isExtraFilter
    ) + boolToInt(isOffersOnly) + boolToInt(isHalal) + boolToInt(isOnlineNow) + boolToInt(isVegetarian) + boolToInt(isFavorite)

private fun boolToInt(b: Boolean): Int = if (b) 1 else 0
