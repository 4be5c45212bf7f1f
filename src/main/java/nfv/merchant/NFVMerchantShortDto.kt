/*
 * Groups a nullable merchant list under a category id and total_count, each item decoding as
 * NFVMerchantItemDto.
 */
package nfv.merchant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NFVMerchantShortDto(
    @SerialName("category_id")
    val categoryId: Int?,
    @SerialName("total_count")
    val totalCount: Int?,
    val merchants: List<NFVMerchantItemDto>?,
)
