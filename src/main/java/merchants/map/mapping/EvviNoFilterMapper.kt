/*
 * Converts between the shared-module EvviNoFilters and the UI's fast-filter statuses and filter
 * results, and counts active filters. toFastFilterStatuses feeds the filter bar from stored
 * filters plus the chosen delivery tab. toEvviNoFilters turns the user's chosen result back into
 * filters with the given order type. The single price range maps to three UI price flags, with
 * NOT_SET meaning none is set.
 */
package merchants.map.mapping

import com.calleria.core.merchant.ui.DeliveryOptionsTab
import com.calleria.core.merchant.ui.filter.FiltersResult
import com.calleria.core.merchant.ui.toDeliveryType
import com.calleria.ui.components.FastFilterStatuses
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.EvviNoFilters
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.EvviNoFilters.OrderType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.EvviNoFilters.PriceRange

class EvviNoFilterMapper {
    private fun Boolean.toInt() = if (this) 1 else 0

    /**
     * If several price flags are true, the first match in the order cheap, normal, premium wins;
     * none true gives NOT_SET.
     */
    private fun FastFilterStatuses.toPriceRange(): PriceRange {
        return when {
            isCheapFilter -> PriceRange.CHEAP
            isNormalPrice -> PriceRange.MID
            isPremiumFilter -> PriceRange.EXPENSIVE
            else -> PriceRange.NOT_SET
        }
    }

    /**
     * Each tag counts once, each true flag adds one and any set price range adds one; e.g. two
     * tags, favourite on and CHEAP gives 4, and order type is never counted.
     */
    fun countActiveFilters(filters: EvviNoFilters): Int {
        return (filters.tags.size +
                filters.isFavourite.toInt() +
                filters.isPromoted.toInt() +
                filters.isTopRated.toInt() +
                if (filters.priceRange == PriceRange.NOT_SET) 0 else 1
                )
    }

    fun toFastFilterStatuses(
        filters: EvviNoFilters,
        selectedTab: DeliveryOptionsTab
    ): FastFilterStatuses {
        val promoted = filters.isPromoted
        val favourite = filters.isFavourite
        val topRated = filters.isTopRated
        // At most one of these three is true because priceRange holds a single value.
        val priceCheap = filters.priceRange == PriceRange.CHEAP
        val priceMid = filters.priceRange == PriceRange.MID
        val priceExpensive = filters.priceRange == PriceRange.EXPENSIVE

        // The three parameters after the first three keep their defaults
        return FastFilterStatuses(
            favourite,
            topRated,
            promoted,
            isCheapFilter = priceCheap,
            isNormalPrice = priceMid,
            isPremiumFilter = priceExpensive,
            deliveryType = selectedTab.toDeliveryType(),
        )
    }

    fun toEvviNoFilters(
        filtersResult: FiltersResult,
        orderType: OrderType,
    ): EvviNoFilters {
        return filtersResult.filter.let { fastFilterStatuses ->
            EvviNoFilters(
                isPromoted = fastFilterStatuses.isPromoFilter,
                isFavourite = fastFilterStatuses.isFavouriteFilter,
                isTopRated = fastFilterStatuses.isTopRatedFilter,
                priceRange = fastFilterStatuses.toPriceRange(),
                tags = filtersResult.selectedTags.map { it.id },
                orderType = orderType,
            )
        }
    }
}
