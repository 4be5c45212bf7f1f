/*
 * Decodes a recommendation group and its merchant list; as a data class, it compares by value.
 */
package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendationDto(
    val id: Int?,
    val name: String?,
    @SerialName("english_name")
    val englishName: String?,
    val lang: String?,
    val data: List<MerchantDto>?
)
