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
     * Flags are checked in order, so if more than one is set, cheap wins over mid and mid over
     * expensive; none set gives NOT_SET.
     */
    private fun FastFilterStatuses.toPriceRange(): PriceRange {
        return when {
            cheap -> PriceRange.CHEAP
            mid -> PriceRange.MID
            expensive -> PriceRange.EXPENSIVE
            else -> PriceRange.NOT_SET
        }
    }

    /**
     * Each selected tag counts once, each true flag once, and any price range other than NOT_SET
     * once; e.g. two tags, favourite and CHEAP gives 4.
     */
    fun countActiveFilters(filters: EvviNoFilters): Int {
        return (filters.tags.size +
                filters.favourite.toInt() +
                filters.promoted.toInt() +
                filters.topRated.toInt() +
                if (filters.priceRange == PriceRange.NOT_SET) 0 else 1
                )
    }

    fun toFastFilterStatuses(
        filters: EvviNoFilters,
        selectedTab: DeliveryOptionsTab
    ): FastFilterStatuses {
        // Delivery tab is not counted as a filter here, only mapped into the statuses below.
        val promoted = filters.promoted
        val favourite = filters.favourite
        val topRated = filters.topRated
        // At most one of the three price flags is true, since priceRange holds a single value.
        val priceCheap = filters.priceRange == PriceRange.CHEAP
        val priceMid = filters.priceRange == PriceRange.MID
        val priceExpensive = filters.priceRange == PriceRange.EXPENSIVE

        // The three parameters after the first three keep their defaults
        return FastFilterStatuses(
            favourite,
            topRated,
            promoted,
            cheap = priceCheap,
            mid = priceMid,
            expensive = priceExpensive,
            deliveryType = selectedTab.toDeliveryType(),
        )
    }

    fun toEvviNoFilters(
        filtersResult: FiltersResult,
        orderType: OrderType,
    ): EvviNoFilters {
        // Tag ids are kept in the order of selectedTags; duplicates there are not removed and
        // would each add to the active count.
        return filtersResult.statuses.let { fastFilterStatuses ->
            EvviNoFilters(
                promoted = fastFilterStatuses.promoted,
                favourite = fastFilterStatuses.favourite,
                topRated = fastFilterStatuses.topRated,
                priceRange = fastFilterStatuses.toPriceRange(),
                tags = filtersResult.selectedTags.map { it.id },
                resultCount = filtersResult.resultCount,
                titleText = filtersResult.title,
                orderType = orderType,
            )
        }
    }
}
