package app.view

import com.calleria.ui.components.FastFilterStatuses
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType

interface FilterStatusHolder {

    // Each flag is a property: its accessors are isFeatured()/setFeatured(..) and so on.
    var isFeatured: Boolean

    var isFreeDelivery: Boolean

    var isTopRated: Boolean

    var isNewArrivals: Boolean

    var isOffersOnly: Boolean

    var isHalal: Boolean

    var isVegetarian: Boolean

    var isOnlineNow: Boolean

    var isFavorite: Boolean

    var isUnder30Min: Boolean

    var isUnder1Hour: Boolean

    var deliveryType: DeliveryType

    /**
     * Applies built filters
     */
    fun applyFilters()

    /** Sets the holder's flags from statuses chosen on the chips or the filter screen, then applies them. */
    fun applyFastFilterStatuses(statuses: FastFilterStatuses) = FilterMapper.applyFilterStatuses(this, statuses)

    /** The shared-module filter of the holder's current flags. */
    fun getFastFilter(): FastFilter = FilterMapper.toFastFilter(this)

    object FilterMapper {
        // Builds the shared-module filter from the holder's current getters; no state is changed.
        fun toFastFilter(fastFilterStatuses: FilterStatusHolder): FastFilter {
            return fastFilterStatuses.run {
                FastFilter(
                    isFavourite = isFavorite,
                    isTopRated = isTopRated,
                    isPromo = isOffersOnly,
                    isFreeDelivery = isFreeDelivery,
                    isUnder30Min = isUnder30Min,
                    isUnder1Hour = isUnder1Hour,
                    deliveryType = deliveryType
                )
            }
        }

        // Named, because FastFilterStatuses holds other flags between these; the holder's featured,
        // new-arrivals, halal, vegetarian and online-now flags have no status of their own.
        fun toFilterStatuses(fastFilterStatuses: FilterStatusHolder): FastFilterStatuses {
            return with (fastFilterStatuses) {
                FastFilterStatuses(
                    isFavouriteFilter = isFavorite,
                    isTopRatedFilter = isTopRated,
                    isPromoFilter = isOffersOnly,
                    isFreeDeliveryFilter = isFreeDelivery,
                    isUnder30minFilter = isUnder30Min,
                    isUnder1hourFilter = isUnder1Hour,
                    deliveryType = deliveryType
                )
            }
        }

        // Delivery type is set first, and applyFilters runs only after every flag is set, so
        // filters apply once with the full state.
        fun applyFilterStatuses(fastFilterStatuses: FilterStatusHolder, filtersStatuses: FastFilterStatuses) {
            fastFilterStatuses.run {
                deliveryType = filtersStatuses.deliveryType
                isTopRated = filtersStatuses.isTopRatedFilter
                isOffersOnly = filtersStatuses.isPromoFilter
                isFreeDelivery = filtersStatuses.isFreeDeliveryFilter
                isFavorite = filtersStatuses.isFavouriteFilter
                isUnder30Min = filtersStatuses.isUnder30minFilter
                isUnder1Hour = filtersStatuses.isUnder1hourFilter
                applyFilters()
            }
        }
    }
}
