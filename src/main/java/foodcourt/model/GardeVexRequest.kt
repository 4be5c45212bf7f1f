/*
 * Groups a paged request over several branch ids with an optional location.
 */
package foodcourt.model

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates

class GardeVexRequest(
    val branchIds: List<String>,
    val pageSize: Int,
    val pageNumber: Int,
    val location: Coordinates?
)
