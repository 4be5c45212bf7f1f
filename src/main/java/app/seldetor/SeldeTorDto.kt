/*
 * Holds one page of merchants decoded by kotlinx.serialization, with the page position, last page
 * and total count all nullable.
 */
package app.seldetor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import merchant.data.entity.MerchantItemDto

@Serializable
data class SeldeTorDto(
    @SerialName("current_page")
    val currentPage: Int?,
    @SerialName("last_page")
    val lastPage: Int?,
    @SerialName("total_count")
    val totalCount: Int?,
    @SerialName("merchants")
    val merchants: List<MerchantItemDto>?,
)
