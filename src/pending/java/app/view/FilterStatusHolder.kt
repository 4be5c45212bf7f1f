package app.view

import com.calleria.ui.components.FastFilterStatuses
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType

interface FilterStatusHolder {

    fun isFeatured(): Boolean

    fun isFreeDelivery(): Boolean

    fun isTopRated(): Boolean

    fun isNewArrivals(): Boolean

    fun isOffersOnly(): Boolean

    fun isHalal(): Boolean

    fun isVegetarian(): Boolean

    fun isOnlineNow(): Boolean

    fun isFavorite(): Boolean

    fun getDeliveryType(): DeliveryType

    fun setFeatured(buyOnline: Boolean)

    fun setTopRated(topRated: Boolean)

    fun setOffersOnly(offersOnly: Boolean)

    fun setNewArrivals(newArrivals: Boolean)

    fun setHalal(halal: Boolean)

    fun setVegetarian(vege: Boolean)

    fun setOnlineNow(onlineNow: Boolean)

    fun setFavorite(favorite: Boolean)

    fun setDeliveryType(deliveryType: DeliveryType)

    fun setFreeDelivery(freeDelivery: Boolean)

    /**
     * Applies built filters
     */
    fun applyFilters()

    object FilterMapper {
        // Builds the shared-module filter from the holder's current getters; no state is changed.
        fun toFastFilter(fastFilterStatuses: FilterStatusHolder): FastFilter {
            return fastFilterStatuses.run {
                FastFilter(
                    isFeatured = isFeatured(),
                    isTopRated = isTopRated(),
                    isFreeDelivery = isFreeDelivery(),
                    isOffersOnly = isOffersOnly(),
                    isNewArrivals = isNewArrivals(),
                    isHalal = isHalal(),
                    isVegetarian = isVegetarian(),
                    isOnlineNow = isOnlineNow(),
                    isFavorite = isFavorite(),
                    typeOfService = getDeliveryType()
                )
            }
        }

        // FastFilterStatuses takes its values by position, so this order must match its
        // constructor: favorite comes before halal, and vegetarian comes last.
        fun toFilterStatuses(fastFilterStatuses: FilterStatusHolder): FastFilterStatuses {
            return with (fastFilterStatuses) {
                FastFilterStatuses(
                    isFeatured(),
                    isTopRated(),
                    isFreeDelivery(),
                    isOffersOnly(),
                    isNewArrivals(),
                    isFavorite(),
                    isHalal(),
                    isOnlineNow(),
                    isVegetarian(),
                    getDeliveryType()
                )
            }
        }

        // Delivery type is set first, and applyFilters runs only after every flag is set, so
        // filters apply once with the full state.
        fun applyFilterStatuses(fastFilterStatuses: FilterStatusHolder, filtersStatuses: FastFilterStatuses) {
            fastFilterStatuses.run {
                setDeliveryType(filtersStatuses.deliveryType)
                setFeatured(filtersStatuses.isFeatured)
                setTopRated(filtersStatuses.isTopRated)
                setOffersOnly(filtersStatuses.isOffersOnly)
                setFreeDelivery(filtersStatuses.isFreeDelivery)
                setOnlineNow(filtersStatuses.isOnlineNow)
                setNewArrivals(filtersStatuses.isNewArrivals)
                setHalal(filtersStatuses.isHalal)
                setVegetarian(filtersStatuses.isVegetarian)
                setFavorite(filtersStatuses.isFavorite)
                applyFilters()
            }
        }
    }
}
