/*
 * Maps merchant places and their optional food courts into EvviNoItem map items. toPlaceItems
 * indexes food courts by id and matches each place to one through the place's subtitle. It then
 * passes the place, its selection result and any food court info to toPlaceItem, which builds the
 * item's icons, flags and location.
 */
package merchants.map.mapping

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.CategoryType
import com.albevo.feature_merchants_map.presentation.EvviNoItem
import com.albevo.feature_merchants_map.presentation.map.MapIcon
import com.albevo.feature_merchants_map.presentation.map.toLatitudeLongitude
import foodcourt.model.MerchantPlace
import foodcourt.model.MerchantPlacesWithFoodCourts

class MerchantPlacesMapper {
    fun toPlaceItems(
        data: MerchantPlacesWithFoodCourts,
        isSelected: (MerchantPlace) -> Boolean
    ): List<EvviNoItem> {
        // If two food courts share an id the later one is kept; a place whose subtitle matches no
        // id gets null food court info.
        val foodCourtsMap = data.foodCourts.associateBy { it.id }
        val places = data.places.map { place ->
            val foodCourt = foodCourtsMap[place.subtitle]
            // A null description becomes an empty url, the radius is passed as count, and each
            // polygon ring is converted point by point.
            val foodCourtInfo = foodCourt?.let {
                EvviNoItem.FoodCourtInfo(
                    id = it.id,
                    name = it.name,
                    url = it.description ?: "",
                    location = it.location.toLatitudeLongitude(),
                    count = it.radius,
                    polygon = it.polygon.map { it.map { it.toLatitudeLongitude() } },
                )
            }
            toPlaceItem(
                place = place,
                isSelected = isSelected(place),
                foodCourtInfo = foodCourtInfo,
            )
        }
        return places
    }

    fun toPlaceItem(
        place: MerchantPlace,
        isSelected: Boolean,
        foodCourtInfo: EvviNoItem.FoodCourtInfo? = null,
    ): EvviNoItem {
        // Missing image urls become empty strings, a missing category defaults to FOOD, and the
        // promoted flag drives both circular icons and isBrandLogo.
        return EvviNoItem(
            id = place.id,
            merchantName = place.merchantName,
            branchId = place.badgeText,
            defaultIcon = MapIcon.PlaceholderIcon(
                url = place.thumbnailUrl ?: "",
                makeCircle = place.promoted,
            ),
            selectedIcon = MapIcon.PlaceholderIcon(
                url = place.imageUrl ?: "",
                makeCircle = place.promoted,
            ),
            isSelected = isSelected,
            hasBadge = place.delivery,
            showMapTitle = place.open,
            location = place.location.toLatitudeLongitude(),
            categoryType = place.categoryType ?: CategoryType.FOOD,
            isBrandLogo = place.promoted,
            foodCourtInfo = foodCourtInfo,
            iconIndicator = place.iconIndicator,
        )
    }
}
