/*
 * Request body for a paged map-merchant list: page size, offset and branch ids, all private so
 * only the serializer reads them.
 */
package app.gardevex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.shop.kotlinmultiplatformsharedmodule.evviNo.data.entity.MapMerchantsListRequestDto")
class MapMerchantsListRequestDto(
    @SerialName("page_size") private val pageSize: Int,
    @SerialName("page_offset") private val pageOffset: Int,
    @SerialName("branch_ids") private val branchIds: List<String>,
)
