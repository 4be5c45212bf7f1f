/*
 * Serializable request body that adds a popular search term; every field is nullable and is
 * written under its snake_case serial name.
 */
package popularsearch.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.popularSearch.data.entity.AddPopularSearchTerm")
class AddPopularSearchTerm(
    @SerialName("search_term") val searchTerm: String?,
    @SerialName("business_unit_id") val businessUnitId: String?,
    @SerialName("category_id") val categoryId: Int?,
)
