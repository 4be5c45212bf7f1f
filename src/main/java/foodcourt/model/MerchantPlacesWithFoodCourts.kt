/*
 * Bundles map places and food courts into one result, with a separate list of nearest points.
 */
package foodcourt.model

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates

data class MerchantPlacesWithFoodCourts(
    val places: List<MerchantPlace>,
    val foodCourts: List<FoodCourt>,
    val topNearestPoints: List<Coordinates>
)
