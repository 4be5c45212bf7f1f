/*
 * Groups a paged map query for one food court: its id, page size and number, filters and an
 * optional location.
 */
package foodcourt.model

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.EvviNoFilters

class FoodCourtMapRequest(
    val foodCourtId: String,
    val pageSize: Int,
    val pageNumber: Int,
    val filters: EvviNoFilters,
    val location: Coordinates?
)
