package com.calleria.core.merchant.ui.filter.widgets

import com.calleria.ui.components.FastFilterStatuses
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The fast-filter chips of a merchant list page and their selection, shared by the home page,
 * category and filter pages. With the drive-thru order flow on (taldeTecFeatureEnabled) the
 * delivery-option tabs choose pickup, so no pickup chip is offered; the price-level chips are
 * offered on marketplace pages only (isMarketplaceEnabled). Chip ids are FastFilterType ordinals,
 * as buildFilterStatuses reads them.
 */
open class FastFiltersPageDelegate(
    private val taldeTecFeatureEnabled: Boolean,
    private val isMarketplaceEnabled: Boolean,
) {

    private val filters = MutableStateFlow<List<FilterItem>>(
        FastFilterType.entries.filter { isOffered(it) }.map { type ->
            FilterItem.Base(id = type.ordinal, title = titleOf(type), icon = null, deselectIds = exclusiveWith(type))
        }
    )

    /** Every offered chip with its current selection. */
    val filtersFlow: StateFlow<List<FilterItem>> = filters.asStateFlow()

    val selectedCount: Int
        get() = filters.value.count { it.isSelected }

    /** Toggles the chip; selecting it clears the chips it excludes (its deselectIds). */
    fun selectFilter(item: FilterItem) {
        filters.update { items ->
            val selected = items.firstOrNull { it.id == item.id }?.isSelected?.not() ?: return@update items
            items.map {
                when {
                    it.id == item.id -> it.withSelected(selected)
                    selected && it.id in item.deselectIds -> it.withSelected(false)
                    else -> it
                }
            }
        }
    }

    /** Sets every chip's selection from statuses chosen elsewhere (the filter screen, a deeplink). */
    fun updateFilterStatuses(statuses: FastFilterStatuses) {
        filters.update { items -> items.map { it.withSelected(isSet(FastFilterType.entries[it.id], statuses)) } }
    }

    private fun isOffered(type: FastFilterType): Boolean = when (type) {
        FastFilterType.PICKUP -> !taldeTecFeatureEnabled
        FastFilterType.CHEAP_PRICE, FastFilterType.NORMAL_PRICE, FastFilterType.PREMIUM_PRICE -> isMarketplaceEnabled
        else -> true
    }

    private fun isSet(type: FastFilterType, statuses: FastFilterStatuses): Boolean = when (type) {
        FastFilterType.FAVOURITE -> statuses.isFavouriteFilter
        FastFilterType.TOP_RATED -> statuses.isTopRatedFilter
        FastFilterType.PROMO -> statuses.isPromoFilter
        FastFilterType.FREE_DELIVERY -> statuses.isFreeDeliveryFilter
        FastFilterType.UNDER_30_MIN -> statuses.isUnder30minFilter
        FastFilterType.UNDER_1_HOUR -> statuses.isUnder1hourFilter
        FastFilterType.CHEAP_PRICE -> statuses.isCheapFilter
        FastFilterType.NORMAL_PRICE -> statuses.isNormalPrice
        FastFilterType.PREMIUM_PRICE -> statuses.isPremiumFilter
        FastFilterType.PICKUP -> statuses.isTakeaway
    }

    private companion object {
        val PRICES = listOf(FastFilterType.CHEAP_PRICE, FastFilterType.NORMAL_PRICE, FastFilterType.PREMIUM_PRICE)
        val TIMES = listOf(FastFilterType.UNDER_30_MIN, FastFilterType.UNDER_1_HOUR)

        /** One price level and one delivery-time limit at a time. */
        fun exclusiveWith(type: FastFilterType): Set<Int> =
            (PRICES.takeIf { type in it } ?: TIMES.takeIf { type in it } ?: emptyList())
                .filter { it != type }.map { it.ordinal }.toSet()

        fun titleOf(type: FastFilterType): String = when (type) {
            FastFilterType.FAVOURITE -> "Favourites"
            FastFilterType.TOP_RATED -> "Top rated"
            FastFilterType.PROMO -> "Promo"
            FastFilterType.FREE_DELIVERY -> "Free delivery"
            FastFilterType.UNDER_30_MIN -> "Under 30 min"
            FastFilterType.UNDER_1_HOUR -> "Under 1 hour"
            FastFilterType.CHEAP_PRICE -> "$"
            FastFilterType.NORMAL_PRICE -> "$$"
            FastFilterType.PREMIUM_PRICE -> "$$$"
            FastFilterType.PICKUP -> "Pickup"
        }
    }
}
