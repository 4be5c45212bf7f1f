/*
 * Serializable shape of one favorite collection and its thumbnail items; every field accepts JSON
 * null, and snake_case keys map through SerialName.
 */
package favorites.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteCollectionDto(
    val type: Int?,
    val name: String?,
    @SerialName("english_name") val englishName: String?,
    @SerialName("items_count") val itemsCount: Int?,
    val items: List<FavoriteCollectionThumbnailItemDto>?,
)
