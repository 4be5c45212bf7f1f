/*
 * Decodes the paged response envelope: status and message, page numbers, and a list of
 * per-merchant category groups.
 */
package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * currentPage and lastPage are kept exactly as sent, and nothing here checks how they relate.
 */
@Serializable
class MerchantPrimeCategoryDto(
    @SerialName("last_page")
    val lastPage: Int?,
    @SerialName("current_page")
    val currentPage: Int?,
    @SerialName("status")
    val status: String?,
    @SerialName("message")
    val message: String?,
    @SerialName("data")
    val data: List<MerchantPrimeCategoryDataDto>?
)
