/*
 * Serializable thumbnail entry holding one image URL read from the image_url key.
 */
package favorites.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteCollectionThumbnailItemDto(
    @SerialName("image_url") val imageUrl: String?,
)
