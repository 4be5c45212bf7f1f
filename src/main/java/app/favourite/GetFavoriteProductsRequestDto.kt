/*
 * Request body that sends a business unit id and a branch id under snake_case JSON keys.
 */
package app.favourite

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetFavoriteProductsRequestDto(
    @SerialName("business_unit_id")
    val businessUnitId: String,
    @SerialName("branch_id")
    val branchId: String,
)
