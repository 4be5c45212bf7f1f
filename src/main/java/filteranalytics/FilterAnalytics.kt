/*
 * Turns the list page's filter state into one FiltersApplied event and hands it to the analytics
 * sender; nothing is kept between calls, so each call sends exactly one event.
 */
package filteranalytics

import app.fee.FilterStatus
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.FilterApplyClicked.Params.SourceType
import com.calleria.merchant.analytics.FiltersApplied
import com.calleria.ui.components.FastFilterStatuses

/**
 * Sends the filters-applied event of a merchant list page: the checked category filters and the
 * fast-filter statuses the list was loaded with.
 */
class FilterAnalytics(private val analyticsSender: AnalyticsSender) {

    fun sendFilterApplied(
        categoryId: Int,
        categoryName: String,
        filters: List<FilterStatus>,
        statuses: FastFilterStatuses,
        sourceType: SourceType
    ) {
        // Names and ids are both mapped from this one checked list, so they stay the same length
        // and index-aligned; with nothing checked both lists are empty.
        val checked = filters.filter { it.isChecked }
        analyticsSender.send(
            FiltersApplied(
                categoryId = categoryId,
                categoryName = categoryName,
                filtersNames = checked.map { it.filter.name },
                filtersIds = checked.map { it.filter.id },
                maxDeliveryTime = when {
                    // Under 30 minutes wins when both flags are set (both true gives 30); neither
                    // set gives null.
                    statuses.isUnder30minFilter -> 30
                    statuses.isUnder1hourFilter -> 60
                    else -> null
                },
                hasTakeaway = statuses.isTakeaway,
                averagePrice = null,
                isFreeDelivery = statuses.isFreeDeliveryFilter,
                isFavorite = statuses.isFavouriteFilter,
                isPromo = statuses.isPromoFilter,
                isTopRated = statuses.isTopRatedFilter,
                sourceType = sourceType
            )
        )
    }
}
