/*
 * Serializable top-level response wrapping the favorite_collections array, which may decode as
 * null rather than empty.
 */
package favorites.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteCollectionsResponseDto(
    @SerialName("favorite_collections") val favoriteCollections: List<FavoriteCollectionDto>?,
)
