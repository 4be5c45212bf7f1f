/*
 * Holds one food court's id, name, optional description, centre point with radius, and a polygon
 * as nested coordinate lists.
 */
package foodcourt.model

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates

class FoodCourt(
    val id: String,
    val name: String,
    val description: String?,
    val location: Coordinates,
    val radius: Int,
    val polygon: List<List<Coordinates>>
)
